/*
 * Leaves the first how-to page for the home screen. When the callback fires, the page's activity,
 * reached through its close listener, starts home and then finishes itself, so it is removed from
 * the back stack.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurHowToUseOnePage;

public final class HowToUseOnePageCallback implements ResultCallback {
    public final OurHowToUseOnePage.CloseClickListener listener;

    public HowToUseOnePageCallback(final OurHowToUseOnePage.CloseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(final String result) {
        final Intent intent = new Intent(this.listener.activity, OurHomeActivity.class);
        this.listener.activity.startActivity(intent);
        this.listener.activity.finish();
    }
}
