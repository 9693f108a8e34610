/*
 * Forwards a tap on one status picture to whatever listener its adapter holds at the moment of the
 * tap. A listener set or cleared after the row was bound therefore takes effect, and with no
 * listener the tap does nothing.
 */
package app.adapters;

import android.view.View;

import app.media.MediaItem;

/**
 * Image tap: calls onPicturePreview with path, URI, "status" and the title.
 */
public final class ImagePreviewClickListener implements View.OnClickListener {
    public final StatusPictureAdapter owner;
    public final MediaItem status;

    public ImagePreviewClickListener(StatusPictureAdapter owner, MediaItem status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        // This is read on every click rather than stored at construction, so it follows later
        // changes to the adapter's field.
        StatusPictureAdapter.PictureItemClickListener listener = owner.listener;
        if (listener != null) {
            String path = status.getPath().toString();
            String mediaItemUri = status.uri.toString();
            String title = status.getTitle();
            listener.onPicturePreview(path, mediaItemUri, "status", title);
        }
    }
}
