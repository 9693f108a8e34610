/*
 * Opens one media file from the intent extras "path", "uri", "type" and "title" and shows it full
 * screen. A ".mp4" uri plays in the VideoView and any other uri is loaded into the ImageView by
 * Glide. The "type" extra then decides whether download or delete is visible, and share is left as
 * the layout sets it. Every button and the video view get a listener built with this activity, so
 * those listener classes work on its public fields and on the binding that getBinding() returns.
 */
package com.fenrabex.gbapkfile.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.listeners.ActionClickListener;
import app.listeners.DispatchClickListener;
import app.listeners.ShareMediaClickListener;
import app.listeners.StatusClickListener;
import app.listeners.StatusPreviewCompletionListener;
import app.listeners.StatusPreviewToggleClickListener;
import app.ui.binding.StatusPreviewBinding;

import java.io.File;

/**
 * One status or saved copy full screen: a picture through Glide, or a video that a tap pauses and
 * resumes. A status ("type" "status") can be saved and shared; a saved copy ("saved") can be
 * shared and deleted.
 */
public class OurStatusPreviewActivity extends AppCompatActivity {
    public String source;
    public String ourUri;
    public String fileName;
    public String filePath;
    private StatusPreviewBinding binding;

    /**
     * The binding is private, so this getter is how code outside the class reaches the preview
     * views.
     */
    public StatusPreviewBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StatusPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        filePath = getIntent().getStringExtra("path");
        ourUri = getIntent().getStringExtra("uri");
        source = getIntent().getStringExtra("type");
        fileName = getIntent().getStringExtra("title");
        // Saved items come without a title; their file name is the last part of the path.
        if (fileName == null && filePath != null) {
            // For example, a path ending in "/Saved/clip.mp4" gives "clip.mp4". A missing path
            // leaves fileName null.
            fileName = new File(filePath).getName();
        }

        binding.progressView.setVisibility(View.GONE);
        // The "uri" extra must be present, since endsWith is called on it. The check is
        // case-sensitive: "a.mp4" plays as video, while "a.MP4" or "a.jpg" goes to Glide.
        if (ourUri.endsWith(".mp4")) {
            binding.imageView.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.VISIBLE);
            binding.playIcon.setVisibility(View.GONE);
            binding.videoView.setVideoURI(Uri.parse(ourUri));
            binding.videoView.setOnCompletionListener(new StatusPreviewCompletionListener(this));
            binding.videoView.start();
        } else {
            binding.videoView.setVisibility(View.GONE);
            binding.playIcon.setVisibility(View.GONE);
            Glide.with(this).load(Uri.parse(ourUri)).into(binding.imageView);
        }
        // equals is called on the literal, so a missing "type" falls into the else branch and
        // shows delete.
        if ("status".equals(source)) {
            binding.downloadButton.setVisibility(View.VISIBLE);
            binding.deleteButton.setVisibility(View.GONE);
        } else {
            binding.downloadButton.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.VISIBLE);
        }

        binding.backButton.setOnClickListener(new DispatchClickListener(this, 1));
        binding.downloadButton.setOnClickListener(new ActionClickListener(this, 1));
        binding.shareButton.setOnClickListener(new ShareMediaClickListener(this, 1));
        binding.deleteButton.setOnClickListener(new StatusClickListener(this, 1));
        binding.videoView.setOnClickListener(new StatusPreviewToggleClickListener(this, 1));
        binding.playIcon.setOnClickListener(new StatusPreviewToggleClickListener(this, 1));
    }
}
