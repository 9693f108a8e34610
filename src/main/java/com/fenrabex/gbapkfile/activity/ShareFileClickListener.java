/*
 * Shares the video at a fixed position in the split adapter's list. It wraps the file in a
 * FileProvider content URI and opens a send chooser that grants read permission on it.
 */
package com.fenrabex.gbapkfile.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.media.VideoInfo;

public class ShareFileClickListener implements View.OnClickListener {
    public final OurSplittingProcessActivity.VideoListAdapter adapter;
    public final int position;

    public ShareFileClickListener(OurSplittingProcessActivity.VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoInfo videoInfo = adapter.videoList.get(position);
        // The stored URI string is read back as a plain file path, so videoUri must hold an
        // absolute path, as LoadVideoFileTask stores it.
        File oldFile = new File(videoInfo.videoUri.toString());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus .provider and must match the app's declared
        // provider. getUriForFile throws for a file outside its configured paths.
        Uri oldFileUri = FileProvider.getUriForFile(adapter.context, adapter.context.getApplicationContext().getPackageName() + ".provider", oldFile);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, oldFileUri);
        adapter.context.startActivity(Intent.createChooser(shareIntent, "choseFile"));
    }
}
