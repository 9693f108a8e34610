package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.nativeads.AdUtil;

import com.fenrabex.gbapkfile.activity.OurSettingActivity;
import com.fenrabex.gbapkfile.activity.OurSureExitActivity;

/**
 * Action 0 shows an ad on the settings screen with a HomeSettingsCallback. Any other value calls
 * finishAffinity, which finishes the exit activity and every activity below it in the task.
 */
public final class SettingsExitClickListener implements View.OnClickListener {
    public final Object host;
    public final int action;
    public SettingsExitClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                OurSettingActivity activity = (OurSettingActivity) host;
                AdUtil.getInstance().requestAd(activity, new HomeSettingsCallback(activity, 1));
                break;
            }
            default: { ((OurSureExitActivity) host).finishAffinity(); }
        }
    }
}
