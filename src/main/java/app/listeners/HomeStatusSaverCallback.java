/*
 * Opens the status saver screen through the home activity's context field when the callback fires.
 * The result string plays no part, so any value, null included, gives the same navigation.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

public final class HomeStatusSaverCallback implements ResultCallback {
    public final OurHomeActivity activity;

    public HomeStatusSaverCallback(final OurHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final String result) {
        this.activity.startActivity(new Intent(this.activity.context, OurStatusSaverActivity.class));
    }
}
