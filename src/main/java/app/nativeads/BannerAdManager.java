/*
 * Loads an adaptive banner into a caller's FrameLayout and shows a loader view while the load
 * runs. When the remote config turns ads off, the banner ID is missing or setup throws, the frame
 * and its card are hidden at once. Otherwise a BannerAdListener, built after the loader is
 * inflated, takes over visibility when the load ends. The manager is a lazy singleton, and its
 * layoutLoader field is replaced on each load.
 */
package app.nativeads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;
import com.fenrabex.gbapkfile.model.allAdInfoModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdManager {
    private static BannerAdManager MyBannerFile;

    /**
     * Loader of the most recent loadBanner call; BannerAdListener reads it through getLayoutLoader
     * when it is constructed.
     */
    private LinearLayout layoutLoader;
    private allAdInfoModel allAdInfoModel;

    /**
     * Creates the single shared manager on first use.
     */
    public static BannerAdManager getInstance() {

        if (MyBannerFile == null) {
            MyBannerFile = new BannerAdManager();
        }
        return MyBannerFile;
    }

    // Get ad size, for using adaptive banner ads
    public final AdSize getAdSize(Activity objActivity) {
        Display display = objActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent units: 1080 px at density
        // 2.625 gives 411.43, which is truncated to 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(objActivity, adWidth);
    }

    /**
     * Reads the ad config again on every call, so the current remote status decides whether a
     * banner is requested.
     */
    public void loadBanner(Activity objActivity, FrameLayout frameLayout, RelativeLayout cardBanner) {
        allAdInfoModel = MyLifecycleAppForPro.getInstance().getAppDetails();

        // Ads count as enabled only when the status is non-empty and equals "1", ignoring case.
        if (allAdInfoModel == null || allAdInfoModel.getAdStatus() == null ||
                TextUtils.isEmpty(allAdInfoModel.getAdStatus()) ||
                !allAdInfoModel.getAdStatus().equalsIgnoreCase("1")) {

            frameLayout.setVisibility(View.INVISIBLE);
            cardBanner.setVisibility(View.GONE);

        } else {

            // The view is inflated without attaching it, so that it can be added to the frame
            // explicitly and shown while the banner loads.
            layoutLoader = (LinearLayout) LayoutInflater.from(objActivity).inflate(R.layout.item_loader_banner, frameLayout, false);
            frameLayout.addView(layoutLoader);

            cardBanner.setVisibility(View.VISIBLE);

            frameLayout.setBackgroundResource(R.drawable.adbgbanner);

            try {
                if (allAdInfoModel.getBannerAdId() != null && !TextUtils.isEmpty(allAdInfoModel.getBannerAdId())) {

                    AdView currentBannerAd = new AdView(objActivity);
                    currentBannerAd.setAdSize(getAdSize(objActivity));
                    currentBannerAd.setAdUnitId(allAdInfoModel.getBannerAdId());
                    AdRequest adRequest = new AdRequest.Builder().build();
                    currentBannerAd.loadAd(adRequest);
                    // The listener is created after layoutLoader is assigned, so it captures this
                    // call's loader and not a later call's.
                    currentBannerAd.setAdListener(new BannerAdListener(this, frameLayout, cardBanner));
                    frameLayout.addView(currentBannerAd);

                } else {
                    // With no banner ID the loader is hidden as well, since no load will end to
                    // hide it.
                    frameLayout.setVisibility(View.INVISIBLE);
                    cardBanner.setVisibility(View.GONE);
                    layoutLoader.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Hiding the views is attempted again on failure, and any further exception is
                // ignored.
                try {
                    frameLayout.setVisibility(View.INVISIBLE);
                    cardBanner.setVisibility(View.GONE);
                    layoutLoader.setVisibility(View.GONE);
                } catch (Exception ex) {
                }
            }
        }

    }

    /**
     * Static accessor that lets BannerAdListener read the private loader field.
     */
    public static LinearLayout getLayoutLoader(BannerAdManager bannerAdManager) {
        return bannerAdManager.layoutLoader;
    }
}
