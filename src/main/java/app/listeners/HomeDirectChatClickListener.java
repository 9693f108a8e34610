/*
 * Three-way click handler keyed by the action code. 0 requests an ad on the home activity with a
 * HomeDirectChatCallback, and 1 sends the quick-copy list activity back. Any other value shares
 * the text repeater's result text through a chooser. That last branch is throttled by the
 * repeater's lastClickTime and clickInterval fields, which it reads and updates.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.nativeads.AdUtil;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurQCListActivity;
import com.fenrabex.gbapkfile.activity.OurTextRepeaterActivity;

public final class HomeDirectChatClickListener implements View.OnClickListener {
    public final Object host;
    public final int action;
    public HomeDirectChatClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                OurHomeActivity activity = (OurHomeActivity) host;
                AdUtil.getInstance().requestAd(activity, new HomeDirectChatCallback(activity));
                break;
            }
            case 1: { ((OurQCListActivity) host).onBackPressed(); break; }
            default: {
                OurTextRepeaterActivity activity = (OurTextRepeaterActivity) host;
                long now = System.currentTimeMillis();
                // Ignore repeated clicks within the click interval.
                if (now - activity.lastClickTime >= activity.clickInterval) {
                    activity.lastClickTime = now;
                    // When the result text is empty, a toast is shown instead of the chooser. The
                    // timestamp has already been updated, so another tap within the interval is
                    // still ignored.
                    if (activity.binding().resultText.getText().toString().length() != 0) {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT",
                                activity.binding().resultText.getText().toString());
                        // The chooser title is the literal string "share_using".
                        activity.startActivity(Intent.createChooser(intent, "share_using"));
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "Empty Preview!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
