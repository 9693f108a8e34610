/*
 * Supplies one shared, stateless scan-completed listener for MediaScannerConnection. It ignores
 * both the scanned path and the resulting URI.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE;

    @Override
    public final void onScanCompleted(final String path, final Uri uri) {
        // nothing to do once the scan has completed
    }

    static {
        INSTANCE = new MediaScanListener();
    }
}
