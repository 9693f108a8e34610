/*
 * Result callback that moves from OurTimeSelectforSplitterActivity to OurSplittingProcessActivity
 * and ignores the result string. It sends the activity's fileName, videoUrl and duration, plus the
 * increase value fixed at construction, as extras.
 */
package app.listeners;

import android.content.Intent;

import callbacks.ResultCallback;

import com.fenrabex.gbapkfile.activity.OurSplittingProcessActivity;
import com.fenrabex.gbapkfile.activity.OurTimeSelectforSplitterActivity;

public final class SplitterProcessAction implements ResultCallback {
    public final OurTimeSelectforSplitterActivity activity;
    /**
     * Set once in the constructor and sent unchanged under the "increase" key.
     */
    public final int increase;

    @Override
    public final void onResult(String value) {
        OurTimeSelectforSplitterActivity ourTimeSelectforSplitterActivity = this.activity;
        int increase = this.increase;
        // The activity's fields are read when the callback runs, not when it is built, so values
        // set in between are the ones sent.
        Intent intent = new Intent(ourTimeSelectforSplitterActivity, OurSplittingProcessActivity.class);
        intent.putExtra("fileName", ourTimeSelectforSplitterActivity.fileName);
        intent.putExtra("increase", increase);
        intent.putExtra("VideoUrl", ourTimeSelectforSplitterActivity.videoUrl);
        intent.putExtra("duration", ourTimeSelectforSplitterActivity.duration);
        ourTimeSelectforSplitterActivity.startActivity(intent);
    }

    public SplitterProcessAction(OurTimeSelectforSplitterActivity ourTimeSelectforSplitterActivity, int increase) {
        this.activity = ourTimeSelectforSplitterActivity;
        this.increase = increase;
    }
}
