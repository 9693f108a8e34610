/*
 * Handles the save tap on a status picture row. The name it passes is the one
 * ImageShareClickListener later rebuilds to find the saved file.
 */
package app.adapters;

import android.view.View;

import app.media.MediaItem;

import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

/**
 * Image save: it hides download and shows share, then passes the URI and the target file name to
 * onPictureSave.
 */
public final class ImageStatusSaveClickListener implements View.OnClickListener {
    public final StatusPictureAdapter.StatusPictureViewHolder holder;
    public final MediaItem status;
    public final StatusPictureAdapter owner;

    public ImageStatusSaveClickListener(StatusPictureAdapter.StatusPictureViewHolder holder, StatusPictureAdapter owner, MediaItem status) {
        this.holder = holder;
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        // The buttons swap before the listener check, so the row shows share even when no listener
        // is set.
        holder.downloadButton.setVisibility(View.GONE);
        holder.shareButton.setVisibility(View.VISIBLE);
        StatusPictureAdapter.PictureItemClickListener listener = owner.listener;
        if (listener != null) {
            String mediaItemUri = status.uri.toString();
            // Name example: statusType "S" and title "p.jpg" give "S_p.jpg".
            listener.onPictureSave(mediaItemUri, OurStatusSaverActivity.statusType + "_" + status.getTitle());
        }
    }
}
