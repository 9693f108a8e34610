/*
 * Opens the split-video preview for the video at a fixed position in the holder's adapter list. It
 * passes the position, the video URI as a string and the video title as extras.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurSplitVideoPreviewActivity;
import com.fenrabex.gbapkfile.activity.VideoListHolder;

public final class VideoPreviewCallback implements ResultCallback {
    public final VideoListHolder holder;
    public final int position;

    public VideoPreviewCallback(final VideoListHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onResult(final String result) {
        final Intent intent = new Intent(this.holder.adapter.context, OurSplitVideoPreviewActivity.class);
        intent.putExtra("position", this.position);
        // The list is read when the callback runs, not at construction. If the list has since
        // shrunk below position + 1 entries, get throws IndexOutOfBoundsException.
        intent.putExtra("video_file_path", this.holder.adapter.videoList.get(this.position).videoUri.toString());
        intent.putExtra("SplitterVideoNM", this.holder.adapter.videoList.get(this.position).videoTitle);
        // The new-task flag is added to every launch; Android requires it when startActivity is
        // called on a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.holder.adapter.owner.startActivity(intent);
    }
}
