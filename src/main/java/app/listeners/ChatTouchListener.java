package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenrabex.gbapkfile.activity.OurDirectChatActivity;

public final class ChatTouchListener implements View.OnTouchListener {
    public final OurDirectChatActivity activity;
    public ChatTouchListener(OurDirectChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        // While the message field has focus, keep the parent from stealing its touch events.
        if (activity.getBinding().messageEdit.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // A scroll (ACTION_SCROLL after ACTION_MASK) hands interception
            // back to the parent and is consumed. Other events return false, so the view still
            // handles them.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
                handled = true;
            }
        }
        return handled;
    }
}
