/*
 * Runs one of two navigations when the callback fires, chosen by the action code and ignoring the
 * result string. Code 0 opens the status saver from the home activity. Any other code treats the
 * target as the second how-to page's close listener: it opens home, finishes that page, and also
 * finishes the first page if that page's static instance is set.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurHowToUseOnePage;
import com.fenrabex.gbapkfile.activity.OurHowToUseSecondPage;
import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

public final class HomeNavCallback implements ResultCallback {
    // selects which of the bundled handlers runs
    public final int action;
    public final Object target;

    public HomeNavCallback(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onResult(final String result) {
        // A target whose class does not match its code fails with ClassCastException when the
        // callback runs.
        switch (this.action) {
            case 0:
                final OurHomeActivity home = (OurHomeActivity) this.target;
                home.startActivity(new Intent(home.context, OurStatusSaverActivity.class));
                break;
            default:
                final OurHowToUseSecondPage.CloseClickListener listener = (OurHowToUseSecondPage.CloseClickListener) this.target;
                final Intent homeIntent = new Intent(listener.activity, OurHomeActivity.class);
                listener.activity.startActivity(homeIntent);
                listener.activity.finish();
                // The first page is reached through a static field that may be null, so it is
                // finished only when the field is set.
                final Activity firstPage = OurHowToUseOnePage.instance;
                if (firstPage != null) {
                    firstPage.finish();
                }
                break;
        }
    }
}
