/*
 * Loads mp4 entries from MediaStore on a background thread, then hands them on the UI thread to
 * the inner VideoAdapter. The adapter fills a two-column grid, with a Glide thumbnail, the title
 * and an mm:ss duration for each item. The loading dialog shown in onCreate is dismissed only
 * after the list is set, so it stays up while the permission prompt is open. loadVideoList runs
 * from onCreate when the permission is already held, and otherwise from
 * onRequestPermissionsResult.
 */
package com.fenrabex.gbapkfile.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrabex.gbapkfile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.media.LoadingDialog;
import app.media.VideoInfo;

/**
 * Lists the device's mp4 videos (MediaStore) in a two-column grid; a tap opens the time selection
 * after an ad request.
 */
public class OurVideoSelectforSplitterActivity extends AppCompatActivity {
    /**
     * When loading finishes this list is replaced, not filled, and the adapter holds the same list
     * object.
     */
    public ArrayList<VideoInfo> videoList = new ArrayList<>();
    public RecyclerView recyclerView;
    public VideoAdapter videoAdapter;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_video_selectfor_splitter);
        findViewById(R.id.imageView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.rv_videos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        // Reading the device's videos needs this permission; asked for once, the list loads either way.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_VIDEO" : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadVideoList();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        loadVideoList();
    }

    public void loadVideoList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The MediaStore query runs off the UI thread, and only its result is passed back.
                final ArrayList<VideoInfo> videos = loadVideos();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The query can finish after the screen is closed. Returning here keeps
                        // the adapter and the dialog from being touched on a destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        videoList = videos;
                        // A fresh adapter is built on every load, so a second call replaces the
                        // whole grid.
                        videoAdapter = new VideoAdapter(OurVideoSelectforSplitterActivity.this, videoList);
                        recyclerView.setAdapter(videoAdapter);
                        loadingDialog.dialog.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * mp4 only, newest first: the splitter handles mp4. videoUri holds the plain file path. No
     * provider or no permission gives an empty list.
     */
    public ArrayList<VideoInfo> loadVideos() {
        ArrayList<VideoInfo> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        // try-with-resources closes the cursor even when an exception is thrown. The selection
        // argument binds "video/mp4" to the placeholder.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Video.Media.MIME_TYPE + "=?", new String[]{"video/mp4"}, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // query may return null, so the null check also ends the loop.
            while (cursor != null && cursor.moveToNext()) {
                VideoInfo info = new VideoInfo();
                // Column indices 0, 1 and 2 follow the projection order: DATA, DISPLAY_NAME,
                // DURATION.
                info.videoUri = Uri.parse(cursor.getString(0));
                info.videoTitle = cursor.getString(1);
                info.duration = cursor.getLong(2);
                videos.add(info);
            }
        } catch (Exception e) {
        }
        // An exception in the middle of the loop keeps the rows already added, so the list can be
        // partial rather than empty.
        return videos;
    }

    /**
     * Binds each VideoInfo to an item_video_select row. The list passed in is kept as it is, and
     * its size is the item count.
     */
    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
        public final OurVideoSelectforSplitterActivity owner;
        public final Context context;
        public final ArrayList<VideoInfo> videos;

        public VideoAdapter(OurVideoSelectforSplitterActivity owner, ArrayList<VideoInfo> videos) {
            this.owner = owner;
            // The owner activity also serves as the Context for inflating rows and for Glide.
            this.context = owner;
            this.videos = videos;
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final ImageView thumb;
            public final TextView title, duration;

            public Holder(View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.iv_thumb);
                title = itemView.findViewById(R.id.tv_title);
                duration = itemView.findViewById(R.id.tv_duration);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_video_select, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            VideoInfo video = videos.get(position);
            // videoUri was parsed from a plain path, so its string form is that path and Glide
            // loads the file directly.
            Glide.with(context).load(new File(video.videoUri.toString())).into(holder.thumb);
            holder.title.setText(video.videoTitle);
            // Duration is in milliseconds. For 125000 ms this gives 125 s, shown as "02:05".
            // Minutes are not carried into hours, so 3725 s gives "62:05".
            long seconds = video.duration / 1000;
            holder.duration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            // A new VideoListAdapter is created on every bind, with this adapter and the row's
            // position.
            holder.itemView.setOnClickListener(new VideoListAdapter(this, position));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
