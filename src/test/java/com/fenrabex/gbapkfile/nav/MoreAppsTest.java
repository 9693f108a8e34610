/*
 * Checks that the more-apps screen lists the apps of the stored ad config, that a tapped row opens
 * that app's link, and that back closes the screen. The list is measured and laid out by hand so
 * that its rows exist for the assertions.
 */
package com.fenrabex.gbapkfile.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.TestHost;
import com.fenrabex.gbapkfile.activity.OurMoreAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Test
    public void listsTheConfiguredAppsAndOpensTheTappedLink() throws Exception {
        Nav.config("ads_on", "1");
        OurMoreAppsActivity moreApps = Robolectric.buildActivity(OurMoreAppsActivity.class).setup().get();
        RecyclerView list = moreApps.findViewById(R.id.rv_our_more_apps);
        // Without a size and a layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Runs queued main-looper work, such as adapter updates, before counting.
        TestHost.idle();

        // The count and names are expected to match the apps listed in the ads_on fixture.
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("Voice Notes", ((TextView) second.itemView.findViewById(R.id.txt_our_app_name)).getText().toString());
        // A row click starts an ACTION_VIEW intent carrying that app's link.
        second.itemView.performClick();
        Intent open = Nav.next(moreApps);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.invalid/apps/voice-notes", open.getDataString());

        Nav.click(moreApps, R.id.iv_our_back);
        assertTrue(moreApps.isFinishing());
    }
}
