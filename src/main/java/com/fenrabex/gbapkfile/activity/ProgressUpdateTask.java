/*
 * Pushes a split progress fraction to the owner's progress bars on the UI thread, scaling it by
 * 100 into a whole percentage.
 */
package com.fenrabex.gbapkfile.activity;

public class ProgressUpdateTask implements Runnable {
    public final SplitListener parent;
    public final double progress;


    @Override
    public void run() {
        // The first part reports to its own progress bar
        if (parent.owner.currentPart == 1) {
            // The cast truncates, so a progress of 0.456 shows as 45.
            parent.owner.firstProgressBar.setProgress((int) (progress * 100));
        } else {
            parent.owner.progressBar.setProgress((int) (progress * 100));
        }
    }

    public ProgressUpdateTask(SplitListener parent, double progress) {
        this.parent = parent;
        this.progress = progress;
    }
}
