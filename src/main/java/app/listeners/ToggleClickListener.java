/*
 * Click handler for two hosts chosen by action code. Action 0 drives one side of a two-way
 * selector whose choice AppLaunchClickListener later reads through the empty-message activity's
 * whatsAppSelected flag. The host is cast in onClick, so it must match the action.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.nativeads.AdUtil;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.activity.OurEmptyMessageActivity;
import com.fenrabex.gbapkfile.activity.OurSettingActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final Object host;
    public final int action;
    public ToggleClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                OurEmptyMessageActivity activity = (OurEmptyMessageActivity) host;
                // Acts only when the flag is true. A second tap on the already chosen business
                // option leaves the images alone, and ToggleShareClickListener sets the opposite
                // state.
                if (activity.whatsAppSelected) {
                    activity.whatsAppSelected = false;
                    activity.getBinding().businessCheck.setImageResource(R.drawable.fill_wopb);
                    activity.getBinding().whatsAppCheck.setImageResource(R.drawable.unfill_wop);
                }
                break;
            }
            // Any other action shows an ad with a HowToUseThirdPageCallback.
            default: {
                OurSettingActivity activity = (OurSettingActivity) host;
                // The second argument, 1, goes to the callback unchanged.
                AdUtil.getInstance().requestAd(activity, new HowToUseThirdPageCallback(activity, 1));
            }
        }
    }
}
