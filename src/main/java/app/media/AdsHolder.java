/*
 * Groups one app-detail record with a list of app ads, both read through getters.
 */
package app.media;

import com.fenrabex.gbapkfile.model.allAdInfoModel;

import java.util.ArrayList;

public class AdsHolder {
    private allAdInfoModel appdetail;

    public ArrayList<AppAd> getAdsDetail() {
        return adsdetail;
    }

    public allAdInfoModel getAppDetail() {
        return appdetail;
    }

    /**
     * Starts as an empty list, not null.
     */
    private ArrayList<AppAd> adsdetail = new ArrayList<>();

}
