package com.fenrabex.gbapkfile.adsheroutil;

import com.fenrabex.gbapkfile.activity.OurSplashActivity;

/**
 * Advances the splash screen when the ad finishes. A missing splash instance is ignored.
 */
public class AppOpenCallbackAdapter implements MyLifecycleAppForPro.OpenAppCallback {
    public final v3.a_2.a_3 loadCallback;
    @Override
    public void onAdFinished() {
    try {
        OurSplashActivity.instance.openNextScreen();
    } catch (Exception e) {
    }
    }

    public AppOpenCallbackAdapter(v3.a_2.a_3 loadCallback) {

        this.loadCallback  = loadCallback;
    }
}
