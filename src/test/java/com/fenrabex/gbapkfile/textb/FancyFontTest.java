/*
 * Types a word into the fancy-font screen and checks that each list row shows it in another style
 * and that a row's copy button puts that row's version on the clipboard.
 */
package com.fenrabex.gbapkfile.textb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.dhacommn.OurFancyFontActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FancyFontTest {

    @Test
    public void typedWordShowsInEachFontAndCopies() {
        OurFancyFontActivity activity = Robolectric.buildActivity(OurFancyFontActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_fancy_input)).setText("Ok2");
        // The rows are filled only after the main looper runs; before that no view holder can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_fancy);
        // One row per style, fifteen in all.
        assertEquals(15, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Fancy style 1 and 2 of assets/fonts.json; the digit has no mapping and stays.
        assertEquals("\u1ed6\u040c2", ((TextView) first.findViewById(R.id.tv_qc)).getText().toString());
        // Each letter is replaced by its mapped character while the 2 is kept, so three input
        // characters give three output characters.
        assertEquals("\u01a0\u01982", ((TextView) second.findViewById(R.id.tv_qc)).getText().toString());

        // The adapter's lastClickTime is zeroed before the copy click, as the quote tests also do.
        activity.adapter.lastClickTime = 0;
        second.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the second row gives its styled text, not the typed "Ok2".
        assertEquals("\u01a0\u01982", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
