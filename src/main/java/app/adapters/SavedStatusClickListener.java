/*
 * Forwards a tap on a saved video row to the adapter's listener, passing the item's path and URI
 * as strings.
 */
package app.adapters;

import android.view.View;

import app.media.MediaItem;

public final class SavedStatusClickListener implements View.OnClickListener {
    public final SavedVideoAdapter owner;
    public final MediaItem status;

    public SavedStatusClickListener(SavedVideoAdapter owner, MediaItem status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        SavedVideoAdapter.SavedVideoItemClickListener listener = owner.listener;
        if (listener != null) {
            String path = status.getPath().toString();
            String mediaItemUri = status.uri.toString();
            // The fixed "saved" tag goes as the third argument. Nothing happens when no listener
            // is set.
            listener.onSavedVideoClick(path, mediaItemUri, "saved");
        }
    }
}
