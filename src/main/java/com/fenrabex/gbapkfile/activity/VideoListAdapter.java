package com.fenrabex.gbapkfile.activity;

import android.view.View;

import app.listeners.VideoSplitterAction;
import app.nativeads.AdUtil;

/**
 * Click listener for one row. It passes the ad call a VideoSplitterAction bound to this row's
 * position.
 */
public class VideoListAdapter implements View.OnClickListener {
    public final OurVideoSelectforSplitterActivity.VideoAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view) {
        // owner is the enclosing activity instance of the inner VideoAdapter, passed to AdUtil as
        // the host.
        AdUtil.getInstance().requestAd(adapter.owner, new VideoSplitterAction(this, position));
    }

    public VideoListAdapter(OurVideoSelectforSplitterActivity.VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
