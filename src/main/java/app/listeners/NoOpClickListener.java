/*
 * Click listener that ignores every click. The single shared INSTANCE can be used wherever a
 * listener is required but no action is wanted.
 */
package app.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
        // Intentionally does nothing.
    }
}
