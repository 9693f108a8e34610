/*
 * Handles a tap on a split video item by requesting an ad from the adapter's owner with a
 * VideoPreviewCallback built from this holder and the item's position.
 */
package com.fenrabex.gbapkfile.activity;

import android.view.View;

import app.listeners.VideoPreviewCallback;
import app.nativeads.AdUtil;

public class VideoListHolder implements View.OnClickListener {

    public final OurSplittingProcessActivity.VideoListAdapter adapter;
    public final int position;

    public VideoListHolder(OurSplittingProcessActivity.VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        AdUtil.getInstance()
                .requestAd(adapter.owner, new VideoPreviewCallback(this, position));
    }
}
