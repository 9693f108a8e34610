package app.adapters;

import android.view.View;

import app.media.MediaItem;

/**
 * Despite the name, this calls onVideoDownload with the path, URI, source "status" and title.
 */
public final class StatusShareClickListener implements View.OnClickListener {
    public final MediaItem status;
    public final StatusVideoAdapter owner;

    public StatusShareClickListener(StatusVideoAdapter owner, MediaItem status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        StatusVideoAdapter statusShareClickListener_owner = this.owner;
        MediaItem statusShareClickListener_status = this.status;
        StatusVideoAdapter.VideoItemClickListener videoItemClickListenerStatusVideoAdapter_listener = statusShareClickListener_owner.listener;
        if (videoItemClickListenerStatusVideoAdapter_listener != null) {
            String pathString = statusShareClickListener_status.getPath().toString();
            String mediaItemUri = statusShareClickListener_status.uri.toString();
            String folderName = statusShareClickListener_status.getTitle();
            // Nothing happens when the owner has no listener.
            videoItemClickListenerStatusVideoAdapter_listener.onVideoDownload(pathString, mediaItemUri, "status", folderName);
        }
    }
}
