/*
 * Result callback that opens OurTextWithEmojiActivity from OurHomeActivity and ignores the result
 * string.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurTextWithEmojiActivity;

public final class OpenEmojiTextAction implements ResultCallback {
    public final OurHomeActivity activity;

    @Override
    public final void onResult(String value) {
        OurHomeActivity ourHomeActivity = this.activity;
        Intrinsics.checkNotNullParameter(ourHomeActivity, "this$0");
        // The intent takes the home activity's context field as its package context but is started
        // from the activity itself, so the new screen opens in the home activity's task.
        Intent intent = new Intent(ourHomeActivity.context, OurTextWithEmojiActivity.class);
        ourHomeActivity.startActivity(intent);
    }

    public OpenEmojiTextAction(OurHomeActivity ourHomeActivity) {
        this.activity = ourHomeActivity;
    }
}
