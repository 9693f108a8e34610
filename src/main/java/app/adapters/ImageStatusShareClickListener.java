package app.adapters;

import android.view.View;

import app.media.MediaItem;

/**
 * Despite the name, this calls onPictureDownload with path, URI, "status" and the title as the
 * folder name.
 */
public final class ImageStatusShareClickListener implements View.OnClickListener {
    public final StatusPictureAdapter owner;
    public final MediaItem status;

    public ImageStatusShareClickListener(StatusPictureAdapter owner, MediaItem status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        StatusPictureAdapter imageStatusShareClickListener_owner = this.owner;
        MediaItem imageStatusShareClickListener_statused = this.status;
        StatusPictureAdapter.PictureItemClickListener pictureItemClickListenerStatusPictureAdapter_listener = imageStatusShareClickListener_owner.listener;
        // Nothing is sent unless the owner's listener is set.
        if (pictureItemClickListenerStatusPictureAdapter_listener != null) {
            String pathString = imageStatusShareClickListener_statused.getPath().toString();
            String mediaItemUri = imageStatusShareClickListener_statused.uri.toString();
            String folderName = imageStatusShareClickListener_statused.getTitle();
            pictureItemClickListenerStatusPictureAdapter_listener.onPictureDownload(pathString, mediaItemUri, "status", folderName);
        }
    }
}
