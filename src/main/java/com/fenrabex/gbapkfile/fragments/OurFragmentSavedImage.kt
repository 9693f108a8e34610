/*
 * Shows status images saved into the app's own folder, in a two-column grid. Each onResume makes
 * sure the folder exists and lists its .jpg and .jpeg files into the shared savedList in
 * FileDateComparator order. It then reverses that order and calls showFilteredList.
 * showFilteredList keeps only files whose names start with OurSavedStatusActivity.statusType
 * followed by an underscore, then either builds a new adapter or shows the placeholder. The views
 * and list live in the companion object and are set in onCreateView, which must run before
 * onResume uses them.
 */
package com.fenrabex.gbapkfile.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SavedPictureAdapter
import app.media.MediaItem
import utils.PackageUtils
import com.fenrabex.gbapkfile.R
import com.fenrabex.gbapkfile.activity.OurSavedStatusActivity
import comparators.FileDateComparator
import java.io.File
import java.util.Arrays

class OurFragmentSavedImage : Fragment() {


    companion object {
        lateinit var ourActivity: Activity
        var adapter: SavedPictureAdapter? = null
        var recyclerView: RecyclerView? = null
        var noDataText: TextView? = null
        /**
         * Rebuilt on each onResume; filtering copies matches into a new list and leaves this one
         * whole.
         */
        var savedList: MutableList<MediaItem> = mutableListOf()
        var noDataImage: ImageView? = null

        @SuppressLint("NewApi")
        @JvmStatic
        fun showFilteredList() {
            // Keeps files whose name starts with statusType plus "_", ignoring case. For example,
            // "STATUS_NORMAL" keeps "status_normal_42.jpg".
            val temp: MutableList<MediaItem> = mutableListOf()
            if (OurSavedStatusActivity.statusType == "STATUS_NORMAL") {
                savedList.forEach {
                    if (it.file.name.startsWith(
                            "${OurSavedStatusActivity.statusType}_",
                            true
                        )
                    ) {
                        temp.add(it)
                    }
                }
            } else {
                savedList.forEach {
                    if (it.file.name.startsWith(
                            "${OurSavedStatusActivity.statusType}_",
                            true
                        )
                    ) {
                        temp.add(it)
                    }
                }
            }
            // A missing or empty folder, or one with no name matching the prefix, ends here with
            // the placeholder shown.
            if (temp.isEmpty()) {
                noDataText!!.visibility = View.VISIBLE
                noDataImage!!.visibility = View.VISIBLE
                recyclerView!!.visibility = View.GONE
            } else {
                noDataImage!!.visibility = View.GONE
                noDataText!!.visibility = View.GONE
                recyclerView!!.visibility = View.VISIBLE
                // A new adapter is made on each call, so the grid reflects the list built in the
                // same onResume.
                adapter = SavedPictureAdapter(ourActivity, temp)
                val layoutManager = GridLayoutManager(ourActivity, 2)
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
                recyclerView!!.layoutManager = layoutManager
                recyclerView!!.adapter = adapter
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_image, container, false)

        val prefs = context!!.getSharedPreferences("GbWaahtzPro", Context.MODE_MULTI_PROCESS)
        val editor = prefs.edit()

        // These assignments point the shared companion fields at this view, so showFilteredList
        // updates whichever instance was created last.
        recyclerView = view.findViewById<View>(R.id.rvImage) as RecyclerView
        noDataText = view.findViewById(R.id.txtNoData)
        noDataImage= view.findViewById(R.id.v_nodata)
        ourActivity = requireActivity()

        return view
    }

    override fun onResume() {
        super.onResume()
        val path: File
        // From Android 11 on, saves are read from a GbWaahtzPro folder under
        // Android/media/<package name>; older versions use a GbWaahtzPro folder inside the public
        // Downloads directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            path = File(
                Environment.getExternalStorageDirectory().toString() +
                        "/Android/media/" +
                        requireContext().applicationContext?.packageName +
                        "/GbWaahtzPro/"
            )
            path.let { PackageUtils.handlePackageName(context!!.packageName) }
        } else {
            path = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "GbWaahtzPro"
            )
        }

        // create this folder if not exist
        if (!path.exists()) {
            // mkdirs also creates missing parents; if it fails, the exists check below is false
            // and nothing is listed.
            path.mkdirs()
        }

        // if folder exists
        if (path.exists()) {
            // Shows the grid up front; showFilteredList below switches to the placeholder when
            // nothing matches.
            noDataText?.visibility = View.GONE
            noDataImage?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            // --get the list of images in the folder
            val list = path.listFiles()
            // listFiles gives null when the folder cannot be read, so both the sort and the loop
            // below check for it.
            if (list != null) {
                Arrays.sort(list, FileDateComparator())
            }
            // Clearing before refilling keeps a repeated onResume from adding the same files
            // twice.
            if (savedList.isNotEmpty()) savedList.clear()

            if (list != null) {
                if (list.isNotEmpty()) {
                    for (file in list) {
                        // Matches only .jpg and .jpeg, case-sensitively, so .png files in the
                        // folder are not listed here.
                        if (file.absolutePath.endsWith(".jpg") || file.absolutePath.endsWith(".jpeg")) {
                            val mediaItem = MediaItem(
                                file,
                                file.name,
                                file.absolutePath,
                                Uri.fromFile(file)
                            )
                            savedList.add(mediaItem)
                        }
                    }
                }
            }
        }
        // Reverses the order FileDateComparator produced before the filter copies items out.
        savedList.reverse()
        showFilteredList()
        adapter?.notifyDataSetChanged()
    }
}
