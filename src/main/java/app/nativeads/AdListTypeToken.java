package app.nativeads;

import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;

import java.util.ArrayList;

import data.AdItem;

/**
 * Holds the generic type ArrayList<AdItem> for deserializing an ad list.
 */
public class AdListTypeToken extends r6.a_2<ArrayList<AdItem>> {
    public final MyLifecycleAppForPro pro;

    public AdListTypeToken(MyLifecycleAppForPro myLifecycleAppForPro) {
        pro = myLifecycleAppForPro;
    }
}
