/*
 * Result callback that opens OurFancyFontActivity from OurHomeActivity and ignores the result
 * string passed to it.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.dhacommn.OurFancyFontActivity;

public final class OpenFancyFontAction implements ResultCallback {
    public final OurHomeActivity activity;

    @Override
    public final void onResult(String value) {
        OurHomeActivity ourHomeActivity = this.activity;
        Intrinsics.checkNotNullParameter(ourHomeActivity, "this$0");
        // The target class is named explicitly, so no intent resolution happens, and the home
        // activity starts it in its own task.
        Intent intent = new Intent(ourHomeActivity.context, OurFancyFontActivity.class);
        ourHomeActivity.startActivity(intent);
    }

    public OpenFancyFontAction(OurHomeActivity ourHomeActivity) {
        this.activity = ourHomeActivity;
    }
}
