/*
 * Result callback that ignores the result string. When called, it opens the main activity from the
 * activity held by the given continue listener, then finishes that activity so back does not
 * return to it.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurHowToUseOnePage;
import com.fenrabex.gbapkfile.activity.OurMainActivity;

public final class HowToUseMainCallback implements ResultCallback {
    public final OurHowToUseOnePage.ContinueClickListener page;
    public HowToUseMainCallback(OurHowToUseOnePage.ContinueClickListener page) {
        this.page = page;
    }

    @Override
    public final void onResult(String result) {
        Intent intent = new Intent(page.activity, OurMainActivity.class);
        page.activity.startActivity(intent);
        page.activity.finish();
    }
}
