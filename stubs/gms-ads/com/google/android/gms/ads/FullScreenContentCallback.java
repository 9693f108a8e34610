/* Stand-in for the Google Mobile Ads SDK (not served here): its public API, called members only. See stubs/gma/StandInAds. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
