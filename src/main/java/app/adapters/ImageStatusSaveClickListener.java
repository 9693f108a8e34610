package app.adapters;

import android.view.View;

import app.media.MediaItem;

import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

/**
 * Image save: it hides download and shows share, then passes the URI and the target file name to
 * onPictureClick.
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
        StatusPictureAdapter.StatusPictureViewHolder imageStatusSaveClickListener_holder = this.holder;
        StatusPictureAdapter owner = this.owner;
        MediaItem statused = this.status;
        imageStatusSaveClickListener_holder.downloadButton.setVisibility(View.GONE);
        imageStatusSaveClickListener_holder.shareButton.setVisibility(View.VISIBLE);
        StatusPictureAdapter.PictureItemClickListener pictureItemClickListenerStatusPictureAdapter_listener = owner.listener;
        if (pictureItemClickListenerStatusPictureAdapter_listener != null) {
            // Despite the name, this holds the URI and not the file path.
            String pathString = statused.uri.toString();
            // Name format is prefix + "_" + title, the same one the share step looks up.
            pictureItemClickListenerStatusPictureAdapter_listener.onPictureClick(pathString, OurStatusSaverActivity.statusType + "_" + statused.getTitle());
        }
    }
}
