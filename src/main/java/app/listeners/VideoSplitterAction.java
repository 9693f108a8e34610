/*
 * Result callback that opens OurTimeSelectforSplitterActivity for one video of the adapter's list,
 * passing that video's URI as text under VideoUrl and its duration. It ignores the result string.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurTimeSelectforSplitterActivity;
import com.fenrabex.gbapkfile.activity.VideoListAdapter;

public final class VideoSplitterAction implements ResultCallback {
    public final VideoListAdapter adapter;
    public final int position;

    @Override
    public final void onResult(String value) {
        VideoListAdapter videoListAdapter = this.adapter;
        int position = this.position;
        Intent intent = new Intent(videoListAdapter.adapter.context, OurTimeSelectforSplitterActivity.class);
        // The entry is looked up by position when the callback runs, so the extras describe
        // whatever video sits at that index then.
        intent.putExtra("VideoUrl", videoListAdapter.adapter.videos.get(position).videoUri.toString());
        intent.putExtra("duration", videoListAdapter.adapter.videos.get(position).duration);
        // FLAG_ACTIVITY_NEW_TASK lets the adapter's context start an activity even when that
        // context is not itself an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        videoListAdapter.adapter.context.startActivity(intent);
    }

    public VideoSplitterAction(VideoListAdapter videoListAdapter, int position) {
        this.adapter = videoListAdapter;
        this.position = position;
    }
}
