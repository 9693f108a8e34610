/*
 * Copies the tapped row's label text to the system clipboard as plain text and confirms with a
 * short toast. The last accepted tap time is read and written on the owning QuickCopyAdapter, so
 * all listeners built for one adapter share one debounce window.
 */
package app.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

class CopyTextClickListener(
    val owner: QuickCopyAdapter,
    val holder: QuickCopyAdapter.QuickCopyViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - owner.lastClickTime >= owner.debounceMillis) {
            // Stamped before copying, so a tap whose copy fails still starts the cooldown.
            owner.lastClickTime = now
            try {
                val clipboard = owner.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", holder.label.text.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    owner.context,
                    "Text copied successfully.",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
            }
        }
    }
}
