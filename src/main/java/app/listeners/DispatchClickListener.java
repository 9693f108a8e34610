/*
 * Closes the status preview or switches the quotes category, chosen by the constructor's mode. A
 * non-zero mode calls finish on OurStatusPreviewActivity; mode 0 asks OurQuotesCaptionActivity to
 * show category 5.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurQuotesCaptionActivity;
import com.fenrabex.gbapkfile.activity.OurStatusPreviewActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;

    @Override
    public final void onClick(View view) {
        // The host is cast only here, so a mode that does not match the activity type throws
        // ClassCastException on click rather than at construction.
        if (this.mode != 0) {
            OurStatusPreviewActivity ourStatusPreviewActivity = (OurStatusPreviewActivity) this.host;
            Intrinsics.checkNotNullParameter(ourStatusPreviewActivity, "this$0");
            ourStatusPreviewActivity.finish();
            return;
        }
        OurQuotesCaptionActivity ourQuotesCaptionActivity = (OurQuotesCaptionActivity) this.host;
        Intrinsics.checkNotNullParameter(ourQuotesCaptionActivity, "this$0");
        ourQuotesCaptionActivity.showCategory(5);
    }

    public DispatchClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }
}
