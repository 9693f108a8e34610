/*
 * Ends the how-to guide from its third page by opening the main activity and finishing that page.
 * The callback's result string is not read.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurHowToUseOnePage;
import com.fenrabex.gbapkfile.activity.OurHowToUseSecondPage;
import com.fenrabex.gbapkfile.activity.OurHowToUseThirdPage;
import com.fenrabex.gbapkfile.activity.OurMainActivity;

public final class HowToUseThirdPageMainCallback implements ResultCallback {
    public final OurHowToUseThirdPage.CloseClickListener clickListener;

    public HowToUseThirdPageMainCallback(final OurHowToUseThirdPage.CloseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onResult(final String result) {
        final Intent intent = new Intent(this.clickListener.activity, OurMainActivity.class);
        this.clickListener.activity.startActivity(intent);
        this.clickListener.activity.finish();
        // The second and first pages are finished only when both static instances are non-null. If
        // only one is set, that one stays open.
        if (OurHowToUseSecondPage.instance != null && OurHowToUseOnePage.instance != null) {
            OurHowToUseSecondPage.instance.finish();
            OurHowToUseOnePage.instance.finish();
        }
    }
}
