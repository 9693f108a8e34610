/*
 * Handles two taps picked by kind: showing a fixed category on the quotes screen, or asking for
 * confirmation before a delete on the status preview screen. The delete path builds a custom popup
 * and leaves the deletion to DeleteStatusClickListener, while No goes to DismissClickListener.
 */
package app.listeners

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fenrabex.gbapkfile.activity.OurQuotesCaptionActivity
import com.fenrabex.gbapkfile.activity.OurStatusPreviewActivity
import app.ui.binding.CustomPopupBinding

/**
 * Kind 0 must come with OurQuotesCaptionActivity and any other kind with OurStatusPreviewActivity,
 * or the cast fails on tap.
 */
class StatusClickListener(activity: AppCompatActivity, val kind: Int) : View.OnClickListener {
    val target: Any = activity

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as OurQuotesCaptionActivity).showCategory(7)
            }
            else -> {
                val previewActivity = target as OurStatusPreviewActivity

                val builder = AlertDialog.Builder(previewActivity)
                val systemService = previewActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                val binding = CustomPopupBinding.inflate(systemService as LayoutInflater)
                binding.titleText.text = "Delete"
                binding.descriptionText.text = "Are you sure to delete?"
                binding.positiveText.text = "Yes"
                binding.negativeText.text = "No"
                builder.setView(binding.rootView)
                val dialog = builder.create()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Nothing is deleted by this tap; only the Yes button's listener, given the dialog
                // and the activity, acts on the delete.
                binding.positiveText.setOnClickListener(DeleteStatusClickListener(dialog, previewActivity))
                binding.negativeText.setOnClickListener(DismissClickListener(dialog, 1))
                dialog.show()
            }
        }
    }
}
