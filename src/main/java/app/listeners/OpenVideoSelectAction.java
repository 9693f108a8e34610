/*
 * Result callback that opens OurVideoSelectforSplitterActivity from OurHomeActivity and ignores
 * the result string it is given.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurVideoSelectforSplitterActivity;

public final class OpenVideoSelectAction implements ResultCallback {
    public final OurHomeActivity activity;

    @Override
    public final void onResult(String value) {
        OurHomeActivity ourHomeActivity = this.activity;
        Intrinsics.checkNotNullParameter(ourHomeActivity, "this$0");
        // No extras are added, so the video picker starts from its own defaults; the home activity
        // launches it in its task.
        Intent intent = new Intent(ourHomeActivity.context, OurVideoSelectforSplitterActivity.class);
        ourHomeActivity.startActivity(intent);
    }

    public OpenVideoSelectAction(OurHomeActivity ourHomeActivity) {
        this.activity = ourHomeActivity;
    }
}
