/*
 * Checks the decorative-text screen, where picking an item in one of three lists adds a left icon,
 * a styled form of the typed text or a right icon to one preview. The three adapters' static
 * separators are set to one space before each activity is built, so the expected strings do not
 * depend on what an earlier test left there. pick runs the main looper so a list has laid out its
 * rows before one is clicked.
 */
package com.fenrabex.gbapkfile.textb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.activity.OurDecorativeTxtActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapters.EmojiAdapter;
import app.adapters.LeftIconAdapter;
import app.adapters.StyledTextAdapter;

@RunWith(RobolectricTestRunner.class)
public class DecorativeTest {
    /**
     * Rebuilt before every test by open().
     */
    OurDecorativeTxtActivity activity;
    TextView preview;

    @Before
    public void open() {
        EmojiAdapter.separator = " ";
        StyledTextAdapter.separator = " ";
        LeftIconAdapter.separator = " ";
        activity = Robolectric.buildActivity(OurDecorativeTxtActivity.class).setup().get();
        // Lets posted work finish so the pager and its lists exist before views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        preview = activity.findViewById(R.id.tv_decor_preview);
    }

    private void pick(int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for a row not yet laid out, so the idle
        // above must come first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void leftPickStartsThePreviewAndCopies() {
        pick(R.id.rv_leftIcons, 2);
        // The left icon comes first, followed by four spaces, and Copy puts exactly the preview
        // text on the clipboard.
        assertEquals("{♥‿♥}    ", preview.getText().toString());
        activity.findViewById(R.id.iv_decor_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("{♥‿♥}    ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void textPickDecoratesTheTypedText() {
        ((EditText) activity.findViewById(R.id.et_decor_input)).setText("abc");
        pick(R.id.rv_TS, 0);
        // The three typed letters become three styled characters, with two spaces on each side.
        assertEquals("  \u24d0\u24d1\u24d2  ", preview.getText().toString());
    }

    @Test
    public void rightPickEndsThePreview() {
        ((ViewPager) activity.findViewById(R.id.vp_decor)).setCurrentItem(2, false);
        pick(R.id.rv_RightIcons, 0);
        // Here the four spaces come first and the icon ends the string.
        assertEquals("    ★·.·´¯`·.·★", preview.getText().toString());
    }
}
