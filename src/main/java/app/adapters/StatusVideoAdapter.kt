/*
 * Lists status videos, each row with a Glide thumbnail and either a download or a share button. On
 * every bind it picks the button by looking in the app's save folder for a file named statusType,
 * an underscore and the item title. A match means the video was already saved, so only sharing is
 * offered. Thumbnail taps go to VideoPreviewClickListener, and the download listener also gets the
 * holder. The hosting Activity is cast to VideoItemClickListener when holders are created.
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

class StatusVideoAdapter(context: Activity, items: List<MediaItem>) : RecyclerView.Adapter<StatusVideoAdapter.StatusVideoViewHolder>() {

    var items: List<MediaItem>
    @JvmField
    var context: Context
    @JvmField
    var listener: VideoItemClickListener? = null

    init {
        this.items = items
        this.context = context
    }

    interface VideoItemClickListener {
        fun onVideoSave(uri: String, savedName: String)

        fun onVideoPreview(
            path: String,
            uri: String,
            type: String,
            title: String
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusVideoViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.our_staus_video_adapter, parent, false)
        // The cast throws ClassCastException for an Activity without the interface, and listener
        // is null until this first runs.
        listener = context as VideoItemClickListener?

        return StatusVideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: StatusVideoViewHolder, position: Int) {

        val item = items[position]
        Glide.with(context).load(item.uri).into(holder.imageView)

        holder.imageView.setOnClickListener(VideoPreviewClickListener(this, item))

        // statusType is read at bind time, so with statusType "B" and title "v.mp4" the file to
        // match is "B_v.mp4".
        val videoName = OurStatusSaverActivity.statusType + "_" + item.title
        // Only the exact string "true" marks the video as saved.
        var saved = "false"
        val mediaStorageDir: File
        // Android 11 and later look in Android/media/<package>/GbWaahtzPro on shared storage, and
        // earlier versions look in Downloads/GbWaahtzPro.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaStorageDir = File((Environment.getExternalStorageDirectory().toString() + "/Android/media/" + context.getApplicationContext()?.getPackageName().toString()) + "/GbWaahtzPro/")
            PackageUtils.handlePackageName(context.packageName)
        } else {
            mediaStorageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWaahtzPro")
        }
        // An already saved status shows the share button instead of the download button
        if (mediaStorageDir.exists()) {
            val mediaArray = mediaStorageDir.listFiles()
            // A missing, unreadable or empty folder leaves saved as false, so the download button
            // shows.
            if (mediaArray != null && mediaArray.size > 0) {
                Arrays.sort(mediaArray)
                for (mediaFile in mediaArray) {
                    if (mediaFile.name == videoName) {
                        saved = "true"
                    }
                }
            }
        }
        // Each branch sets both buttons because a recycled holder keeps whatever visibility its
        // previous row left.
        if (saved == "true") {
            holder.downloadButton.visibility = View.GONE
            holder.shareButton.visibility = View.VISIBLE
        } else {
            holder.downloadButton.visibility = View.VISIBLE
            holder.shareButton.visibility = View.GONE
        }

        holder.downloadButton.setOnClickListener(StatusSaveClickListener(
            holder, this, item))
        holder.shareButton.setOnClickListener(VideoShareClickListener(
            this, item))

    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class StatusVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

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
