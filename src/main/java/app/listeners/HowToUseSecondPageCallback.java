/*
 * Leaves the how-to guide from its second page for the main activity rather than home. That page
 * is finished, and so is the first page when its static instance is non-null, so neither stays
 * behind the main activity. The result string is not used.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurHowToUseOnePage;
import com.fenrabex.gbapkfile.activity.OurHowToUseSecondPage;
import com.fenrabex.gbapkfile.activity.OurMainActivity;

public final class HowToUseSecondPageCallback implements ResultCallback {
    public final OurHowToUseSecondPage.CloseClickListener clickListener;

    public HowToUseSecondPageCallback(final OurHowToUseSecondPage.CloseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onResult(final String result) {
        final Intent intent = new Intent(this.clickListener.activity, OurMainActivity.class);
        this.clickListener.activity.startActivity(intent);
        this.clickListener.activity.finish();
        final Activity firstPage = OurHowToUseOnePage.instance;
        if (firstPage != null) {
            firstPage.finish();
        }
    }
}
