package com.fenrabex.gbapkfile.activity;

import app.listeners.ProcessRetryRunnable;

/**
 * Reports one part's cut from the worker thread to the splitting screen, through the UI-thread
 * tasks. filePath is the part this listener reports for (the output folder for the cancel dialog).
 */
public class SplitListener {
    public final OurSplittingProcessActivity owner;
    public final String filePath;

    public SplitListener(OurSplittingProcessActivity owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    public void onProgress(double fraction) {
        // Called on the worker thread, so the progress update is posted to the UI thread.
        owner.runOnUiThread(new ProgressUpdateTask(this, fraction));
    }

    /**
     * Lists the finished part, then cuts the next one or, after the last, shows "share all".
     * currentPart only changes on the UI thread, after SplitDoneTask has shown the counter.
     */
    public void onDone() {
        owner.runOnUiThread(new SplitDoneTask(this));
        // Posted after SplitDoneTask from the same thread, so it runs after the finished part is
        // listed.
        owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // currentPart equal to totalParts means the last part is done.
                if (owner.currentPart < owner.totalParts) {
                    owner.currentPart++;
                    owner.startProcess();
                } else {
                    new ShowShareAllTask(SplitListener.this).run();
                }
            }
        });
    }

    public void onError(Exception e) {
        // The exception is not passed on. Only this listener goes to the retry task.
        owner.runOnUiThread(new ProcessRetryRunnable(this, 0));
    }
}
