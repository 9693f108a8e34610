/*
 * Once onResult fires, opens OurStatusPreviewActivity from the saved-status screen. It forwards
 * the stored path, URI and type as string extras under the keys "path", "uri" and "type". The
 * result string is not read.
 */
package app.listeners;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurSavedStatusActivity;
import com.fenrabex.gbapkfile.activity.OurStatusPreviewActivity;

import callbacks.ResultCallback;

public final class StatusPreviewCallback implements ResultCallback {
    public final String path;
    public final OurSavedStatusActivity activity;
    public final String uri;
    public final String type;

    public StatusPreviewCallback(OurSavedStatusActivity activity, String path, String uri, String type) {
        this.activity = activity;
        this.path = path;
        this.uri = uri;
        this.type = type;
    }

    @Override
    public void onResult(String str) {
        final OurSavedStatusActivity savedStatusActivity = activity;
        String path = this.path;
        String uri = this.uri;
        String type = this.type;
        // Every stored value is checked before the intent is built, so a null activity, path, uri
        // or type throws and nothing is started.
        Intrinsics.checkNotNullParameter(savedStatusActivity, "this$0");
        Intrinsics.checkNotNullParameter(path, "$path");
        Intrinsics.checkNotNullParameter(uri, "$uri");
        Intrinsics.checkNotNullParameter(type, "$type");
        Intent intent = new Intent(savedStatusActivity.context, OurStatusPreviewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("uri", uri);
        intent.putExtra("type", type);
        savedStatusActivity.startActivity(intent);
    }
}
