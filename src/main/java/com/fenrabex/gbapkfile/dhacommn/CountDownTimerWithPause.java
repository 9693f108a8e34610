package com.fenrabex.gbapkfile.dhacommn;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A count-down timer that can be paused and resumed, ticking on the main looper: onTick every
 * countDownInterval ms (first tick at start), onFinish when the time is up.
 */
public abstract class CountDownTimerWithPause {
    private static final int MSG = 1;

    private long stopTimeInFuture;
    private long millisInFuture;
    private final long countdownInterval;
    private long pauseTimeRemaining;
    private final boolean runAtStart;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Holds the same lock as create(), so a tick never runs while create() is setting the
            // timer up.
            synchronized (CountDownTimerWithPause.this) {
                long millisLeft = timeLeft();
                if (millisLeft <= 0) {
                    cancel();
                    onFinish();
                } else if (millisLeft < countdownInterval) {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // Takes the time onTick took off the next delay. Example: interval 1000,
                    // onTick takes 2300 ms, so the delay goes -1300, then -300, then 700. Missed
                    // ticks are skipped, not caught up.
                    long delay = countdownInterval - (SystemClock.elapsedRealtime() - lastTickStart);
                    while (delay < 0) {
                        delay += countdownInterval;
                    }
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

    public CountDownTimerWithPause(long millisOnTimer, long countDownInterval, boolean runAtStart) {
        this.millisInFuture = millisOnTimer;
        this.countdownInterval = countDownInterval;
        this.runAtStart = runAtStart;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /** Sets the timer up (paused, full time left) and starts it when runAtStart is set. */
    public final synchronized CountDownTimerWithPause create() {
        // With zero or negative time it finishes at once. pauseTimeRemaining stays 0, so the timer
        // counts as running and resume() does nothing.
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            pauseTimeRemaining = millisInFuture;
        }
        if (runAtStart) {
            resume();
        }
        return this;
    }

    /** Stops ticking and keeps the time left. */
    public void pause() {
        if (isRunning()) {
            // With no time left this stores 0, and the timer still counts as running.
            pauseTimeRemaining = timeLeft();
            cancel();
        }
    }

    /** Goes on with the time left at pause(). */
    public void resume() {
        if (isPaused()) {
            millisInFuture = pauseTimeRemaining;
            stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
            // Sent without delay, so the first tick comes at once.
            handler.sendMessage(handler.obtainMessage(MSG));
            pauseTimeRemaining = 0;
        }
    }

    public boolean isPaused() {
        return pauseTimeRemaining > 0;
    }

    public boolean isRunning() {
        // Anything not paused counts as running, including before create() and after onFinish.
        return !isPaused();
    }

    public long timeLeft() {
        if (isPaused()) {
            return pauseTimeRemaining;
        }
        long left = stopTimeInFuture - SystemClock.elapsedRealtime();
        return left < 0 ? 0 : left;
    }

    /** Drops the pending tick; the state (paused or not) stays. */
    public final void cancel() {
        // Does not change pauseTimeRemaining, so after onFinish the timer still counts as running
        // with 0 left.
        handler.removeMessages(MSG);
    }
}
