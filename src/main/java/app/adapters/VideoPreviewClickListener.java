/*
 * Forwards a tap on one status video to whatever listener its adapter holds at the moment of the
 * tap. A listener set or cleared after the row was bound therefore takes effect, and with no
 * listener the tap does nothing.
 */
package app.adapters;

import android.view.View;

import app.media.MediaItem;

/**
 * Video tap: calls onVideoPreview with the path, URI, source "status" and title.
 */
public final class VideoPreviewClickListener implements View.OnClickListener {
    public final MediaItem status;
    public final StatusVideoAdapter owner;

    public VideoPreviewClickListener(StatusVideoAdapter owner, MediaItem status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        // This is read on every click rather than stored at construction, so it follows later
        // changes to the adapter's field.
        StatusVideoAdapter.VideoItemClickListener listener = owner.listener;
        if (listener != null) {
            String path = status.getPath().toString();
            String mediaItemUri = status.uri.toString();
            String title = status.getTitle();
            listener.onVideoPreview(path, mediaItemUri, "status", title);
        }
    }
}
