package app.nativeads;

import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;

import java.util.ArrayList;

import app.media.AppAd;

/**
 * Holds the generic type ArrayList<AppAd> for deserializing an ad list.
 */
public class AdListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<AppAd>> {
    public final MyLifecycleAppForPro pro;

    public AdListTypeToken(MyLifecycleAppForPro myLifecycleAppForPro) {
        pro = myLifecycleAppForPro;
    }
}
