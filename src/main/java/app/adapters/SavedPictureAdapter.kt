/*
 * Displays saved pictures as thumbnails that Glide loads from each MediaItem's uri. Each bind
 * attaches a new click listener that holds the adapter and the item. Each time a view holder is
 * created, the hosting context is cast to SavedPictureItemClickListener and stored in listener.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.DialogClickListener
import com.fenrabex.gbapkfile.R
import com.bumptech.glide.Glide
import app.media.MediaItem

/**
 * Grid adapter for already saved pictures; taps go through DialogClickListener.
 */
class SavedPictureAdapter(context: Activity, items: List<MediaItem>) : RecyclerView.Adapter<SavedPictureAdapter.SavedPictureViewHolder>() {

    var items: List<MediaItem>
    var context: Context
    @JvmField
    var listener: SavedPictureItemClickListener? = null

    init {
        this.items = items
        this.context = context
    }

    interface SavedPictureItemClickListener {
        fun onSavedPictureClick(link: String, path: String, mediaStoreSavePath: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedPictureViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.our_saved_image_adapter, parent, false)
        // A non-null context that does not implement the interface makes this cast throw
        // ClassCastException, and listener stays null until the first holder is created.
        listener = context as SavedPictureItemClickListener?

        return SavedPictureViewHolder(view)
    }

    override fun onBindViewHolder(holder: SavedPictureViewHolder, position: Int) {

        val item = items[position]
        Glide.with(context).load(item.uri).into(holder.imageView)

        // The 1 passed here is handed to DialogClickListener along with the item.
        holder.imageView.setOnClickListener(DialogClickListener(this, item, 1))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SavedPictureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            // The layout must contain imgImage, otherwise the !! assertion throws while the holder
            // is built.
            imageView = view.findViewById<ImageView>(R.id.imgImage)!!
        }
    }
}
