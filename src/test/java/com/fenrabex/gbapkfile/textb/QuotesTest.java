/*
 * Follows the quotes feature from a category card to its list and checks one row's copy and share
 * actions. The category screen passes its choice as the int extra "QVal", and the list screen
 * built with that extra shows the matching QuoteBank array, so the row at position 1 holds
 * QC_Love[1]. AdUtil's and the adapter's click times are set to 0 before each click.
 */
package com.fenrabex.gbapkfile.textb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.activity.OurQCListActivity;
import com.fenrabex.gbapkfile.activity.OurQuotesCaptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.adapters.QuickCopyAdapter;
import app.media.QuoteBank;
import app.nativeads.AdUtil;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    @Test
    public void categoryOpensItsQuoteList() {
        OurQuotesCaptionActivity activity = Robolectric.buildActivity(OurQuotesCaptionActivity.class).setup().get();
        AdUtil.getInstance().mLastClickTime = 0;
        // The love card starts the list screen with QVal 3, seen once the main looper has run.
        activity.findViewById(R.id.card_love).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OurQCListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("QVal", 0));
    }

    @Test
    public void quoteRowCopiesAndShares() {
        // The list is built directly with QVal 3, the value the first test records, instead of
        // from a recorded intent.
        OurQCListActivity activity = Robolectric.buildActivity(OurQCListActivity.class,
                new Intent().putExtra("QVal", 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_qc_list);
        ((QuickCopyAdapter) list.getAdapter()).lastClickTime = 0;
        // Row positions match array indexes, so position 1 is the second love quote.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        String quote = new QuoteBank().QC_Love[1];

        row.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy confirms itself with a toast as well as filling the clipboard.
        assertEquals("Text copied successfully.", ShadowToast.getTextOfLatestToast());

        ((QuickCopyAdapter) list.getAdapter()).lastClickTime = 0;
        // Share on the same row, after the click time is zeroed again, opens a chooser around a
        // send intent.
        row.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The inner send intent carries the same quote as the copy.
        assertEquals(quote, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
