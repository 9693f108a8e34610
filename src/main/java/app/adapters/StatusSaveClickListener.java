/*
 * Handles the save tap on a status video row. It swaps download for share and hands the item's URI
 * and target file name to the adapter's listener. VideoShareClickListener rebuilds the same name
 * to find the saved copy.
 */
package app.adapters;

import android.view.View;

import app.media.MediaItem;

import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity;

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
        // The buttons swap before the listener check, so the row shows share even with no
        // listener.
        holder.downloadButton.setVisibility(View.GONE);
        holder.shareButton.setVisibility(View.VISIBLE);
        // The listener is read from the adapter at tap time, so one set after binding still gets
        // the event.
        StatusVideoAdapter.VideoItemClickListener listener = owner.listener;
        if (listener != null) {
            String mediaItemUri = status.uri.toString();
            StringBuilder sb = new StringBuilder();
            // Name is statusType + "_" + title, for example prefix "S" and "a.mp4" give
            // "S_a.mp4".
            sb.append(OurStatusSaverActivity.statusType);
            sb.append('_');
            sb.append(status.getTitle());
            listener.onVideoSave(mediaItemUri, sb.toString());
        }
    }
}
