/*
 * Callback that captures a saved status item's path, uri and type at construction. When its result
 * arrives, it passes them as extras under the same key names and discards the result string.
 */
package app.listeners;

import android.content.Intent;

import com.fenrabex.gbapkfile.activity.OurSavedStatusActivity;
import com.fenrabex.gbapkfile.activity.OurStatusPreviewActivity;

import callbacks.ResultCallback;

/**
 * Launches the status preview activity for the given path, uri and type.
 */
public final class SavedVideoPreviewCallback implements ResultCallback {
    public final OurSavedStatusActivity activity;
    public final String path;
    public final String uri;
    public final String type;

    public SavedVideoPreviewCallback(OurSavedStatusActivity activity, String path, String uri,
                                  String type) {
        this.activity = activity;
        this.path = path;
        this.uri = uri;
        this.type = type;
    }

    @Override
    public final void onResult(String unused) {
        // The intent is built with the activity's context field but started through the activity
        // itself.
        Intent intent = new Intent(activity.context, OurStatusPreviewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("uri", uri);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
