/*
 * Updates the banner container, its card and the loader view once a banner load ends: all are
 * shown on success, and hidden on failure.
 */
package app.nativeads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdListener extends AdListener {
    public final BannerAdManager manager;
    public final FrameLayout frameLayout;
    public final RelativeLayout cardBanner;
    /** The loader of the load this listener belongs to, not a later load's. */
    public final View layoutLoader;

    public BannerAdListener(BannerAdManager bannerAdManager, FrameLayout frameLayout, RelativeLayout relativeLayout) {
        manager = bannerAdManager;
        this.frameLayout = frameLayout;
        cardBanner = relativeLayout;
        layoutLoader = BannerAdManager.getLayoutLoader(bannerAdManager);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // On failure both containers become INVISIBLE and keep their layout space, while the
        // loader is removed from layout with GONE.
        frameLayout.setVisibility(View.INVISIBLE);
        cardBanner.setVisibility(View.INVISIBLE);
        layoutLoader.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        // The loader captured at construction is hidden, so a later load's loader is left alone.
        frameLayout.setVisibility(View.VISIBLE);
        cardBanner.setVisibility(View.VISIBLE);
        layoutLoader.setVisibility(View.GONE);
    }
}
