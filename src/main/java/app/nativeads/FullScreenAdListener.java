package app.nativeads;

import t3.i_2;

/**
 * Clears the shared full-screen ad state when the ad ends or fails, so the next request loads a
 * fresh one.
 */
public class FullScreenAdListener extends i_2 {
    public final AdUtil adUtil;

    public FullScreenAdListener(AdUtil adUtil) {
        this.adUtil = adUtil;
    }

    @Override
    public void a() {
        AdUtil.myFullScreenAd = null;
        AdUtil.largeActive = false;

        if (adUtil.deactiveCallback != null) {
            adUtil.deactiveCallback.onResult("");
            adUtil.deactiveCallback = null;
        }

    }

    @Override
    public void b(t3.a_2 adError) {
        AdUtil.myFullScreenAd = null;
        AdUtil.largeActive = false;
        if (adUtil.deactiveCallback != null) {
            adUtil.deactiveCallback.onResult("");
            adUtil.deactiveCallback = null;
        }
    }

    @Override
    public void c() {
        AdUtil.largeActive = true;
    }
}
