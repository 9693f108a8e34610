/*
 * Base font loader. findBestFile scores FontFileInfo records against a requested style. The stream
 * and resource paths copy the font bytes into a fresh cache file via TypefaceCompatUtil, load it
 * with Typeface.createFromFile, and delete the file. Subclasses such as Api29TypefaceCompat
 * override these paths with their own.
 */
package app.font.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import fontcontract.FontFileInfo;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;

public class TypefaceCompatBase {
    /**
     * Concurrent map of FontFamilyFilesResourceEntry values keyed by Long, shared by every thread
     * that uses this instance.
     */
    @SuppressLint({"BanConcurrentHashMap"})
    public ConcurrentHashMap<Long, FontFamilyFilesResourceEntry> typefaceCache = new ConcurrentHashMap<>();

    /**
     * Returns the file with the lowest score, or null for an empty array. Equal scores keep the
     * earlier file, since only a strictly lower score replaces the best.
     */
    public FontFileInfo findBestFile(FontFileInfo[] fonts, int style) {
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean targetItalic = (style & 2) != 0;
        FontFileInfo bestFont = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontFileInfo font : fonts) {
            // The weight gap is doubled while an italic mismatch adds only 1, so any weight
            // difference outranks slant. For style 3 (700 italic), a 700 upright file scores 1 and
            // a 400 italic file scores 600, so the upright bold wins.
            int score = (Math.abs(font.weight - targetWeight) * 2) + (font.italic == targetItalic ? 0 : 1);
            if (bestFont == null || bestScore > score) {
                bestFont = font;
                bestScore = score;
            }
        }
        return bestFont;
    }

    public Typeface createFromContentUris(Context context, CancellationSignal cancellationSignal, FontFileInfo[] fonts, int style) {
        throw null;
    }

    public Typeface createFromFontFamilyFilesResourceEntry(Context context, FontFamilyFilesResourceEntry family, Resources resources, int style) {
        throw null;
    }

    /**
     * Returns null if no temp file can be made, the copy fails, or createFromFile throws a
     * RuntimeException.
     */
    public Typeface createFromInputStream(Context context, InputStream is) {
        File tmpFile = TypefaceCompatUtil.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.copyStreamToFile(tmpFile, is)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Once created, the temp file is deleted on every exit, including after a successful
            // load.
            tmpFile.delete();
        }
    }

    /**
     * Same flow as createFromInputStream, but the bytes come from the raw resource resId.
     */
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int resId, String path, int style) {
        File tmpFile = TypefaceCompatUtil.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            // A missing resource id throws Resources.NotFoundException, a RuntimeException, so it
            // is caught below and yields null, with the temp file still deleted.
            if (TypefaceCompatUtil.copyResourceToFile(tmpFile, resources, resId)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }
}
