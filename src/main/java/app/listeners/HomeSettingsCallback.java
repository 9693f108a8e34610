/*
 * Runs one of two navigations when the callback fires, chosen by the action code, and ignores the
 * result string. Code 0 leaves the how-to guide from its third page: that page's activity starts
 * home and finishes, then the second and first pages are finished through their static instance
 * fields. Any other code opens the more-apps screen from the settings activity.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurHowToUseOnePage;
import com.fenrabex.gbapkfile.activity.OurHowToUseSecondPage;
import com.fenrabex.gbapkfile.activity.OurHowToUseThirdPage;
import com.fenrabex.gbapkfile.activity.OurMoreAppsActivity;
import com.fenrabex.gbapkfile.activity.OurSettingActivity;

public final class HomeSettingsCallback implements ResultCallback {
    // selects which of the bundled handlers runs
    public final int action;
    public final Object target;

    public HomeSettingsCallback(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onResult(final String result) {
        switch (this.action) {
            case 0:
                // The target must be the third page's CloseClickListener for code 0 and an
                // OurSettingActivity otherwise, or the cast throws.
                final OurHowToUseThirdPage.CloseClickListener listener = (OurHowToUseThirdPage.CloseClickListener) this.target;
                final Intent homeIntent = new Intent(listener.activity, OurHomeActivity.class);
                listener.activity.startActivity(homeIntent);
                listener.activity.finish();
                // The earlier pages are finished only when both instances are non-null. If only
                // one is set, neither is finished.
                if (OurHowToUseSecondPage.instance != null && OurHowToUseOnePage.instance != null) {
                    OurHowToUseSecondPage.instance.finish();
                    OurHowToUseOnePage.instance.finish();
                }
                break;
            default:
                final OurSettingActivity settings = (OurSettingActivity) this.target;
                settings.startActivity(new Intent(settings, OurMoreAppsActivity.class));
                break;
        }
    }
}
