/*
 * Result callback that opens OurEmptyMessageActivity from OurHomeActivity and ignores the result
 * string; HomeRepeaterClickListener hands it to AdUtil.requestAd.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurEmptyMessageActivity;
import com.fenrabex.gbapkfile.activity.OurHomeActivity;

public final class OpenEmptyMessageAction implements ResultCallback {
    public final OurHomeActivity activity;

    @Override
    public final void onResult(String value) {
        OurHomeActivity ourHomeActivity = this.activity;
        Intrinsics.checkNotNullParameter(ourHomeActivity, "this$0");
        // The intent's context is the home activity's context field, and the activity itself
        // starts it.
        Intent intent = new Intent(ourHomeActivity.context, OurEmptyMessageActivity.class);
        ourHomeActivity.startActivity(intent);
    }

    public OpenEmptyMessageAction(OurHomeActivity ourHomeActivity) {
        this.activity = ourHomeActivity;
    }
}
