/*
 * Opens the status preview for one chosen status when the callback fires. The path, uri, type and
 * title captured at construction are passed as string extras under keys of the same names. The
 * result string is ignored.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurStatusPreviewActivity;
import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

public final class StatusSaverPreviewCallback implements ResultCallback {
    public final OurStatusSaverActivity activity;
    /**
     * These four strings are put into the intent unchanged. Nothing here checks them, so a null
     * field reaches the preview as a null extra.
     */
    public final String path;
    public final String uri;
    public final String type;
    public final String title;

    public StatusSaverPreviewCallback(final OurStatusSaverActivity activity, final String path, final String uri, final String type, final String title) {
        this.activity = activity;
        this.path = path;
        this.uri = uri;
        this.type = type;
        this.title = title;
    }

    @Override
    public final void onResult(final String result) {
        final Intent intent = new Intent(this.activity.context, OurStatusPreviewActivity.class);
        intent.putExtra("path", this.path);
        intent.putExtra("uri", this.uri);
        intent.putExtra("type", this.type);
        intent.putExtra("title", this.title);
        this.activity.startActivity(intent);
    }
}
