/*
 * Runnable whose action code picks its work. Action 0 handles a failed split process for a
 * SplitListener's owning activity, and any other value clears the emoji text activity's
 * currentText. In the split case each run shows a toast. It then either increments the owner's
 * retryCount and calls startProcess again or, once the count is three, builds and shows a failure
 * dialog whose okay text gets a FinishSplitClickListener. The whole split branch sits in one try
 * block, so any exception only prints a stack trace.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.activity.FinishSplitClickListener;
import com.fenrabex.gbapkfile.activity.OurSplittingProcessActivity;
import com.fenrabex.gbapkfile.activity.OurTextWithEmojiActivity;
import com.fenrabex.gbapkfile.activity.SplitListener;

public final class ProcessRetryRunnable implements Runnable {
    public final Object host;
    public final int action;
    public ProcessRetryRunnable(Object host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                SplitListener callback = (SplitListener) host;
                try {
                    Toast.makeText(callback.owner, "Something thing went wrong, We try Again.", Toast.LENGTH_SHORT).show();
                    OurSplittingProcessActivity activity = callback.owner;
                    // Trace: runs that find counts 0, 1 and 2 each retry and raise the count by
                    // one. The run that finds 3 shows the dialog without incrementing, so three
                    // retries follow the first failure.
                    int retries = activity.retryCount;
                    // After three retries, show the failure dialog instead of trying again.
                    if (retries == 3) {
                        // The dialog has no title, wraps its content, sits in the centre and dims
                        // the content behind it to 0.82. The transparent ColorDrawable replaces the
                        // default window background.
                        activity.processDialog = new Dialog(callback.owner);
                        callback.owner.processDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        callback.owner.processDialog.setContentView(R.layout.process_out);
                        callback.owner.processDialog.setCancelable(true);
                        Window window = callback.owner.processDialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        callback.owner.processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The attributes are read, changed and passed back through setAttributes
                        // so the centre gravity takes effect.
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.gravity = Gravity.CENTER;
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        window.setDimAmount(0.82F);
                        window.setAttributes(attributes);
                        OurSplittingProcessActivity dialogActivity = callback.owner;
                        // The okay view is looked up after setContentView, because the dialog's
                        // findViewById searches the inflated process_out layout.
                        dialogActivity.okayText = (TextView) dialogActivity.processDialog.findViewById(R.id.delete_dialog_okay_txt);
                        callback.owner.okayText.setOnClickListener(new FinishSplitClickListener(callback));
                        callback.owner.processDialog.show();
                    } else {
                        activity.retryCount = retries + 1;
                        activity.startProcess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Sets the emoji activity's text to the empty string; nothing else happens for this
            // action.
            default: { ((OurTextWithEmojiActivity) host).currentText = ""; }
        }
    }
}
