/*
 * Callback that moves the splash screen on to its next screen when the app-open ad ends;
 * exceptions, such as a null splash instance, are swallowed.
 */
package com.fenrabex.gbapkfile.adsheroutil;

import com.fenrabex.gbapkfile.activity.OurSplashActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenCallbackAdapter implements MyLifecycleAppForPro.OpenAppCallback {
    public final AppOpenAd.AppOpenAdLoadCallback loadCallback;
    @Override
    public void onAdFinished() {
    try {
        OurSplashActivity.instance.openNextScreen();
    } catch (Exception e) {
    }
    }

    public AppOpenCallbackAdapter(AppOpenAd.AppOpenAdLoadCallback loadCallback) {

        this.loadCallback  = loadCallback;
    }
}
