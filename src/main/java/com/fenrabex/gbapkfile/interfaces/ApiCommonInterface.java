package com.fenrabex.gbapkfile.interfaces;

import app.media.AdsHolder;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The admin server's API, relative to OurSplashActivity.baseUrl.
 */
public interface ApiCommonInterface {
    /** Ad configuration and "more apps" list of one app. */
    @GET("getAll")
    Call<AdsHolder> getAll(@Query("package_name") String packageName);
}
