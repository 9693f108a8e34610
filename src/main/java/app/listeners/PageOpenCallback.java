/*
 * Runs one of two navigations when the callback fires, chosen by the action code and ignoring the
 * result string. Code 0 moves the how-to guide from its second page to the third. Any other code
 * opens the saved-status screen from the status saver activity.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurHowToUseSecondPage;
import com.fenrabex.gbapkfile.activity.OurHowToUseThirdPage;
import com.fenrabex.gbapkfile.activity.OurSavedStatusActivity;
import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

/**
 * Holds the handler choice: 0 needs a NextClickListener of the second how-to page as target, and
 * any other value needs an OurStatusSaverActivity, or the cast throws.
 */
public final class PageOpenCallback implements ResultCallback {
    // selects which of the bundled handlers runs
    public final int action;
    public final Object target;

    public PageOpenCallback(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onResult(final String result) {
        switch (this.action) {
            case 0:
                final OurHowToUseSecondPage.NextClickListener listener = (OurHowToUseSecondPage.NextClickListener) this.target;
                final Intent pageIntent = new Intent(listener.activity, OurHowToUseThirdPage.class);
                // Copies the second page's from field forward under the same key, so the entry
                // point travels with the guide. The second page is not finished, so back returns
                // to it.
                pageIntent.putExtra("from", listener.activity.from);
                listener.activity.startActivity(pageIntent);
                break;
            default:
                final OurStatusSaverActivity activity = (OurStatusSaverActivity) this.target;
                activity.startActivity(new Intent(activity.context, OurSavedStatusActivity.class));
                break;
        }
    }
}
