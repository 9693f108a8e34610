/*
 * Opens the home screen through the main activity's context field whenever the callback fires. The
 * result string plays no part.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurMainActivity;

public final class MainHomeCallback implements ResultCallback {
    public final OurMainActivity activity;

    public MainHomeCallback(final OurMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final String result) {
        this.activity.startActivity(new Intent(this.activity.context, OurHomeActivity.class));
    }
}
