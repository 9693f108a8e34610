/*
 * Shows WhatsApp and WhatsApp Business status images in a two-column grid. When the view is
 * created, the shared mediaList is filled with .png and .jpg items. Below Android 11 they come
 * from status folders on external storage; from Android 11 on they come from the URI lists held by
 * OurStatusSaverActivity. Both loaders end in showFilteredList, which picks items by folder name
 * according to OurStatusSaverActivity.statusType, then either builds a new adapter or shows the
 * empty placeholder. The list, views and adapter live in the companion object, so every instance
 * shares them, and showFilteredList needs onCreateView to have set them first.
 */
package com.fenrabex.gbapkfile.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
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
import app.adapters.StatusPictureAdapter
import app.media.FileHelper
import app.media.MediaItem
import com.fenrabex.gbapkfile.R
import com.fenrabex.gbapkfile.activity.OurStatusSaverActivity
import java.io.File

class OurFragmentImage : Fragment() {

    /**
     * Static state shared by all instances; each onCreateView reassigns the view fields, so they
     * point at the most recently created view.
     */
    companion object {
        /**
         * Reading this lateinit before onCreateView has set it throws
         * UninitializedPropertyAccessException, so showFilteredList cannot run earlier.
         */
        lateinit var ourActivity: Activity
        var adapter: StatusPictureAdapter? = null
        var recyclerView: RecyclerView? = null
        var noDataText: TextView? = null
        /**
         * Holds the unfiltered items of both apps; each loader clears it first, and
         * showFilteredList copies matches out of it without changing it.
         */
        var mediaList: MutableList<MediaItem> = mutableListOf()
        var noDataImage: ImageView? = null

        @SuppressLint("NewApi")
        @JvmStatic
        fun showFilteredList() {
            // temp becomes the adapter's data, so mediaList stays whole and can be filtered again
            // with another statusType.
            val temp: MutableList<MediaItem> = mutableListOf()
            // Both filters must agree. With selectedApp "wa" and a statusType other than
            // STATUS_NORMAL, every item is dropped and the placeholder shows.
            if (OurStatusSaverActivity.statusType == "STATUS_NORMAL") {
                mediaList.forEach {
                    // The match ignores case, so "/Whatsapp/" is found in both
                    // .../WhatsApp/Media/.Statuses and .../com.whatsapp/WhatsApp/Media/.Statuses.
                    // It is not found in a Business path, where the name is followed by a space
                    // instead of a slash.
                    if (it.file.absolutePath.contains("/Whatsapp/", true)) {
                        temp.add(it)
                    }
                }
            } else {
                mediaList.forEach {
                    if (it.file.absolutePath.contains("/Whatsapp Business/", true)) {
                        temp.add(it)
                    }
                }
            }
            // These !! calls throw if onCreateView has not yet assigned the views.
            if (temp.isEmpty()) {
                noDataText!!.visibility = View.VISIBLE
                noDataImage!!.visibility = View.VISIBLE
                recyclerView!!.visibility = View.GONE
            } else {
                noDataImage!!.visibility = View.GONE
                noDataText!!.visibility = View.GONE
                recyclerView!!.visibility = View.VISIBLE
                // A fresh adapter and layout manager are made on every call, so the grid always
                // shows the latest filter result and the previous adapter is dropped.
                adapter = StatusPictureAdapter(ourActivity, temp)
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

        recyclerView = view.findViewById<View>(R.id.rvImage) as RecyclerView
        noDataText = view.findViewById(R.id.txtNoData)
        noDataImage = view.findViewById(R.id.v_nodata)
        // Must be set before either loader runs, because both end in showFilteredList, which
        // builds the adapter with it.
        ourActivity = requireActivity()
        // Android 11 (API 30) and up read the URI lists; older versions scan folders directly. Any
        // exception while loading is caught, and the inflated view is still returned.
        try {
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.R){
                loadStatusFromUris()
            }else{
                loadStatusFiles()
            }

        }catch (e:Exception){

        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Only redraws the current grid; new files on disk are picked up when the view is created
        // again.
        adapter?.notifyDataSetChanged()
    }

    /**
     * For each installed app this finds its .Statuses folder and appends the .png and .jpg files
     * to mediaList in path order, WhatsApp items before Business ones, then filters.
     */
    fun loadStatusFiles() {

        // Clear previous list

        mediaList.clear()
        // Access package manager to check WhatsApp installation
        val pm: PackageManager = requireContext().applicationContext.packageManager

        // Check if WhatsApp is installed
        val whatsappExists = try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is what marks the app as not installed.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        // Scan WhatsApp statuses if installed
        if (whatsappExists) {
            val waMediaPath = Environment.getExternalStorageDirectory().absolutePath +
                    "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
            var waFile = File(
                Environment.getExternalStorageDirectory().toString() +
                        File.separator +
                        "WhatsApp/Media/.Statuses"
            )
            // Fall back to the folder under Android/media when the legacy one is missing
            if (!waFile.exists()) {
                waFile = File(waMediaPath)
            }

            if (waFile.exists()) {
                // listFiles returns null when the directory cannot be read; isNullOrEmpty treats
                // that like an empty folder.
                val list = waFile.listFiles()
                if (!list.isNullOrEmpty()) {
                    list.sort() // Sort files by path
                    for (file in list) {
                        // The suffix test is case-sensitive, so a file named a.JPG is skipped, as
                        // are videos and any other files.
                        if (file.name.endsWith(".png") || file.name.endsWith(".jpg")) {
                            val mediaItem = MediaItem(
                                file,
                                file.name,
                                file.absolutePath,
                                Uri.fromFile(file)
                            )
                            mediaList.add(mediaItem)
                        }
                    }
                }
            }
        }

        // Access package manager to check WhatsApp Business installation
        val pm2: PackageManager = requireContext().applicationContext.packageManager
        val businessExists = try {
            pm2.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        // Scan WhatsApp Business statuses if installed
        if (businessExists) {
            val businessMediaPath = Environment.getExternalStorageDirectory().absolutePath +
                    "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
            var businessFile = File(
                Environment.getExternalStorageDirectory().toString() +
                        File.separator +
                        "WhatsApp Business/Media/.Statuses"
            )
            // Fall back to the folder under Android/media when the legacy one is missing
            if (!businessFile.exists()) {
                businessFile = File(businessMediaPath)
            }
            if (businessFile.exists()) {
                val list = businessFile.listFiles()
                if (!list.isNullOrEmpty()) {
                    list.sort() // Sort files by path
                    for (file in list) {
                        if (file.name.endsWith(".png") || file.name.endsWith(".jpg")) {
                            val mediaItem = MediaItem(
                                file,
                                file.name,
                                file.absolutePath,
                                Uri.fromFile(file)
                            )
                            mediaList.add(mediaItem)
                        }
                    }

                    showFilteredList()
                }
            }
        }
        // Runs even when neither app is installed, so an empty mediaList ends with the placeholder
        // shown.
        showFilteredList()
    }

    /**
     * selectedApp picks the sources: "both", "wa" or "wb". Any other value adds nothing and the
     * placeholder is shown.
     */
    fun loadStatusFromUris() {

        mediaList.clear()

        // Branches are tested in order; with "both", WhatsApp items are added before Business
        // ones.
        when {
            OurStatusSaverActivity.selectedApp == "both" -> {
                // A null list of either app is treated as empty.
                if (OurStatusSaverActivity.whatsappStatuses.orEmpty().isNotEmpty()) {
                    for(uris in OurStatusSaverActivity.whatsappStatuses!!){
                        // An entry that resolves to no File is skipped; the others still load.
                        val file = FileHelper.resolveFile(requireContext(), uris.uri) ?: continue

                        // Unlike the folder loader, this keeps the Uri from the list as given and
                        // stores file.path instead of absolutePath.
                        if (file.name.endsWith(".png") || file.name.endsWith(".jpg")) {
                           val mediaItem = MediaItem(
                                file,
                                file.name,
                                file.path,
                                uris.uri
                            )
                            mediaList?.add(mediaItem)
                        }
                    }
                }

                if (OurStatusSaverActivity.businessStatuses.orEmpty().isNotEmpty()) {
                    for(uris in OurStatusSaverActivity.businessStatuses!!){
                        val file = FileHelper.resolveFile(requireContext(), uris.uri) ?: continue

                        if (file.name.endsWith(".png") || file.name.endsWith(".jpg")) {
                            val mediaItem = MediaItem(
                                file,
                                file.name,
                                file.path,
                                uris.uri
                            )
                            mediaList.add(mediaItem)
                        }
                    }
                }
            }

            OurStatusSaverActivity.selectedApp == "wa" -> {
                if (OurStatusSaverActivity.whatsappStatuses.orEmpty().isNotEmpty()) {
                    for(uris in OurStatusSaverActivity.whatsappStatuses!!){
                        val file = FileHelper.resolveFile(requireContext(), uris.uri) ?: continue

                        if (file.name.endsWith(".png") || file.name.endsWith(".jpg")) {
                            val mediaItem = MediaItem(
                                file,
                                file.name,
                                file.path,
                                uris.uri
                            )
                            mediaList.add(mediaItem)
                        }
                    }
                }
            }

            OurStatusSaverActivity.selectedApp == "wb" -> {
                if (OurStatusSaverActivity.businessStatuses.orEmpty().isNotEmpty()) {
                    for(uris in OurStatusSaverActivity.businessStatuses!!){
                        val file = FileHelper.resolveFile(requireContext(), uris.uri) ?: continue

                        if (file.name.endsWith(".png") || file.name.endsWith(".jpg")) {
                            val mediaItem = MediaItem(
                                file,
                                file.name,
                                file.path,
                                uris.uri
                            )
                            mediaList.add(mediaItem)
                        }
                    }
                }
            }
        }

        // statusType filtering still applies here, so under "both" a Business item is shown only
        // when statusType is not STATUS_NORMAL.
        showFilteredList()

    }
}
