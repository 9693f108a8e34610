/*
 * Handles two kinds of click, chosen by the action code. Code 0 switches the quotes screen to
 * category 4. Any other code toggles video playback on the status preview and keeps the play
 * icon's visibility in step with it.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.activity.OurQuotesCaptionActivity;
import com.fenrabex.gbapkfile.activity.OurStatusPreviewActivity;

public final class StatusPreviewToggleClickListener implements View.OnClickListener {
    // selects which of the bundled click handlers runs
    public final int action;
    public final Object activity;

    /**
     * The activity is stored untyped and cast on click, to OurQuotesCaptionActivity for code 0 and
     * to OurStatusPreviewActivity otherwise. A mismatch throws ClassCastException.
     */
    public StatusPreviewToggleClickListener(final AppCompatActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                final OurQuotesCaptionActivity quotesActivity = (OurQuotesCaptionActivity) this.activity;
                quotesActivity.showCategory(4);
                break;
            default:
                final OurStatusPreviewActivity preview = (OurStatusPreviewActivity) this.activity;
                // toggles playback and shows the play icon only while paused
                ImageView playIcon;
                int visibility;
                // isPlaying picks the branch: a playing video is paused and the icon shown, and
                // any non-playing state starts playback and hides the icon.
                if (preview.getBinding().videoView.isPlaying()) {
                    preview.getBinding().videoView.pause();
                    playIcon = preview.getBinding().playIcon;
                    visibility = View.VISIBLE;
                } else {
                    preview.getBinding().videoView.start();
                    playIcon = preview.getBinding().playIcon;
                    visibility = View.GONE;
                }
                // GONE, unlike INVISIBLE, also removes the icon from layout while the video plays.
                playIcon.setVisibility(visibility);
                break;
        }
    }
}
