/*
 * Collects status .mp4 videos from the messaging apps' status sources and shows one app's group in
 * a two-column grid. onCreateView stores the views and host activity in companion fields, fills
 * the shared videoFiles list, then calls updateVideoList. On Android 11 and above it reads status
 * entries already held by OurStatusSaverActivity; older versions scan the .Statuses folders
 * directly. updateVideoList keeps the entries whose path belongs to the app chosen by statusType
 * and builds a new adapter or shows the empty-state views. onResume only notifies the adapter, so
 * the list is rebuilt only when the view is recreated.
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
import app.adapters.StatusVideoAdapter
import app.media.FileHelper
import app.media.MediaItem
import com.fenrabex.gbapkfile.R
import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity
import java.io.File
import java.util.ArrayList
import java.util.Arrays

class OurFragmentVideo : Fragment() {
    companion object {
        /**
         * Set in onCreateView before updateVideoList first runs there. The adapter and layout
         * manager are built with it.
         */
        lateinit var Ouractivity: Activity
        val emptyFragment: OurFragmentVideo? = null
        var noDataText: TextView? = null
        var recyclerView: RecyclerView? = null
        var adapter: StatusVideoAdapter? = null
        var noDataImage: ImageView? = null
        /**
         * Shared across fragment instances. It is cleared and refilled in onCreateView and read by
         * updateVideoList.
         */
        var videoFiles: MutableList<MediaItem> = ArrayList()

        @JvmStatic
        fun updateVideoList() {
            val filteredList: MutableList<MediaItem> = ArrayList()
            // STATUS_NORMAL selects the first app's group. Any other value selects the business
            // group.
            if (OurStatusSaverActivity.statusType == "STATUS_NORMAL") {
                for (item in videoFiles) {
                    // The match is on a whole path segment, ignoring case. For example,
                    // .../WhatsApp/Media/.Statuses/a.mp4 contains /whatsapp/, while .../WhatsApp
                    // Business/Media/... has a space after the name and does not, so the two
                    // groups never overlap.
                    if (item.file.absolutePath.contains("/Whatsapp/", ignoreCase = true)) {
                        filteredList.add(item)
                    }
                }
            } else {
                for (item in videoFiles) {
                    if (item.file.absolutePath.contains("/Whatsapp Business/", ignoreCase = true)) {
                        filteredList.add(item)
                    }
                }
            }
            // An empty result hides the grid and shows the no-data views. The adapter field keeps
            // whatever value it had before.
            if (filteredList.isEmpty()) {
                noDataText!!.visibility = View.VISIBLE
                noDataImage!!.visibility = View.VISIBLE
                recyclerView!!.visibility = View.GONE
            } else {
                noDataImage!!.visibility = View.GONE
                noDataText!!.visibility = View.GONE
                recyclerView!!.visibility = View.VISIBLE


                // Each non-empty call replaces the adapter and layout manager instead of updating
                // the old adapter's data.
                adapter = StatusVideoAdapter(Ouractivity, filteredList)
                // Initialize RecyclerView and its adapter
                val gridLayoutManager = GridLayoutManager(Ouractivity, 2)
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
        Ouractivity = requireActivity()


        // selectedApp picks which held lists are read: both, wa or wb. Any other value leaves
        // videoFiles empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            videoFiles.clear()
            if (OurStatusSaverActivity.selectedApp == "both") {
                // A null or empty list is skipped. With both selected, one missing list still lets
                // the other app's videos through.
                if (OurStatusSaverActivity.whatsappStatuses != null && OurStatusSaverActivity.whatsappStatuses!!.isNotEmpty()) {

                    for (statusEntry in OurStatusSaverActivity.whatsappStatuses!!) {
                        val file: File
                        // An entry that resolveFile cannot map is skipped.
                        file = FileHelper.resolveFile(
                            requireContext(),
                            statusEntry.uri
                        ) ?: continue
                        // Only names ending in lowercase .mp4 count, so other entries in the same
                        // status list are ignored.
                        if (file.name.endsWith(".mp4")) {
                            // The item keeps the entry's own Uri, not a file Uri. The resolved
                            // File supplies the name and the path that updateVideoList filters on.
                            val mediaItem = MediaItem(file, file.name, file.path, statusEntry.uri)
                            videoFiles.add(mediaItem)
                        }
                    }
                }
                if (OurStatusSaverActivity.businessStatuses != null && OurStatusSaverActivity.businessStatuses!!.isNotEmpty()) {
                    for (statusEntry in OurStatusSaverActivity.businessStatuses!!) {
                        val file: File
                        // A failed resolution skips only this entry, as in the first loop.
                        file = FileHelper.resolveFile(
                            requireContext(),
                            statusEntry.uri
                        ) ?: continue
                        if (file.name.endsWith(".mp4")) {
                            val mediaItem = MediaItem(file, file.name, file.path,statusEntry.uri)
                            videoFiles.add(mediaItem)
                        }
                    }
                }
            } else if (OurStatusSaverActivity.selectedApp == "wa") {
                if (OurStatusSaverActivity.whatsappStatuses != null && OurStatusSaverActivity.whatsappStatuses!!.isNotEmpty()) {
                    for (statusEntry in OurStatusSaverActivity.whatsappStatuses!!) {
                        val file: File
                        file = FileHelper.resolveFile(
                            requireContext(),
                            statusEntry.uri
                        ) ?: continue
                        if (file.name.endsWith(".mp4")) {
                            val mediaItem = MediaItem(file, file.name, file.path,statusEntry.uri)
                            videoFiles.add(mediaItem)
                        }
                    }
                }
            } else if (OurStatusSaverActivity.selectedApp == "wb") {
                if (OurStatusSaverActivity.businessStatuses != null && OurStatusSaverActivity.businessStatuses!!.isNotEmpty()) {
                    for (statusEntry in OurStatusSaverActivity.businessStatuses!!) {
                        val file: File
                        file = FileHelper.resolveFile(
                            requireContext(),
                            statusEntry.uri
                        ) ?: continue
                        if (file.name.endsWith(".mp4")) {
                            val mediaItem = MediaItem(file, file.name, file.path,statusEntry.uri)
                            videoFiles.add(mediaItem)
                        }
                    }
                }

            }
            // Runs before the view is returned, so the companion views assigned above must already
            // be set.
            updateVideoList()
        } else {
            videoFiles.clear()
            //WhatsApp
            var file: File
            // Each app has two candidate locations. The folder under the storage root is tried
            // first, and the Android/media one is used only when the first does not exist.
            var path =
                Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
            file = File(
                Environment.getExternalStorageDirectory().toString() + File.separator + "WhatsApp/Media/.Statuses"
            )
            if (!file.exists()) {
                file = File(path)
            }
            // If neither folder exists, nothing is added for this app.
            if (file.exists()) {
                // listFiles gives null for an unreadable directory, and the size check also skips
                // an empty folder.
                val files = file.listFiles()
                if (files != null && files.size > 0) {
                    // Sorted by File's natural order, which compares full paths, so files within
                    // one folder come out in name order.
                    Arrays.sort(files)
                    for (mediaFile in files) {
                        if (mediaFile.name.endsWith(".mp4")) {
                            val mediaItem = MediaItem(
                                mediaFile,
                                mediaFile.name,
                                mediaFile.absolutePath,
                                Uri.fromFile(mediaFile)
                            )
                            videoFiles.add(mediaItem)
                        }
                    }
                }
            }

            // WhatsApp Business
            path =
                Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
            file = File(
                Environment.getExternalStorageDirectory()
                    .toString() + File.separator + "WhatsApp Business/Media/.Statuses"
            )

            // Uses the same fallback order as the first app: the root-level folder first, then the
            // Android/media path.
            if (!file.exists()) {
                file = File(path)
            }
            if (file.exists()) {
                val files = file.listFiles()
                if (files != null && files.size > 0) {
                    Arrays.sort(files)
                    for (mediaFile in files) {
                        if (mediaFile.name.endsWith(".mp4")) {
                            val mediaItem = MediaItem(
                                mediaFile,
                                mediaFile.name,
                                mediaFile.absolutePath,
                                Uri.fromFile(mediaFile)
                            )
                            videoFiles.add(mediaItem)
                        }
                    }
                }
            }
            // Videos from the first directory are added before the business ones. updateVideoList
            // then keeps one group according to statusType.
            updateVideoList()
        }

        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Only notifies the existing adapter. videoFiles is not rescanned here, so new statuses
        // appear only after onCreateView runs again.
        adapter?.notifyDataSetChanged()
    }


}
