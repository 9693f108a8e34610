/*
 * Result callback that opens the second how-to-use page and forwards the first page's from value
 * as the "from" extra. Unlike the continue callbacks, it leaves the current page running, so back
 * returns to it.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurHowToUseOnePage;
import com.fenrabex.gbapkfile.activity.OurHowToUseSecondPage;

public final class HowToUseNextCallback implements ResultCallback {
    public final OurHowToUseOnePage.NextClickListener page;
    public HowToUseNextCallback(OurHowToUseOnePage.NextClickListener page) {
        this.page = page;
    }

    @Override
    public final void onResult(String result) {
        Intent intent = new Intent(page.activity, OurHowToUseSecondPage.class);
        intent.putExtra("from", page.activity.from);
        page.activity.startActivity(intent);
    }
}
