package app.adapters;

import android.view.View;

import app.media.MediaItem;

import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

/**
 * Save tap: it swaps the download button for share at once, then reports the share through the
 * owner's listener.
 */
public final class StatusSaveClickListener implements View.OnClickListener {
    public final StatusVideoAdapter.StatusVideoViewHolder holder;
    public final MediaItem status;
    public final StatusVideoAdapter owner;

    public StatusSaveClickListener(StatusVideoAdapter.StatusVideoViewHolder holder, StatusVideoAdapter owner, MediaItem status) {
        this.holder = holder;
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        StatusVideoAdapter.StatusVideoViewHolder statusSaveClickListener_holder = this.holder;
        StatusVideoAdapter owner = this.owner;
        MediaItem media_item = this.status;
        // The buttons switch even when no listener is set.
        statusSaveClickListener_holder.downloadButton.setVisibility(View.GONE);
        statusSaveClickListener_holder.shareButton.setVisibility(View.VISIBLE);
        StatusVideoAdapter.VideoItemClickListener videoItemClickListenerStatusVideoAdapter_listener = owner.listener;
        if (videoItemClickListenerStatusVideoAdapter_listener != null) {
            String mediaItemUri = media_item.uri.toString();
            StringBuilder sb = new StringBuilder();
            // Name is statusType + "_" + title, for example prefix "S" and "a.mp4" give
            // "S_a.mp4".
            sb.append(OurStatusSaverActivity.statusType);
            sb.append('_');
            sb.append(media_item.getTitle());
            videoItemClickListenerStatusVideoAdapter_listener.onVideoShare(mediaItemUri, sb.toString());
        }
    }
}
