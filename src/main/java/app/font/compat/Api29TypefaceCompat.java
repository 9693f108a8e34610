/*
 * Turns font resources, content URIs and single resource font files into Typeface objects through
 * the platform Font and FontFamily builders, with no temporary files. Each create method builds
 * one Font per source, seeds a FontFamily.Builder with the first font that loads, and adds the
 * rest to it. It then wraps the family in a Typeface whose style comes from findBestFont. A source
 * that fails with IOException is skipped, and any other exception makes the method return null.
 */
package app.font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

import fontcontract.FontFileInfo;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

public class Api29TypefaceCompat extends TypefaceCompatBase {
    /**
     * Throws RuntimeException on every call; on this class the best match is chosen among built
     * Font objects by findBestFont, not among FontFileInfo records.
     */
    @Override
    public FontFileInfo findBestFile(FontFileInfo[] fontFiles, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    /**
     * Builds one Font per resource entry, carrying its weight, slant (1 for italic, 0 otherwise),
     * TTC index and variation settings. Returns null when no entry loads or when anything else
     * throws.
     */
    @Override
    public Typeface createFromFontFamilyFilesResourceEntry(Context context, FontFamilyFilesResourceEntry entry, Resources resources, int style) {
        try {
            FontFileResourceEntry[] files = entry.getEntries();
            FontFamily.Builder familyBuilder = null;
            for (FontFileResourceEntry file : files) {
                // An entry whose font fails with IOException is dropped, and the loop goes on with
                // the next one.
                try {
                    Font font = new Font.Builder(resources, file.getResourceId()).setWeight(file.getWeight()).setSlant(file.isItalic() ? 1 : 0).setTtcIndex(file.getTtcIndex()).setFontVariationSettings(file.getVariationSettings()).build();
                    // FontFamily.Builder takes its first font in the constructor, so the first
                    // font that loads creates the builder and later ones are added to it.
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                }
            }
            // A null builder here means every entry failed or the entry list was empty.
            if (familyBuilder == null) {
                return null;
            }
            FontFamily family = familyBuilder.build();
            // The Typeface style is taken from the family member closest to the requested style,
            // so it matches a font that is actually in the family.
            return new Typeface.CustomFallbackBuilder(family).setStyle(findBestFont(family, style).getStyle()).build();
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * Opens each URI read-only through the content resolver, honouring the cancellation signal,
     * and builds a Font from the descriptor. Returns null when no URI yields a font, or on any
     * other exception.
     */
    @Override
    public Typeface createFromContentUris(Context context, CancellationSignal cancellationSignal, FontFileInfo[] fonts, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        FontFamily.Builder familyBuilder = null;
        try {
            for (FontFileInfo font : fonts) {
                try {
                    ParcelFileDescriptor fd = contentResolver.openFileDescriptor(font.uri, "r", cancellationSignal);
                    // A null descriptor is skipped without building a font.
                    if (fd != null) {
                        try {
                            Font platformFont = new Font.Builder(fd).setWeight(font.weight).setSlant(font.italic ? 1 : 0).setTtcIndex(font.ttcIndex).build();
                            if (familyBuilder == null) {
                                familyBuilder = new FontFamily.Builder(platformFont);
                            } else {
                                familyBuilder.addFont(platformFont);
                            }
                        } catch (Throwable th2) {
                            try {
                                fd.close();
                            } catch (Throwable th) {
                                th2.addSuppressed(th);
                            }
                            throw th2;
                        }
                    }
                    // On success the descriptor is closed once the font has been built from it.
                    if (fd != null) {
                        fd.close();
                    }
                } catch (IOException e) {
                }
            }
            if (familyBuilder != null) {
                FontFamily family = familyBuilder.build();
                return new Typeface.CustomFallbackBuilder(family).setStyle(findBestFont(family, style).getStyle()).build();
            }
            return null;
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * Throws RuntimeException on every call on this class.
     */
    @Override
    public Typeface createFromInputStream(Context context, InputStream is) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    /**
     * Loads one resource font directly into a single-font family. The typeface takes its style
     * from that font, and any exception gives null.
     */
    @Override
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int resId, String path, int style) {
        try {
            Font font = new Font.Builder(resources, resId).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Picks the family member with the smallest styleDistance to the requested style. On a tie the
     * earlier font is kept, because only a strictly smaller score replaces the current best.
     * Expects a non-empty family, which the builders above always give.
     */
    public final Font findBestFont(FontFamily family, int style) {
        // Bit 1 of style asks for bold (weight 700, else 400) and bit 2 for italic (slant 1, else
        // 0); for example, style 3 gives weight 700, italic.
        FontStyle targetStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        Font bestFont = family.getFont(0);
        int bestScore = styleDistance(targetStyle, bestFont.getStyle());
        // Example: for a target of 700 upright, a 400 upright font scores 3 and a 700 italic font
        // scores 0 + 2 = 2, so the italic bold wins.
        for (int i = 1; i < family.getSize(); i++) {
            Font candidate = family.getFont(i);
            int score = styleDistance(targetStyle, candidate.getStyle());
            if (score < bestScore) {
                bestFont = candidate;
                bestScore = score;
            }
        }
        return bestFont;
    }

    /**
     * Distance is the weight gap in whole hundreds plus 2 when the slants differ. Integer division
     * means 450 against 400 counts as 0.
     */
    public static int styleDistance(FontStyle a, FontStyle b) {
        return ((Math.abs(a.getWeight() - b.getWeight()) / 100) + (a.getSlant() == b.getSlant() ? 0 : 2));
    }
}
