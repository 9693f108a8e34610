package app.nativeads;

import a4.c2_2;
import a4.d2_2;
import a4.e0_2;
import a4.g3_2;
import a4.h2_2;
import a4.i_2;
import a4.l_2;
import a4.m3_2;
import a4.n_2;
import a4.o_2;
import a4.t2_2;
import a4.u2_2;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c5.c50;
import c5.cx;
import c5.jp;
import c5.pz;
import c5.rz;
import c5.v40;
import c5.zn;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;
import com.fenrabex.gbapkfile.model.allAdInfoModel;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import t3.j_2;

public class NativeAdHelper {

    public static boolean flagFromWithoutSplashNative=true;
    public static int proNumbInt=0;

    public static h4.a_2 proNativeAds = null;

    /**
     * Binds the ad's headline, body, call-to-action and icon into the views of adView. Any view
     * missing from the layout is skipped. A missing body or call-to-action is set INVISIBLE and
     * keeps its space, while a missing icon is set GONE. setNativeAd is called last so the view is
     * registered after all assets are in place.
     */
    public static void populateNativeAdView(h4.a_2 nativeAd, NativeAdView adView) {

        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // Reading the headline can fail over the remote interface. A failure shows an empty
        // headline instead of aborting the binding.
        if (adView.getHeadlineView() != null) {
            // Headline is read from the ad's remote interface.
            String headline;
            try {
                headline = ((pz) nativeAd).a.s();
            } catch (RemoteException e) {
                c50.e("", e);
                headline = null;
            }
            ((TextView) adView.getHeadlineView()).setText(headline);
        }

        // Set the media content.
        if (adView.getMediaView() != null && nativeAd.c() != null) {
            adView.getMediaView().setMediaContent(nativeAd.c());
        }

        // These assets may be missing, so check before displaying them.
        if (nativeAd.a() == null) {
            if(adView.getBodyView()!=null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            if(adView.getBodyView()!=null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.a());
            }
        }

        if (nativeAd.b() == null) {
            if(adView.getCallToActionView()!=null)
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            if(adView.getCallToActionView()!=null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.b());
            }
        }

        pz nativeAdImpl = (pz) nativeAd;
        if (nativeAdImpl.c == null) {
            if(adView.getIconView()!=null)
                adView.getIconView().setVisibility(View.GONE);
        } else {
            if(adView.getIconView()!=null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // Register the native ad with its view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Fills the shared proNativeAds cache with one native ad. This does nothing when the user is
     * ad-free or when no native ad unit id is configured. Every exception is swallowed, so callers
     * get no failure signal.
     */
    public static void loadProNativeAd(Activity activity){
        try {

            if (com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.getInstance().isAdFree())
                return;

            final allAdInfoModel allAdInfoModel = com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.getInstance().getAdInfo();
            // The explicit null check runs before TextUtils.isEmpty. Either a null or an empty id
            // skips the request entirely.
            if(allAdInfoModel==null || allAdInfoModel.getNativeAdUnitId()==null || TextUtils.isEmpty(allAdInfoModel.getNativeAdUnitId()))
                return;

            String adUnitId = allAdInfoModel.getNativeAdUnitId();

            l_2 adClient = n_2.f.b;
            cx adapterCreator = new cx();
            e0_2 builder = (e0_2) new i_2(adClient, activity, adUnitId, adapterCreator).d(activity, false);

            // The loaded ad replaces any cached one without being shown. Callers consume it later
            // through proNativeAds. Resetting proNumbInt here restarts the miss throttle in
            // showNativeAd and showNativeBannerAd.
            h4.a_2.c_2 onNativeAdLoadedListener = new h4.a_2.c_2() {
                @Override
                public void a(h4.a_2 unifiedNativeAd) {
                    proNativeAds=null;
                    proNativeAds=unifiedNativeAd;
                    proNumbInt=0;
                }
            };

            try {
                builder.e3(new rz(onNativeAdLoadedListener));
            } catch (RemoteException e) {
                c50.h("Failed to add google native ad listener", e);
            }

            // Load failures are ignored. proNativeAds stays null, so the next show call counts a
            // miss and may retry.
            t3.b_2 adListener = new t3.b_2() {
                @Override
                public void f(j_2 loadAdError) {
                }
            };

            try {
                builder.n2(new g3_2(adListener));
            } catch (RemoteException e) {
                c50.h("Failed to set AdListener.", e);
            }

            t3.d adLoader;
            // If building the loader fails, a loader is still created from a fallback builder. The
            // request below then runs and reports failure through the loader itself instead of
            // throwing here.
            try {
                adLoader = new t3.d(activity, builder.a(), m3_2.a);
            } catch (RemoteException e) {
                c50.e("Failed to build AdLoader.", e);
                u2_2 fallbackBuilder = new u2_2();
                adLoader = new t3.d(activity, new t2_2(fallbackBuilder), m3_2.a);
            }
            c2_2 builder1 = new c2_2();
            // The request carries a fixed test-device id, so every request built here includes it.
            builder1.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            d2_2 adRequest = new d2_2(builder1);
            zn.c(adLoader.b);
            // Load on the background executor when enabled, otherwise directly.
            if ((Boolean) jp.c.e() && (Boolean) o_2.d.c.a(zn.E7)) {
                v40.b.execute(new h2_2(adLoader, adRequest, 1));
            } else {
                try {
                    adLoader.c.c3(adLoader.a.a(adLoader.b, adRequest));
                } catch (RemoteException e) {
                    c50.e("Failed to load ad.", e);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Shows a native ad in frameNativeAd. A cached ad is used first and consumed once, and the
     * cache is then refilled. Otherwise a fresh ad is requested straight into a newly inflated
     * view. relativeNative starts INVISIBLE and becomes VISIBLE only when an ad is placed or
     * arrives. It becomes GONE when ads are off or unconfigured.
     */
    public static void showNativeAd(Activity activity, FrameLayout frameNativeAd, RelativeLayout relativeNative){
        try {
            relativeNative.setVisibility(View.INVISIBLE);
            if(proNativeAds!=null){
                proNumbInt=0;
                frameNativeAd.setVisibility(View.VISIBLE);
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.layout_native1, null);
                frameNativeAd.removeAllViews();
                frameNativeAd.addView(adView);
                relativeNative.setVisibility(View.VISIBLE);
                populateNativeAdView(proNativeAds, adView);
                // The cache holds one ad and each cached ad is displayed at most once. Clearing it
                // before reloading keeps a later call from showing the same ad twice.
                proNativeAds=null;
                loadProNativeAd(activity);
            }
            else {

                // The ad-free state is checked only on a cache miss. A cached ad is still shown
                // even if the user became ad-free after it loaded.
                if (com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.getInstance().isAdFree()) {
                    relativeNative.setVisibility(View.GONE);
                    return;
                }
                frameNativeAd.setVisibility(View.VISIBLE);
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.layout_native1, null);
                frameNativeAd.removeAllViews();
                frameNativeAd.addView(adView);
                final allAdInfoModel allAdInfoModel = com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.getInstance().getAdInfo();
                if (allAdInfoModel == null || allAdInfoModel.getNativeAdUnitId() == null || TextUtils.isEmpty(allAdInfoModel.getNativeAdUnitId())) {
                    relativeNative.setVisibility(View.GONE);
                } else {


                    String adUnitId = allAdInfoModel.getNativeAdUnitId();

                    l_2 adClient = n_2.f.b;
                    cx adapterCreator = new cx();
                    e0_2 builder = (e0_2) new i_2(adClient, activity, adUnitId, adapterCreator).d(activity, false);

                    // The fresh ad goes straight into this view and is never stored in
                    // proNativeAds. Because of that, the cache refill logic below still runs for
                    // this call.
                    h4.a_2.c_2 onNativeAdLoadedListener = new h4.a_2.c_2() {
                        @Override
                        public void a(h4.a_2 unifiedNativeAd) {
                            relativeNative.setVisibility(View.VISIBLE);
                            populateNativeAdView(unifiedNativeAd, adView);
                        }
                    };

                    try {
                        builder.e3(new rz(onNativeAdLoadedListener));
                    } catch (RemoteException e) {
                        c50.h("Failed to add google native ad listener", e);
                    }

                    // On load failure the container is hidden but keeps its space (INVISIBLE),
                    // unlike the unconfigured case, which uses GONE.
                    t3.b_2 adListener = new t3.b_2() {
                        @Override
                        public void f(j_2 loadAdError) {

                            relativeNative.setVisibility(View.INVISIBLE);
                        }
                    };

                    try {
                        builder.n2(new g3_2(adListener));
                    } catch (RemoteException e) {
                        c50.h("Failed to set AdListener.", e);
                    }

                    t3.d adLoader;
                    try {
                        adLoader = new t3.d(activity, builder.a(), m3_2.a);
                    } catch (RemoteException e) {
                        c50.e("Failed to build AdLoader.", e);
                        u2_2 fallbackBuilder = new u2_2();
                        adLoader = new t3.d(activity, new t2_2(fallbackBuilder), m3_2.a);
                    }
                    c2_2 builder1 = new c2_2();
                    builder1.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    d2_2 adRequest = new d2_2(builder1);
                    zn.c(adLoader.b);
                    // Load on the background executor when enabled, otherwise directly.
                    if ((Boolean) jp.c.e() && (Boolean) o_2.d.c.a(zn.E7)) {
                        v40.b.execute(new h2_2(adLoader, adRequest, 1));
                    } else {
                        try {
                            adLoader.c.c3(adLoader.a.a(adLoader.b, adRequest));
                        } catch (RemoteException e) {
                            c50.e("Failed to load ad.", e);
                        }
                    }


                }
                // This refill is throttled. The first miss since startup calls
                // AdPreloader.preload() once and clears flagFromWithoutSplashNative. After that,
                // proNumbInt counts misses and loadProNativeAd runs only on every sixth one. For
                // example, misses 1 to 5 return early, and miss 6 resets the counter to 0 and
                // loads. Any ad arriving or being shown also resets the counter to 0.
                if (proNativeAds == null) {

                    if(flagFromWithoutSplashNative) {
                        AdPreloader.preload();
                        flagFromWithoutSplashNative=false;
                    }
                    else {
                        proNumbInt++;
                        if (proNumbInt < 6)
                            return;
                        // The second proNativeAds check matters because a load already in flight
                        // may have filled the cache while the counter was climbing. In that case
                        // no duplicate request is made.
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
     * This is the banner-layout variant of showNativeAd. It shares the same proNativeAds cache and
     * miss counter, so showing here uses up an ad a full-size slot could have shown.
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
                // As in the miss path below, a check below 1 skips refilling the cache after using
                // the cached ad.
                if(check<1)
                    return;
                loadProNativeAd(activity);
            }
            else {

                if (com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.getInstance().isAdFree()) {
                    relativeBAnner.setVisibility(View.GONE);
                    return;
                }
                frameNativeAd.setVisibility(View.VISIBLE);
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.native_banner_vs, null);
                frameNativeAd.removeAllViews();
                frameNativeAd.addView(adView);
                final allAdInfoModel allAdInfoModel = com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.getInstance().getAdInfo();
                if (allAdInfoModel == null || allAdInfoModel.getNativeAdUnitId() == null || TextUtils.isEmpty(allAdInfoModel.getNativeAdUnitId())) {
                    relativeBAnner.setVisibility(View.GONE);
                } else {


                    String adUnitId = allAdInfoModel.getNativeAdUnitId();

                    l_2 adClient = n_2.f.b;
                    cx adapterCreator = new cx();
                    e0_2 builder = (e0_2) new i_2(adClient, activity, adUnitId, adapterCreator).d(activity, false);

                    h4.a_2.c_2 onNativeAdLoadedListener = new h4.a_2.c_2() {
                        @Override
                        public void a(h4.a_2 unifiedNativeAd) {
                            relativeBAnner.setVisibility(View.VISIBLE);
                            populateNativeBannerAdView(unifiedNativeAd, adView);
                        }
                    };

                    try {
                        builder.e3(new rz(onNativeAdLoadedListener));
                    } catch (RemoteException e) {
                        c50.h("Failed to add google native ad listener", e);
                    }

                    t3.b_2 adListener = new t3.b_2() {
                        @Override
                        public void f(j_2 loadAdError) {

                            relativeBAnner.setVisibility(View.INVISIBLE);
                        }
                    };

                    try {
                        builder.n2(new g3_2(adListener));
                    } catch (RemoteException e) {
                        c50.h("Failed to set AdListener.", e);
                    }

                    t3.d adLoader;
                    try {
                        adLoader = new t3.d(activity, builder.a(), m3_2.a);
                    } catch (RemoteException e) {
                        c50.e("Failed to build AdLoader.", e);
                        u2_2 fallbackBuilder = new u2_2();
                        adLoader = new t3.d(activity, new t2_2(fallbackBuilder), m3_2.a);
                    }
                    c2_2 builder1 = new c2_2();
                    builder1.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    d2_2 adRequest = new d2_2(builder1);
                    zn.c(adLoader.b);
                    // Load on the background executor when enabled, otherwise directly.
                    if ((Boolean) jp.c.e() && (Boolean) o_2.d.c.a(zn.E7)) {
                        v40.b.execute(new h2_2(adLoader, adRequest, 1));
                    } else {
                        try {
                            adLoader.c.c3(adLoader.a.a(adLoader.b, adRequest));
                        } catch (RemoteException e) {
                            c50.e("Failed to load ad.", e);
                        }
                    }


                }
                // When check is below 1, this call only shows an ad. It never refills the shared
                // cache or advances proNumbInt.
                if(check<1)
                    return;
                if (proNativeAds == null) {

                    if(flagFromWithoutSplashNative) {
                        AdPreloader.preload();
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
     * Same binding as populateNativeAdView, but without media. Unlike that method, this one
     * assumes the layout always has an ad_headline view, because the headline view is not
     * null-checked.
     */
    public static void populateNativeBannerAdView(h4.a_2 nativeAd, NativeAdView adView) {

        // Set the ad assets.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // Headline is read from the ad's remote interface.
        String headline;
        try {
            headline = ((pz) nativeAd).a.s();
        } catch (RemoteException e) {
            c50.e("", e);
            headline = null;
        }
        ((TextView) adView.getHeadlineView()).setText(headline);

        // These assets may be missing, so check before displaying them.
        if (nativeAd.a() == null) {
            if(adView.getBodyView()!=null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            if(adView.getBodyView()!=null) {
                adView.getBodyView().setVisibility(View.VISIBLE);

                ((TextView) adView.getBodyView()).setText(nativeAd.a());
            }
        }

        if (nativeAd.b() == null) {
            if(adView.getCallToActionView()!=null)
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            if(adView.getCallToActionView()!=null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);

                ((Button) adView.getCallToActionView()).setText(nativeAd.b());
            }
        }

        pz nativeAdImpl = (pz) nativeAd;
        if (nativeAdImpl.c == null) {
            if(adView.getIconView()!=null)
                adView.getIconView().setVisibility(View.GONE);
        } else {
            if(adView.getIconView()!=null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // Register the native ad with its view.
        adView.setNativeAd(nativeAd);
    }
}
