/*
 * Touch listener shared through one INSTANCE; it asks the parent not to intercept touches so the
 * touched view keeps the gesture.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrabex.gbapkfile.activity.OurTextRepeaterActivity;

public final class ScrollTouchListener implements View.OnTouchListener {
    public static final ScrollTouchListener INSTANCE = new ScrollTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The request is made on every event, and returning false still lets the view handle the
        // event; only ACTION_SCROLL releases the parent and consumes the event.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        int action = motionEvent.getAction();
        if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        }
        return false;
    }
}
