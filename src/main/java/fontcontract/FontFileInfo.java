package fontcontract;

import android.net.Uri;

/**
 * One font file offered by a font provider: where to read it, its weight, whether it is italic,
 * and its index inside a font collection.
 */
public class FontFileInfo {
    public final Uri uri;
    public final int weight;
    public final boolean italic;
    public final int ttcIndex;

    /**
     * The argument order (uri, ttcIndex, weight, italic) differs from the field order.
     */
    public FontFileInfo(Uri uri, int ttcIndex, int weight, boolean italic) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
    }
}
