package app.nativeads;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import c5.z40;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;
import com.fenrabex.gbapkfile.model.allAdInfoModel;
import com.google.android.gms.ads.AdView;

import t3.h_2;

/**
 * Lazy singleton that holds the loader view of the last banner load.
 */
public class BannerAdManager {
    private static BannerAdManager MyBannerFile;

    private LinearLayout layoutLoader;
    private allAdInfoModel allAdInfoModel;

    public static BannerAdManager getInstance() {

        if (MyBannerFile == null) {
            MyBannerFile = new BannerAdManager();
        }
        return MyBannerFile;
    }

    // Get ad size, for using adaptive banner ads
    public final t3.f_2 getAdSize(Activity objActivity) {
        Display display = objActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);

        t3.f_2 defaultSize = t3.f_2.i;
        Handler handler = z40.b;
        Resources resources = (objActivity.getApplicationContext() != null ? objActivity.getApplicationContext() : objActivity)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Screen height in dp; -1 means metrics were unavailable and a fixed size is used.
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        t3.f_2 adSize;
        if (screenHeight == -1) {
            adSize = t3.f_2.q;
        } else {
            // The banner may take at most 15% of the screen height, capped at 90dp
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int adHeight;
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                // Example: width 411 gives round(411 / 320 * 50) = 64 dp.
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The final height always stays between 50 and maxHeight, and is 50 if maxHeight is
            // below 50.
            adHeight = Math.max(Math.min(adHeight, maxHeight), 50);
            adSize = new t3.f_2(adWidth, adHeight);
        }
        adSize.d = true;
        return adSize;
    }

    /**
     * Adds a loader and an AdView to frameLayout; calling it again on the same frame adds more
     * views.
     */
    public void loadBanner(Activity objActivity, FrameLayout frameLayout, RelativeLayout cardBanner) {
        allAdInfoModel = MyLifecycleAppForPro.getInstance().getAdInfo();

        if (allAdInfoModel == null || allAdInfoModel.getAdStatus() == null ||
                TextUtils.isEmpty(allAdInfoModel.getAdStatus()) ||
                !allAdInfoModel.getAdStatus().equalsIgnoreCase("1")) {

            frameLayout.setVisibility(View.INVISIBLE);
            cardBanner.setVisibility(View.GONE);

        } else {

            layoutLoader = (LinearLayout) LayoutInflater.from(objActivity).inflate(R.layout.item_loader_banner, frameLayout, false);
            // The loader shows until BannerAdListener hides it on load or failure.
            frameLayout.addView(layoutLoader);

            cardBanner.setVisibility(View.VISIBLE);

            frameLayout.setBackgroundResource(R.drawable.adbgbanner);

            try {
                if (allAdInfoModel.getBannerAdId() != null && !TextUtils.isEmpty(allAdInfoModel.getBannerAdId())) {

                    h_2  currentBannerAd = new AdView(objActivity);
                    currentBannerAd.setAdSize(getAdSize(objActivity));
                    currentBannerAd.setAdUnitId(allAdInfoModel.getBannerAdId());
                    t3.e_2.a_2 builder = new t3.e_2.a_2();
                    t3.e_2 adRequest = new t3.e_2(builder);
                    currentBannerAd.a(adRequest);
                    // The listener is set after the request starts, so it must not rely on
                    // callbacks that came before it.
                    currentBannerAd.setAdListener(new BannerAdListener(this, frameLayout, cardBanner));
                    frameLayout.addView(currentBannerAd);

                } else {
                    frameLayout.setVisibility(View.INVISIBLE);
                    cardBanner.setVisibility(View.GONE);
                    layoutLoader.setVisibility(View.GONE);
                }
            } catch (Exception e) {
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
     * Static accessor so BannerAdListener can reach the loader view.
     */
    public static LinearLayout getLayoutLoader(BannerAdManager bannerAdManager) {
        return bannerAdManager.layoutLoader;
    }
}
