/*
 * Lists .mp4 videos from one app-specific folder and shows the ones whose file name starts with
 * the current status type in a two-column grid. onCreateView stores the inflated views and the
 * host activity in companion fields. onResume then rescans the folder into the shared videoFiles
 * list, reverses it and calls updateVideoList, which either builds a new adapter or shows the
 * empty-state views. The views live in the companion object, so updateVideoList works only after
 * onCreateView has run; before that the lateinit activity and the !! view reads throw.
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
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SavedVideoAdapter
import app.media.MediaItem
import utils.PackageUtils
import com.fenrabex.gbapkfile.R
import com.fenrabex.gbapkfile.activity.OurSavedStatusActivity
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import app.media.FileNameComparator

class OurFragmentSavedVideo : Fragment() {
    companion object {
        /**
         * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var activity: Activity
        val emptyFragment: OurFragmentSavedVideo? = null
        var noDataText: TextView? = null
        var recyclerView: RecyclerView? = null
        var adapter: SavedVideoAdapter? = null
        var noDataImage: ImageView? = null
        /**
         * Holds the unfiltered scan result. onResume clears and refills it, and updateVideoList
         * only reads it.
         */
        var videoFiles: MutableList<MediaItem> = ArrayList()

        @JvmStatic
        fun updateVideoList() {
            // A new list is built on each call, so later calls never change the list handed to an
            // earlier adapter.
            val filteredList: MutableList<MediaItem> = ArrayList()
            if (OurSavedStatusActivity.statusType == "STATUS_NORMAL") {
                for (item in videoFiles) {
                    // This is a case-insensitive prefix test on statusType plus an underscore. For
                    // example, with statusType STATUS_NORMAL, status_normal_01.mp4 is kept and
                    // other.mp4 is dropped.
                    if (item.file.name.startsWith(OurSavedStatusActivity.statusType + "_", ignoreCase = true)) {
                        filteredList.add(item)
                    }
                }
            } else {
                for (item in videoFiles) {
                    if (item.file.name.startsWith(OurSavedStatusActivity.statusType + "_", ignoreCase = true)) {
                        filteredList.add(item)
                    }
                }
            }
            // When nothing matches, the grid is hidden and the no-data text and image are shown
            // instead.
            if (filteredList.isEmpty()) {
                noDataText!!.visibility = View.VISIBLE
                noDataImage!!.visibility = View.VISIBLE
                recyclerView!!.visibility = View.GONE

            } else {
                noDataText!!.visibility = View.GONE
                noDataImage!!.visibility = View.GONE
                recyclerView!!.visibility = View.VISIBLE


                // Every non-empty call creates a new adapter and layout manager rather than
                // updating the existing adapter's data.
                adapter = SavedVideoAdapter(activity, filteredList)
                // Initialize RecyclerView and its adapter
                val gridLayoutManager = GridLayoutManager(activity, 2)
                gridLayoutManager.orientation = RecyclerView.VERTICAL

                recyclerView!!.layoutManager = gridLayoutManager
                recyclerView!!.adapter = adapter

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_video, container, false)
        @SuppressLint("CommitPrefEdits") val editor =
            requireContext().getSharedPreferences("GbWaahtzPro", Context.MODE_MULTI_PROCESS).edit()
        // Companion fields are overwritten by each new view, so updateVideoList always targets the
        // most recently created fragment's views.
        recyclerView = view.findViewById<View>(R.id.rvVideo) as RecyclerView
        noDataText = view.findViewById(R.id.txtNoData)
        noDataImage = view.findViewById(R.id.v_nodata)

        OurFragmentSavedVideo.activity = requireActivity()
        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        var DIRECTORY: File

        // On Android 11 and above, the folder is under the app's own Android/media directory.
        // Older versions use a folder in public Downloads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val videoPath =  Environment.getExternalStorageDirectory().toString() + "/Android/media/" + requireContext().applicationContext?.packageName + "/GbWaahtzPro/"
            val PACKAGE = requireActivity().packageName
            PackageUtils.handlePackageName(PACKAGE)

            DIRECTORY = File(videoPath)

        } else {

            DIRECTORY = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWaahtzPro")
        }

        // The result of mkdirs is ignored, so the exists check below decides whether the scan
        // runs.
        if (!DIRECTORY.exists()) {
            DIRECTORY.mkdirs()
        }

        if (DIRECTORY.exists()) {
            // The grid is made visible first. updateVideoList hides it again if no item passes its
            // filter.
            noDataImage?.visibility = View.GONE
            noDataText?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            // listFiles returns null when the path is not a readable directory, so both uses below
            // check for null.
            val allfiles = DIRECTORY.listFiles()
            if (allfiles != null) {
                Arrays.sort(allfiles, FileNameComparator.INSTANCE)
            }
            // The list is cleared only when the folder exists. Otherwise the previous scan stays
            // in videoFiles.
            videoFiles.clear()

            if (allfiles != null && allfiles.size > 0) {
                for (mediaFile in allfiles) {
                    val fileName = mediaFile.absolutePath
                    // The suffix test is case-sensitive, so a file ending in .MP4 is skipped.
                    if (fileName.endsWith(".mp4")) {
                        val mediaItem = MediaItem(mediaFile, mediaFile.name, mediaFile.absolutePath, Uri.fromFile(mediaFile))
                        videoFiles.add(mediaItem)

                    }
                }
            }
        }

        // Flips the FileNameComparator order from the listing above before filtering.
        Collections.reverse(videoFiles)

        // Rebuilds the grid from the refreshed list. The notify below then reaches whichever
        // adapter the field holds.
        updateVideoList()
        adapter?.notifyDataSetChanged()
    }
}
