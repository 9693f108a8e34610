/*
 * Opens the text repeater screen through the home activity's context field when the callback
 * fires. The result string is ignored, so every call, whatever its argument, leads to that screen.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurTextRepeaterActivity;

public final class HomeTextRepeaterCallback implements ResultCallback {
    public final OurHomeActivity activity;

    public HomeTextRepeaterCallback(final OurHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final String result) {
        this.activity.startActivity(new Intent(this.activity.context, OurTextRepeaterActivity.class));
    }
}
