/*
 * Serves two screens by mode. A non-zero mode flips the checked flag on OurTextRepeaterActivity
 * and swaps the checkbox image to match. Mode 0 asks AdUtil for an ad on OurHomeActivity and
 * passes an OpenEmptyMessageAction, which opens OurEmptyMessageActivity, as the callback.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurTextRepeaterActivity;

import app.nativeads.AdUtil;

public final class HomeRepeaterClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            OurTextRepeaterActivity ourTextRepeaterActivity = (OurTextRepeaterActivity) this.host;
            Intrinsics.checkNotNullParameter(ourTextRepeaterActivity, "this$0");
            // The flag and the image change together so the drawable shows the current state: true
            // shows cb_check, false shows cb_uncheck.
            if (ourTextRepeaterActivity.checked) {
                ourTextRepeaterActivity.checked = false;
                ourTextRepeaterActivity.binding().checkBoxImage.setImageResource(R.drawable.cb_uncheck);
                return;
            }
            ourTextRepeaterActivity.checked = true;
            ourTextRepeaterActivity.binding().checkBoxImage.setImageResource(R.drawable.cb_check);
            return;
        }
        OurHomeActivity ourHomeActivity = (OurHomeActivity) this.host;
        Intrinsics.checkNotNullParameter(ourHomeActivity, "this$0");
        AdUtil.getInstance().requestAd(ourHomeActivity, new OpenEmptyMessageAction(ourHomeActivity));
    }

    public HomeRepeaterClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }
}
