/*
 * Plays the video file whose path arrives in the "video_file_path" extra. It starts playback at
 * once and restarts from the beginning on completion, so it loops. Tapping the video toggles
 * between pause and play, and the play icon is visible only while paused. A banner ad is loaded
 * into the card. Share sends the file through a FileProvider URI with a 1-second tap debounce. The
 * playback position is saved in onPause and restored with a seek in onResume.
 */
package com.fenrabex.gbapkfile.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.nativeads.BannerAdManager;

import com.fenrabex.gbapkfile.R;

import java.io.File;

public class OurSplitVideoPreviewActivity extends AppCompatActivity {
    public VideoView videoView;

    public OurSplitVideoPreviewActivity() {
        this.lastShareClickTime = 0L;
        this.savedPosition = 0;
    }

    public ImageView playIcon;
    public String videoPath;
    public long lastShareClickTime;
    public int savedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_split_video_preview);

        videoPath = getIntent().getStringExtra("video_file_path");
        videoView = findViewById(R.id.videoView);
        playIcon = findViewById(R.id.vv_Action_Play);

        videoView.setVideoPath(videoPath);
        videoView.start();

        View imgBack = findViewById(R.id.imageView4);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play icon marks the paused state, so each branch keeps it in step with
                // playback.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playIcon.setVisibility(View.VISIBLE);
                } else {
                    videoView.start();
                    playIcon.setVisibility(View.GONE);
                }
            }
        });

        RelativeLayout adCard = findViewById(R.id.cardBAnner);
        FrameLayout adFrame = findViewById(R.id.admobBanner);

        BannerAdManager.getInstance().loadBanner(this, adFrame, adCard);

        View shareBtn = findViewById(R.id.img_our_share);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // elapsedRealtime is monotonic and ignores wall-clock changes. For example, a last
                // tap at 10000 ms and a new one at 10600 ms differ by 600, under 1000, so the
                // second is ignored.
                if (now - lastShareClickTime < 1000) {
                    return;
                }
                lastShareClickTime = SystemClock.elapsedRealtime();

                File file = new File(videoPath);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The authority is the package name plus ".provider" and has to match a provider
                // declared for the app. getUriForFile throws if the file lies outside that
                // provider's configured paths.
                Uri uri = FileProvider.getUriForFile(
                        getApplicationContext(),
                        getApplicationContext().getApplicationContext().getPackageName() + ".provider",
                        file
                );
                // The wildcard type, together with the read-grant flag, lets any receiving app
                // open the content URI.
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "choseFile"));
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reloading the path and starting again makes the video loop, and hiding the icon
                // keeps it in the playing state.
                videoView.setVideoPath(videoPath);
                videoView.start();
                playIcon.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is read before pausing. onResume only seeks back to it and does not restart
        // playback, so the icon stays visible until the user taps.
        savedPosition = videoView.getCurrentPosition();
        if (videoView.isPlaying()) {
            videoView.pause();
            playIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.seekTo(savedPosition);
    }
}
