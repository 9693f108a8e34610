/*
 * Opens the direct chat screen through the home activity's context field when the callback fires.
 * The result string is ignored, so any value, null included, leads to the same navigation.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurDirectChatActivity;
import com.fenrabex.gbapkfile.activity.OurHomeActivity;

public final class HomeDirectChatCallback implements ResultCallback {
    public final OurHomeActivity activity;

    public HomeDirectChatCallback(final OurHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final String result) {
        this.activity.startActivity(new Intent(this.activity.context, OurDirectChatActivity.class));
    }
}
