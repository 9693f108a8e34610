package app.adapters;

import android.view.View;

import app.media.MediaItem;

/**
 * Sends the path, the URI and the source "saved" to the saved-video listener.
 */
public final class SavedStatusClickListener implements View.OnClickListener {
    public final SavedVideoAdapter owner;
    public final MediaItem status;

    public SavedStatusClickListener(SavedVideoAdapter owner, MediaItem status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        SavedVideoAdapter savedStatusClickListener_owner = this.owner;
        MediaItem savedStatusClickListener_status = this.status;
        SavedVideoAdapter.SavedVideoItemClickListener savedVideoItemClickListenerSavedVideoAdapter_listener = savedStatusClickListener_owner.listener;
        // A null listener makes the tap a no-op.
        if (savedVideoItemClickListenerSavedVideoAdapter_listener != null) {
            String pathString = savedStatusClickListener_status.getPath().toString();
            String mediaItemUri = savedStatusClickListener_status.uri.toString();
            savedVideoItemClickListenerSavedVideoAdapter_listener.onSavedVideoClick(pathString, mediaItemUri, "saved");
        }
    }
}
