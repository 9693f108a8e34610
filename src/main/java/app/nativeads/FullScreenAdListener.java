/*
 * Handles the lifecycle events of a shown interstitial for AdUtil: it marks the ad as active while
 * shown, and after a dismissal or failure to show it drops the ad and hands control back through
 * the pending callback.
 */
package app.nativeads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdListener extends FullScreenContentCallback {
    public final AdUtil adUtil;

    public FullScreenAdListener(AdUtil adUtil) {
        this.adUtil = adUtil;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing the ad makes the next showAd load a new one instead of reusing this one.
        AdUtil.myFullScreenAd = null;
        AdUtil.largeActive = false;

        // The callback is nulled after use, so it fires only once from here.
        if (adUtil.deactiveCallback != null) {
            adUtil.deactiveCallback.onResult("");
            adUtil.deactiveCallback = null;
        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdUtil.myFullScreenAd = null;
        AdUtil.largeActive = false;
        if (adUtil.deactiveCallback != null) {
            adUtil.deactiveCallback.onResult("");
            adUtil.deactiveCallback = null;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdUtil.largeActive = true;
    }
}
