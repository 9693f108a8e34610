/*
 * Displays saved videos as thumbnails that Glide loads from each MediaItem's uri, and sends
 * thumbnail taps to a SavedStatusClickListener built with the adapter and the item. The hosting
 * Activity must implement SavedVideoItemClickListener, because onCreateViewHolder casts it to that
 * interface and stores it in listener.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenrabex.gbapkfile.R
import com.bumptech.glide.Glide
import app.media.MediaItem

class SavedVideoAdapter(context: Activity, items: List<MediaItem>) : RecyclerView.Adapter<SavedVideoAdapter.SavedVideoViewHolder>() {

    var items: List<MediaItem>
    var context: Context
    @JvmField
    var listener: SavedVideoItemClickListener? = null

    init {
        this.items = items
        this.context = context
    }

    interface SavedVideoItemClickListener {
        fun onSavedVideoClick(link: String, path: String, mediaStoreSavePath: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedVideoViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.our_saved_video_adapter, parent, false)
        // Runs for every new holder, and an Activity that lacks the interface throws
        // ClassCastException here.
        listener = context as SavedVideoItemClickListener?

        return SavedVideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: SavedVideoViewHolder, position: Int) {

        val item = items[position]
        Glide.with(context).load(item.uri).into(holder.imageView)

        // Set on each bind, so a recycled holder's old listener, tied to its previous item, is
        // replaced.
        holder.imageView.setOnClickListener(SavedStatusClickListener(this, item))

    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SavedVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            imageView = view.findViewById<ImageView>(R.id.imgImage)!!
        }
    }
}
