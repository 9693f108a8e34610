/* Stand-in for the Google Mobile Ads SDK (not served here): its public API, called members only. See stubs/gma/StandInAds. */
package stubs.gma;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** Test switch of the ads stand-in: every load fills unless noFill is set; results arrive on the main looper. */
public final class StandInAds {
    /** When true, every load reports "No fill." instead of an ad. */
    public static boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static LoadAdError noFillError() {
        // Code 3 matches the SDK's no-fill code, but the SDK's domain differs.
        return new LoadAdError(3, "No fill.", "stand-in");
    }

    /** Delivers the ad, or "No fill.", to the load callback on the main looper. */
    public static <T> void deliver(final T ad, final AdLoadCallback<T> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    callback.onAdFailedToLoad(noFillError());
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }

    /** A full-screen ad's show(): reports shown, then dismissed, on the main looper. */
    public static void showFullScreen(final FullScreenContentCallback callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onAdShowedFullScreenContent();
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
