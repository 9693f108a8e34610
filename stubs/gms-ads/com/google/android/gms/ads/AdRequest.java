/* Stand-in for the Google Mobile Ads SDK (not served here): its public API, called members only. See stubs/gma/StandInAds. */
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
