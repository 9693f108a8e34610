/*
 * Handles the confirm tap on the cancel dialog: it flags any running split job as cancelled while
 * either progress layout is visible, closes the owning activity, deletes its output path and
 * dismisses the dialog.
 */
package com.fenrabex.gbapkfile.activity;

import android.view.View;

import java.io.File;

public class FinishSplitClickListener implements View.OnClickListener {
    public final SplitListener parent;

    @Override
    public void onClick(View v) {
        // The flag is set only when a progress layout is showing and a job exists, so a null job
        // is skipped.
        if (((parent.owner.progressLayout.getVisibility() == View.VISIBLE) || (parent.owner.firstProgressLayout.getVisibility() == View.VISIBLE)) && parent.owner.splitHelper.currentJob != null) {
            parent.owner.splitHelper.currentJob.cancelled = true;
        }
        parent.owner.finish();
        parent.owner.deleteOutput(new File(parent.owner.outputPath));
        parent.owner.cancelDialog.dismiss();
    }

    public FinishSplitClickListener(SplitListener parent) {
        this.parent = parent;
    }
}
