/*
 * Switches the owner from the first-part progress layout to the main one and queues a
 * LoadVideoFileTask for the listener's output file. It then sets the part counter to
 * current/total, for example 2/5.
 */
package com.fenrabex.gbapkfile.activity;

import android.view.View;

public class SplitDoneTask implements Runnable {
    public final SplitListener parent;


    @Override
    public void run() {
        parent.owner.firstProgressLayout.setVisibility(View.GONE);
        parent.owner.progressLayout.setVisibility(View.VISIBLE);
        parent.owner.runOnUiThread(new LoadVideoFileTask(parent.owner, parent.filePath));
        parent.owner.partCounter.setText(parent.owner.currentPart + "/" + parent.owner.totalParts);
    }

    public SplitDoneTask(SplitListener parent) {
        this.parent = parent;
    }
}
