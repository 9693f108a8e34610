/* Stand-in for the Google Mobile Ads SDK (not served here): its public API, called members only. See stubs/gma/StandInAds. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import stubs.gma.StandInAds;

/** A banner: loadAd reports loaded (a "Test Ad" label) or, with StandInAds.noFill, failed - posted to the main looper. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK throws IllegalStateException when ad size or unit ID is unset; this stub never
     * checks.
     */
    public void loadAd(AdRequest request) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.noFill) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(StandInAds.noFillError());
                    }
                    return;
                }
                removeAllViews();
                TextView label = new TextView(getContext());
                label.setText("Test Ad");
                addView(label);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
