/*
 * Lists status pictures, each row with a Glide thumbnail, a download button and a share button. On
 * each bind it picks which button to show by scanning the app's save folder for a file named after
 * the current statusType and the item title, so a picture saved earlier offers sharing instead.
 * Thumbnail taps open a preview, and the button listeners get the adapter and the item, plus the
 * holder for saving. The hosting Activity is cast to PictureItemClickListener when holders are
 * created.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenrabex.gbapkfile.R
import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity
import com.bumptech.glide.Glide
import app.media.MediaItem
import utils.PackageUtils
import java.io.File
import java.util.Arrays

class StatusPictureAdapter(context: Activity, items: List<MediaItem>) : RecyclerView.Adapter<StatusPictureAdapter.StatusPictureViewHolder>() {
    var items: List<MediaItem>
    @JvmField
    var context: Context
    @JvmField
    var listener: PictureItemClickListener? = null

    init {
        this.items = items
        this.context = context
    }

    interface PictureItemClickListener {
        fun onPicturePreview(
            path: String,
            uri: String,
            type: String,
            title: String
        )

        fun onPictureSave(uri: String, savedName: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusPictureViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.our_staus_image_adapter, parent, false)
        // Throws ClassCastException if the Activity lacks the interface, and listener is null
        // before the first holder exists.
        listener = context as PictureItemClickListener?

        return StatusPictureViewHolder(view)
    }

    override fun onBindViewHolder(holder: StatusPictureViewHolder, position: Int) {

        val item = items[position]
        Glide.with(context).load(item.uri).into(holder.imageView)

        holder.imageView.setOnClickListener(ImagePreviewClickListener(this, item))

        // This is the expected saved file name: statusType "A" and title "x.jpg" give "A_x.jpg".
        // It is read at bind time, so rows bound after statusType changes match the new prefix.
        val fileName = OurStatusSaverActivity.statusType + "_" + item.title
        // Flags whether a saved copy exists; only the exact string "true" counts.
        var saved = "false"
        val mediaStorageDir: File
        // From Android 11 the folder is GbWaahtzPro inside the app's Android/media directory on
        // shared storage. Older versions use GbWaahtzPro in the public Downloads folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaStorageDir = File((Environment.getExternalStorageDirectory().toString() + "/Android/media/" + context.getApplicationContext()?.getPackageName().toString()) + "/GbWaahtzPro/")
            PackageUtils.handlePackageName(context.packageName)
        } else {
            mediaStorageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWaahtzPro")
        }
        // An already saved status shows the share button instead of the download button
        if (mediaStorageDir.exists()) {
            val mediaArray = mediaStorageDir.listFiles()
            // listFiles returns null when the path is not a readable directory, and that case or
            // an empty folder leaves saved as false.
            if (mediaArray != null && mediaArray.size > 0) {
                Arrays.sort(mediaArray)
                for (mediaFile in mediaArray) {
                    if (mediaFile.name == fileName) {
                        saved = "true"
                    }
                }
            }
        }
        // Both visibilities are set on every bind because holders are recycled and may still show
        // a previous row's state.
        if (saved == "true") {
            holder.downloadButton.visibility = View.GONE
            holder.shareButton.visibility = View.VISIBLE
        } else {
            holder.downloadButton.visibility = View.VISIBLE
            holder.shareButton.visibility = View.GONE
        }

        holder.shareButton.setOnClickListener( ImageShareClickListener(this, item))

        holder.downloadButton.setOnClickListener(ImageStatusSaveClickListener(holder, this, item))

    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class StatusPictureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView
        @JvmField
        var downloadButton: ImageView
        @JvmField
        var shareButton: ImageView

        init {
            imageView = view.findViewById<ImageView>(R.id.imgImage)!!
            downloadButton = view.findViewById<ImageView>(R.id.btnDownload)!!
            shareButton = view.findViewById<ImageView>(R.id.btnShare)!!
        }
    }

}
