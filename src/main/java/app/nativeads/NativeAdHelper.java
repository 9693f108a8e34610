/*
 * Loads Google Mobile Ads native ads and shows them in containers passed in by the caller. At most
 * one preloaded ad is kept, in the static field proNativeAds. loadProNativeAd fills that field in
 * the background. showNativeAd and showNativeBannerAd use the preloaded ad when there is one, then
 * clear it and may ask for a replacement. When there is none, they request a fresh ad straight
 * into a newly inflated view and may also refill the preload. The two populate methods bind ad
 * assets to views in the layout_native1 and native_banner_vs layouts, and every exception in the
 * load and show methods is swallowed by an empty catch.
 */
package app.nativeads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.adsheroutil.AdStateHolder;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;
import com.fenrabex.gbapkfile.model.allAdInfoModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdHelper {

    /**
     * Stays true until the first preload miss in a show method that reaches the refill step. That
     * one miss calls AdStateHolder.loadAppOpenAd() instead of being counted toward the throttle.
     */
    public static boolean flagFromWithoutSplashNative=true;
    /**
     * Counts preload misses since the last reset. It is set back to 0 when a preloaded ad arrives,
     * when one is shown, and on the sixth counted miss.
     */
    public static int proNumbInt=0;

    /**
     * The single preloaded ad, or null when none is ready. Only the loadProNativeAd callback
     * writes a non-null value, and the show methods clear it as soon as they bind it.
     */
    public static NativeAd proNativeAds = null;

    /**
     * Looks up each child view by resource id and registers it with adView, fills it from the ad,
     * then calls setNativeAd. The casts require the headline and body views to be TextViews, the
     * call-to-action a Button and the icon an ImageView. A missing body or call-to-action is made
     * INVISIBLE so it keeps its space, while a missing icon is made GONE and frees it.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        if (adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        // Set the media content.
        if (adView.getMediaView() != null && nativeAd.getMediaContent() != null) {
            // Media is set only when both the MediaView exists and the ad carries media content.
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        // These assets may be missing, so check before displaying them.
        if (nativeAd.getBody() == null) {
            if(adView.getBodyView()!=null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            if(adView.getBodyView()!=null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        if (nativeAd.getCallToAction() == null) {
            if(adView.getCallToActionView()!=null)
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            if(adView.getCallToActionView()!=null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        if (nativeAd.getIcon() == null) {
            if(adView.getIconView()!=null)
                adView.getIconView().setVisibility(View.GONE);
        } else {
            if(adView.getIconView()!=null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                // The drawable is set first and the view made visible after, so a view hidden for
                // an earlier icon-less ad shows again.
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // Register the native ad with its view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Starts an asynchronous request and returns at once; the result reaches proNativeAds only
     * through the callback. Each call starts a new request, so whichever callback runs last leaves
     * its ad in the field.
     */
    public static void loadProNativeAd(Activity activity){
        try {

            if (com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.getInstance().isProDisabledLoose())
                return;

            final allAdInfoModel allAdInfoModel = com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.getInstance().getAppDetails();
            // No request is made when app details are absent or the native unit id is null or
            // empty.
            if(allAdInfoModel==null || allAdInfoModel.getNativeAdUnitId()==null || TextUtils.isEmpty(allAdInfoModel.getNativeAdUnitId()))
                return;

            String adUnitId = allAdInfoModel.getNativeAdUnitId();

            NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    // Replacing the preload and zeroing proNumbInt restarts the miss throttle in
                    // showNativeAd and showNativeBannerAd.
                    proNativeAds=null;
                    proNativeAds=unifiedNativeAd;
                    proNumbInt=0;
                }
            };

            // On failure proNativeAds keeps whatever it held before, null or an earlier ad.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            };

            AdLoader adLoader = new AdLoader.Builder(activity, adUnitId).forNativeAd(onNativeAdLoadedListener)
                    .withAdListener(adListener).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
        }
    }

    /**
     * relativeNative starts INVISIBLE and becomes VISIBLE only when an ad is bound. On the
     * preloaded path the ad is bound synchronously, the preload is cleared and a replacement load
     * starts at once. On the miss path an empty layout is inflated and an ad is requested directly
     * into it. After that, the throttled refill in the existing comment decides whether to
     * preload.
     */
    public static void showNativeAd(Activity activity, FrameLayout frameNativeAd, RelativeLayout relativeNative){
        try {
            relativeNative.setVisibility(View.INVISIBLE);
            if(proNativeAds!=null){
                proNumbInt=0;
                frameNativeAd.setVisibility(View.VISIBLE);
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.layout_native1, null);
                // Clearing the frame first means repeated calls on the same frame replace the ad
                // view rather than stack new ones.
                frameNativeAd.removeAllViews();
                frameNativeAd.addView(adView);
                relativeNative.setVisibility(View.VISIBLE);
                populateNativeAdView(proNativeAds, adView);
                // Cleared before the reload so the same ad is never bound twice; loadProNativeAd
                // may refill it later.
                proNativeAds=null;
                loadProNativeAd(activity);
            }
            else {

                // The disabled check is only on the miss path; an ad already preloaded is still
                // shown while pro is disabled.
                if (com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.getInstance().isProDisabledLoose()) {
                    relativeNative.setVisibility(View.GONE);
                    return;
                }
                frameNativeAd.setVisibility(View.VISIBLE);
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.layout_native1, null);
                frameNativeAd.removeAllViews();
                frameNativeAd.addView(adView);
                final allAdInfoModel allAdInfoModel = com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.getInstance().getAppDetails();
                if (allAdInfoModel == null || allAdInfoModel.getNativeAdUnitId() == null || TextUtils.isEmpty(allAdInfoModel.getNativeAdUnitId())) {
                    // Without a unit id the container is GONE, but the refill step below still
                    // runs.
                    relativeNative.setVisibility(View.GONE);
                } else {


                    String adUnitId = allAdInfoModel.getNativeAdUnitId();

                    // Binds into the adView inflated by this call, not into the preload.
                    NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            relativeNative.setVisibility(View.VISIBLE);
                            populateNativeAdView(unifiedNativeAd, adView);
                        }
                    };

                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            // A failed direct load leaves the container INVISIBLE rather than
                            // GONE, so its layout space stays reserved.
                            relativeNative.setVisibility(View.INVISIBLE);
                        }
                    };

                    AdLoader adLoader = new AdLoader.Builder(activity, adUnitId).forNativeAd(onNativeAdLoadedListener)
                            .withAdListener(adListener).build();
                    adLoader.loadAd(new AdRequest.Builder().build());


                }
                // This refill is throttled. The first miss since startup calls
                // AdStateHolder.loadAppOpenAd() once and clears flagFromWithoutSplashNative. After that,
                // proNumbInt counts misses and loadProNativeAd runs only on every sixth one. For
                // example, misses 1 to 5 return early, and miss 6 resets the counter to 0 and
                // loads. Any ad arriving or being shown also resets the counter to 0.
                if (proNativeAds == null) {

                    if(flagFromWithoutSplashNative) {
                        AdStateHolder.loadAppOpenAd();
                        flagFromWithoutSplashNative=false;
                    }
                    else {
                        proNumbInt++;
                        if (proNumbInt < 6)
                            return;
                        proNumbInt = 0;
                        if (proNativeAds != null)
                            return;

                    }
                    // Reached either on the very first miss, after the app-open load, or on every
                    // sixth counted miss.
                    loadProNativeAd(activity);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Works the same way as showNativeAd but uses native_banner_vs and populateNativeBannerAdView,
     * and adds the check argument. When check is below 1, no refill is made. For example, with
     * check 0 and an ad preloaded, the ad is shown and proNativeAds is left null. With check 1,
     * loadProNativeAd is also started.
     */
    public static void showNativeBannerAd(Activity activity, FrameLayout frameNativeAd, RelativeLayout relativeBAnner,int check){
        try {
            relativeBAnner.setVisibility(View.INVISIBLE);
            if(proNativeAds!=null){
                proNumbInt=0;
                frameNativeAd.setVisibility(View.VISIBLE);
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.native_banner_vs, null);
                frameNativeAd.removeAllViews();
                frameNativeAd.addView(adView);
                relativeBAnner.setVisibility(View.VISIBLE);
                populateNativeBannerAdView(proNativeAds, adView);
                proNativeAds=null;
                // With check below 1, the preload is consumed without a replacement being
                // requested.
                if(check<1)
                    return;
                loadProNativeAd(activity);
            }
            else {

                if (com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.getInstance().isProDisabledLoose()) {
                    relativeBAnner.setVisibility(View.GONE);
                    return;
                }
                frameNativeAd.setVisibility(View.VISIBLE);
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.native_banner_vs, null);
                frameNativeAd.removeAllViews();
                frameNativeAd.addView(adView);
                final allAdInfoModel allAdInfoModel = com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.getInstance().getAppDetails();
                if (allAdInfoModel == null || allAdInfoModel.getNativeAdUnitId() == null || TextUtils.isEmpty(allAdInfoModel.getNativeAdUnitId())) {
                    relativeBAnner.setVisibility(View.GONE);
                } else {


                    String adUnitId = allAdInfoModel.getNativeAdUnitId();

                    NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            relativeBAnner.setVisibility(View.VISIBLE);
                            populateNativeBannerAdView(unifiedNativeAd, adView);
                        }
                    };

                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            relativeBAnner.setVisibility(View.INVISIBLE);
                        }
                    };

                    AdLoader adLoader = new AdLoader.Builder(activity, adUnitId).forNativeAd(onNativeAdLoadedListener)
                            .withAdListener(adListener).build();
                    adLoader.loadAd(new AdRequest.Builder().build());


                }
                // With check below 1, the miss path returns before touching
                // flagFromWithoutSplashNative or proNumbInt, so such calls never count toward the
                // sixth-miss refill.
                if(check<1)
                    return;
                if (proNativeAds == null) {

                    if(flagFromWithoutSplashNative) {
                        AdStateHolder.loadAppOpenAd();
                        flagFromWithoutSplashNative=false;
                    }
                    else {
                        proNumbInt++;
                        if (proNumbInt < 6)
                            return;
                        proNumbInt = 0;
                        if (proNativeAds != null)
                            return;

                    }
                    loadProNativeAd(activity);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Binds the same assets as populateNativeAdView except media, which is never set here. The
     * headline is written without a null check, so the layout must contain ad_headline as a
     * TextView.
     */
    public static void populateNativeBannerAdView(NativeAd nativeAd, NativeAdView adView) {

        // Set the ad assets.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets may be missing, so check before displaying them.
        if (nativeAd.getBody() == null) {
            if(adView.getBodyView()!=null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            if(adView.getBodyView()!=null) {
                adView.getBodyView().setVisibility(View.VISIBLE);

                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        if (nativeAd.getCallToAction() == null) {
            if(adView.getCallToActionView()!=null)
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            if(adView.getCallToActionView()!=null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);

                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        // As in populateNativeAdView, a missing icon is GONE while a missing body or
        // call-to-action is only INVISIBLE.
        if (nativeAd.getIcon() == null) {
            if(adView.getIconView()!=null)
                adView.getIconView().setVisibility(View.GONE);
        } else {
            if(adView.getIconView()!=null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // Register the native ad with its view.
        adView.setNativeAd(nativeAd);
    }
}
