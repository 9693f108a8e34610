/*
 * Ends the splitting on the UI thread: it hides the progress layout, marks the adapter as
 * finished, redraws all items and shows the share-all button.
 */
package com.fenrabex.gbapkfile.activity;

import android.view.View;

import com.fenrabex.gbapkfile.R;

public class ShowShareAllTask implements Runnable {
    public final SplitListener parent;

    @Override
    public void run() {
        parent.owner.progressLayout.setVisibility(View.GONE);
        parent.owner.videoAdapter.splitFinished = true;
        parent.owner.videoAdapter.notifyDataSetChanged();
        parent.owner.findViewById(R.id.shareALL).setVisibility(View.VISIBLE);
    }

    public ShowShareAllTask(SplitListener parent) {
        this.parent = parent;
    }
}
