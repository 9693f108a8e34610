package com.fenrabex.gbapkfile.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;

import app.font.compat.TypefaceCompatBase;
import app.text.TextDirections;
import fontcontract.FontFileInfo;

/**
 * Native graphics mode lets Paint measure real glyph widths, which the monospace check relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPiecesTest {

    @Test
    public void firstStrongCharacterDecidesElseFixedDirection() {
        String hebrewFirst = "12 \u05e9\u05dc\u05d5\u05dd abc";
        String latinFirst = "12 abc \u05e9\u05dc\u05d5\u05dd";
        // digits and spaces are weak: the first letter decides, whatever the fallback
        assertTrue(TextDirections.FIRST_STRONG_LTR.isRtlText(hebrewFirst, 0, hebrewFirst.length()));
        assertFalse(TextDirections.FIRST_STRONG_RTL.isRtlText(latinFirst, 0, latinFirst.length()));
        // a range that starts past the Latin word sees the Hebrew one first
        assertTrue(TextDirections.FIRST_STRONG_LTR.isRtlText(latinFirst, 6, 5));
        // no strong character, or an empty range: the fixed direction
        assertFalse(TextDirections.FIRST_STRONG_LTR.isRtlText("12 - 34", 0, 7));
        assertTrue(TextDirections.FIRST_STRONG_RTL.isRtlText("12 - 34", 0, 7));
        // A count of 0 is an empty range.
        assertTrue(TextDirections.FIRST_STRONG_RTL.isRtlText("abc", 1, 0));
        // LTR/RTL never read the text
        assertTrue(TextDirections.RTL.isRtlText("abc", 0, 3));
        // the range must lie inside the text
        try {
            // Start plus count overflows int to a negative value here, and the call must still
            // throw.
            TextDirections.LTR.isRtlText("abc", 1, Integer.MAX_VALUE);
            throw new AssertionError("range past the end accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void findBestFilePicksByWeightThenItalic() {
        TypefaceCompatBase compat = new TypefaceCompatBase();
        // The third argument is the weight and the fourth the italic flag.
        FontFileInfo regular = new FontFileInfo(null, 0, 400, false);
        FontFileInfo semiBoldItalic = new FontFileInfo(null, 0, 600, true);
        FontFileInfo boldItalic = new FontFileInfo(null, 0, 700, true);
        FontFileInfo otherRegular = new FontFileInfo(null, 0, 400, false);
        // bold upright: 201 for 600 italic beats 600 for 400 upright (weight counts double)
        assertSame(semiBoldItalic, compat.findBestFile(new FontFileInfo[] {regular, semiBoldItalic}, Typeface.BOLD));
        // bold italic: exact match wins
        assertSame(boldItalic, compat.findBestFile(new FontFileInfo[] {regular, semiBoldItalic, boldItalic}, Typeface.BOLD_ITALIC));
        // italic 400 with only upright 400s: a tie keeps the first
        assertSame(regular, compat.findBestFile(new FontFileInfo[] {regular, otherRegular, boldItalic}, Typeface.ITALIC));
        // An empty array gives null.
        assertNull(compat.findBestFile(new FontFileInfo[0], Typeface.NORMAL));
    }

    @Test
    public void createFromInputStreamLoadsTheFontAndDeletesTheTempFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Typeface typeface;
        try (InputStream in = getClass().getResourceAsStream("/NotoMono-Regular.ttf")) {
            typeface = new TypefaceCompatBase().createFromInputStream(context, in);
        }
        assertNotNull(typeface);
        // the loaded font is monospaced, unlike the default one
        Paint paint = new Paint();
        // In the default font, "i" and "W" differ in width by more than 0.01.
        assertNotEquals(paint.measureText("i"), paint.measureText("W"), 0.01f);
        paint.setTypeface(typeface);
        assertEquals(paint.measureText("i"), paint.measureText("W"), 0.01f);
        // The font is written to a cache file starting with ".font" and must be gone afterwards.
        // list() may return null.
        String[] left = context.getCacheDir().list((dir, name) -> name.startsWith(".font"));
        assertEquals(0, left == null ? 0 : left.length);
    }
}
