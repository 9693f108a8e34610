/*
 * Lets the user pick a part length of 10, 20 or 30 seconds for one video, then starts the split
 * after an ad request. onCreate reads the video path, the duration in milliseconds and the file
 * name from the launching intent. It sizes the player to the video's orientation, starts looping
 * playback under audio focus and wires up the buttons. The length buttons keep the three selection
 * flags exclusive. The split button turns the chosen flag into milliseconds and hands it to
 * splitAfterAd. onDestroy gives up the audio focus.
 */
package com.fenrabex.gbapkfile.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;

import app.listeners.SplitterProcessAction;
import app.nativeads.AdUtil;
import app.nativeads.NativeAdHelper;
import utils.ScreenSizeHelper;

import java.io.File;

public class OurTimeSelectforSplitterActivity extends AppCompatActivity {
    public ImageView splitButton;
    public TextView tenSecButton, twentySecButton, thirtySecButton;
    public static final int NO_SELECTION = 0;

    /**
     * At most one flag is true at a time, and all start false. The split button only shows a
     * warning until a length button has set one.
     */
    public boolean tenSecSelected, twentySecSelected, thirtySecSelected = false;
    public String videoUrl;
    /**
     * Video length in milliseconds from the intent extra. It is 0 when the extra is missing, and
     * then every length button refuses.
     */
    public long duration;
    public String fileName;
    public MediaController mediaController;
    public VideoView videoView;
    public ImageView playButton;
    public ImageView backButton;
    public View constraintLayout;

    /**
     * Pauses playback and shows the play icon when another app takes the audio focus, for good or
     * for a while (ducking included). A gain is ignored.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK || focusChange == AudioManager.AUDIOFOCUS_LOSS
                    || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                videoView.pause();
                playButton.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    public void onBackPressed() {
        // Finishes the activity directly in place of the default back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_time_selectfor_splitter);
        backButton = findViewById(R.id.imageView4);
        videoView = findViewById(R.id.vv_Spliter);
        playButton = findViewById(R.id.vv_Action_Play);
        tenSecButton = findViewById(R.id.iv_10SecVideo);
        twentySecButton = findViewById(R.id.iv_20SecVideo);
        thirtySecButton = findViewById(R.id.iv_30SecVideo);
        constraintLayout = findViewById(R.id.constraintLayout3);
        LinearLayout bottom = findViewById(R.id.splitbtn);
        splitButton = findViewById(R.id.splt);
        // The sender must supply the extras under the keys VideoUrl, duration and fileName.
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("VideoUrl");
        duration = intent.getLongExtra("duration", 0);
        fileName = intent.getStringExtra("fileName");
        if (mediaController == null) {
            mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
        }
        NativeAdHelper.showNativeBannerAd(this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), 1);
        videoView.setVideoPath(videoUrl);
        videoView.requestFocus();
        // Width and height come from the file's metadata. A missing value makes Integer.valueOf
        // throw, which skips the resizing and keeps the layout's own size.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl);
            int width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            boolean isLandscape = false;
            // Only a width strictly greater than the height counts as landscape. For example,
            // 1280x720 is landscape and 720x720 is portrait.
            if (width > height) {
                isLandscape = true;
            }
            // Size the player to match the video's orientation
            if (isLandscape) {
                ScreenSizeHelper.init(this);
                ScreenSizeHelper.setSize(findViewById(R.id.vv_Spliter), 920, 500, true);
                ScreenSizeHelper.setSize(findViewById(R.id.constraintLayout3), 920, 500, true);
            } else {
                ScreenSizeHelper.init(this);
                ScreenSizeHelper.setSize(findViewById(R.id.vv_Spliter), 500, 1100, true);
                ScreenSizeHelper.setSize(findViewById(R.id.constraintLayout3), 500, 1100, true);
            }
        } catch (Exception e) {
        } finally {
            // Released whether or not an earlier line threw.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }


        // Focus is requested before playback starts, so the listener can pause the video when
        // another app takes the audio.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        videoView.start();
        playButton.setVisibility(View.GONE);
        // Playback restarts on completion, so the preview loops until it is paused.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });

        // Tapping the player area toggles between play and pause. It re-requests audio focus
        // first, so resumed playback holds focus again.
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setVisibility(View.VISIBLE);
                } else {
                    videoView.start();
                    playButton.setVisibility(View.GONE);
                }

            }
        });
        // mkdirs also creates any missing parent folders under the app's external files directory.
        File folder = new File(getExternalFilesDir("").toString() + "/AAA/" + "video" + "/");
        if (!folder.exists()) folder.mkdirs();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each length button accepts only when the video is strictly longer than its length. For
        // example, 10000 ms is refused here and 10001 ms is accepted. Accepting sets this flag,
        // clears the other two and shows the split button. It also highlights this button with
        // white text on the dark background and returns the others to black text on the bordered
        // style.
        tenSecButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (duration > 10000) {
                    splitButton.setVisibility(View.VISIBLE);
                    tenSecSelected = true;
                    twentySecSelected = false;
                    thirtySecSelected = false;
                    tenSecButton.setTextColor(getColor(R.color.white));
                    twentySecButton.setTextColor(getColor(R.color.black));
                    thirtySecButton.setTextColor(getColor(R.color.black));
                    twentySecButton.setBackground(getResources().getDrawable(R.drawable.blue_border));
                    thirtySecButton.setBackground(getResources().getDrawable(R.drawable.blue_border));
                    tenSecButton.setBackground(getResources().getDrawable(R.drawable.bg_curved_dark_blue));
                } else {
                    Toast.makeText(OurTimeSelectforSplitterActivity.this, "Video is Below 10sec", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same rule with a 20000 ms threshold. A 25 s video, for example, is accepted by the 10
        // and 20 buttons but refused by the 30 button.
        twentySecButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (duration > 20000) {
                    splitButton.setVisibility(View.VISIBLE);
                    tenSecSelected = false;
                    twentySecSelected = true;
                    thirtySecSelected = false;
                    twentySecButton.setTextColor(getColor(R.color.white));
                    thirtySecButton.setTextColor(getColor(R.color.black));
                    tenSecButton.setTextColor(getColor(R.color.black));
                    twentySecButton.setBackground(getResources().getDrawable(R.drawable.bg_curved_dark_blue));
                    thirtySecButton.setBackground(getResources().getDrawable(R.drawable.blue_border));
                    tenSecButton.setBackground(getResources().getDrawable(R.drawable.blue_border));
                } else {
                    Toast.makeText(OurTimeSelectforSplitterActivity.this, "Video is Below 20sec", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same rule with a 30000 ms threshold, so only videos longer than 30 s reach this
        // selection.
        thirtySecButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (duration > 30000) {
                    splitButton.setVisibility(View.VISIBLE);
                    tenSecSelected = false;
                    twentySecSelected = false;
                    thirtySecSelected = true;
                    thirtySecButton.setTextColor(getColor(R.color.white));
                    twentySecButton.setTextColor(getColor(R.color.black));
                    tenSecButton.setTextColor(getColor(R.color.black));
                    thirtySecButton.setBackground(getResources().getDrawable(R.drawable.bg_curved_dark_blue));
                    twentySecButton.setBackground(getResources().getDrawable(R.drawable.blue_border));
                    tenSecButton.setBackground(getResources().getDrawable(R.drawable.blue_border));
                } else {
                    Toast.makeText(OurTimeSelectforSplitterActivity.this, "Video is Below 30sec", Toast.LENGTH_SHORT).show();
                }
            }
        });

        splitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused first and the play icon is shown, so the screen matches the
                // paused state before the ad and the split.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setVisibility(View.VISIBLE);
                }
                // The value passed on is the part length in milliseconds. For example, 20 s gives
                // 20000.
                int partMillis = 0;
                if (tenSecSelected) {
                    partMillis = 10000;
                } else if (twentySecSelected) {
                    partMillis = 20000;
                } else if (thirtySecSelected) {
                    partMillis = 30000;
                } else {
                    // Reached only when no length button has been accepted, for example for a
                    // video of 10 s or less.
                    Toast.makeText(OurTimeSelectforSplitterActivity.this, "Please Select Seconds!", Toast.LENGTH_SHORT).show();
                    return;
                }
                splitAfterAd(OurTimeSelectforSplitterActivity.this, partMillis);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Gives up the audio focus requested in onCreate and on taps.
        ((AudioManager) getSystemService(AUDIO_SERVICE)).abandonAudioFocus(audioFocusListener);
        super.onDestroy();
    }

    /**
     * Passes a SplitterProcessAction to the ad request instead of splitting directly; the action
     * carries the activity and the part length in milliseconds.
     */
    public static void splitAfterAd(OurTimeSelectforSplitterActivity activity, int partMillis) {
        AdUtil.getInstance().requestAd(activity, new SplitterProcessAction(activity, partMillis));
    }
}
