/* Stand-in for the Google Mobile Ads SDK (not served here): its public API, called members only. See stubs/gma/StandInAds. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in dp; height by the SDK's adaptive anchored banner rule: 50..90 dp and at most 15% of the screen height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        android.util.DisplayMetrics m = context.getResources().getDisplayMetrics();
        int maxHeight = Math.min(90, Math.round(Math.round(m.heightPixels / m.density) * 0.15F));
        int height;
        if (width > 655) {
            height = Math.round(width / 728.0F * 90.0F);
        } else if (width > 632) {
            height = 81;
        } else if (width > 526) {
            height = Math.round(width / 468.0F * 60.0F);
        } else if (width > 432) {
            height = 68;
        } else {
            height = Math.round(width / 320.0F * 50.0F);
        }
        return new AdSize(width, Math.max(Math.min(height, maxHeight), 50));
    }
}
