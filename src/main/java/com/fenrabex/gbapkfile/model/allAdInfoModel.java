package com.fenrabex.gbapkfile.model;

/**
 * The admin server's "appdetail" record (Gson, JSON keys = field names); every value is a string.
 */
public class allAdInfoModel {
    /**
     * Gson fills these by field name, so renaming a field changes the JSON key it reads. A key
     * missing from the answer leaves its field null. Numbers arrive as strings and callers parse
     * them.
     */
    private String adStatus;
    private String globalAdStatus;
    private String proStatus;
    private String appOpenAdId;
    private String fullScreenAdId;
    private String bannerAdId;
    private String nativeAdUnitId;
    private String adThreshold;
    private String adCountLimit;
    private String mainScreenFlag;

    /** "1" = ads on (interstitial, banner, splash ad flow) */
    public String getAdStatus() {
        return adStatus;
    }

    public String getGlobalAdStatus() {
        return globalAdStatus;
    }

    /** "1" = app-open and native ads */
    public String getProStatus() {
        return proStatus;
    }

    public String getAppOpenAdId() {
        return appOpenAdId;
    }

    public String getFullScreenAdId() {
        return fullScreenAdId;
    }

    public String getBannerAdId() {
        return bannerAdId;
    }

    public String getNativeAdUnitId() {
        return nativeAdUnitId;
    }

    /** Every n-th ad request shows the interstitial. */
    public String getAdThreshold() {
        return adThreshold;
    }

    /** Initial click counter. */
    public String getAdCountLimit() {
        return adCountLimit;
    }

    /** 1 or more opens OurMainActivity after the splash, else OurHomeActivity. */
    public String getMainScreenFlag() {
        return mainScreenFlag;
    }
}
