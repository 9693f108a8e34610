/*
 * Click handler whose untyped host and argument change type with the action code. Action 0 treats
 * them as an alert dialog and the direct-chat activity, and dismisses the dialog before opening
 * chat with the "com.whatsapp.w4b" id. Any other value treats them as the quick-copy adapter and
 * one of its view holders. It shares that row's label text, throttled by the adapter's
 * lastClickTime and debounceMillis fields.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.adapters.QuickCopyAdapter;

import com.fenrabex.gbapkfile.activity.OurDirectChatActivity;

public final class MultiClickListener implements View.OnClickListener {
    public final Object host;
    public final Object arg;
    public final int action;
    /**
     * Nothing is checked here; the casts in onClick throw if the pair does not match the action.
     */
    public MultiClickListener(Object host, Object arg, int action) {
        this.action = action;
        this.host = host;
        this.arg = arg;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) host;
                OurDirectChatActivity activity = (OurDirectChatActivity) arg;
                dialog.dismiss();
                activity.openChat("com.whatsapp.w4b");
                break;
            }
            default: {
                QuickCopyAdapter adapter = (QuickCopyAdapter) host;
                QuickCopyAdapter.QuickCopyViewHolder holder = (QuickCopyAdapter.QuickCopyViewHolder) arg;
                long now = System.currentTimeMillis();
                // Ignore repeated clicks within the click interval.
                if (now - adapter.lastClickTime >= adapter.debounceMillis) {
                    adapter.lastClickTime = now;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", holder.label.getText().toString());
                    // The chooser is started from the adapter's stored context rather than from an
                    // activity reference.
                    adapter.context.startActivity(Intent.createChooser(intent, "share_using"));
                }
            }
        }
    }
}
