/*
 * Closes an AlertDialog or switches the quotes category, depending on the mode given at
 * construction. Any non-zero mode treats the host as the dialog and dismisses it; mode 0 treats it
 * as OurQuotesCaptionActivity and shows category 9.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurQuotesCaptionActivity;
import com.fenrabex.gbapkfile.activity.OurStatusPreviewActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            AppCompatDialog dialog = (AlertDialog)this.host;
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            dialog.dismiss();
            return;
        }
        OurQuotesCaptionActivity ourQuotesCaptionActivity = (OurQuotesCaptionActivity)this.host;
        Intrinsics.checkNotNullParameter(ourQuotesCaptionActivity, "this$0");
        ourQuotesCaptionActivity.showCategory(9);
    }

    /**
     * The host is typed Object so it can hold either a dialog or an activity, and its type must
     * match the mode.
     */
    public DismissClickListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
