/*
 * Adds one video file to the owning activity's list and shows it in a two-column grid; it touches
 * views, so it must run on the UI thread. It hides the error and first-progress views and shows
 * the main progress layout. It then builds a VideoInfo from the file's name and absolute path. The
 * adapter is created on the first call and refreshed on later ones.
 */
package com.fenrabex.gbapkfile.activity;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;

import app.media.VideoInfo;

public class LoadVideoFileTask implements Runnable {
    public final OurSplittingProcessActivity activity;
    public final String filePath;


    @Override
    public void run() {
        try {
            activity.errorView.setVisibility(View.GONE);
            activity.firstProgressLayout.setVisibility(View.GONE);
            activity.progressLayout.setVisibility(View.VISIBLE);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            File file1 = new File(filePath);
            String name = file1.getName();
            String path = file1.getAbsolutePath();
            // A failure while reading metadata does not stop the item from being added, and the
            // retriever is released either way.
            try {
                retriever.setDataSource(file1.getPath());
                double duration = Double.parseDouble(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

            } catch (Exception e) {
            } finally {
                retriever.release();
            }
            VideoInfo vi = new VideoInfo();
            vi.videoTitle = name;
            vi.videoUri = Uri.parse(path);
            activity.videoList.add(vi);
            // The first file sets up the layout manager and the adapter. Later files reuse the
            // same adapter over the shared list and redraw all items.
            if (activity.videoAdapter == null) {
                activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                activity.videoAdapter = activity.new VideoListAdapter(activity, activity.videoList);
                activity.recyclerView.setAdapter(activity.videoAdapter);
            } else {
                activity.videoAdapter.videoList = activity.videoList;
                activity.videoAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Reached when any outer step throws; items added before the failure stay in the list.
            activity.errorView.setVisibility(View.VISIBLE);
        }
    }

    public LoadVideoFileTask(OurSplittingProcessActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }
}
