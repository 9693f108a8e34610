/*
 * Handles two taps, picked by kind: opening the status saver from the home screen, and sharing
 * text from the preview screen. The home path first requests any missing runtime permissions and
 * stops there. Once all are granted, on API 30 and above it stores which of the two packages to
 * use in shared preferences and may ask for folder access before opening the saver directly. Below
 * API 30 it goes through an ad request instead. The preview path shares the activity's input extra
 * through a chooser, guarded by the activity's click interval.
 */
package app.listeners

import android.content.Intent
import android.os.Build
import android.os.StrictMode
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fenrabex.gbapkfile.activity.OurHomeActivity
import com.fenrabex.gbapkfile.activity.OurTextPreviewActivity
import androidx.core.content.ContextCompat
import app.nativeads.AdUtil
import androidx.core.app.ActivityCompat

class ShareClickListener(activity: AppCompatActivity, val kind: Int) : View.OnClickListener {
    val target: Any = activity

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val homeActivity = target as OurHomeActivity
                val requiredPermission = ArrayList<String>()
                for (item in homeActivity.permissions) {
                    // 0 is the granted result, so every permission not yet granted is collected.
                    if (ContextCompat.checkSelfPermission(homeActivity.applicationContext, item) != 0) {
                        requiredPermission.add(item)
                    }
                }
                val requestStatusPermissions =
                    if (requiredPermission.isNotEmpty()) {
                        // With any permission missing, the request uses the activity's request
                        // code and this tap goes no further.
                        ActivityCompat.requestPermissions(
                            homeActivity,
                            requiredPermission.toTypedArray(),
                            homeActivity.permissionRequestCode
                        )
                        false
                    } else {
                        true
                    }
                if (requestStatusPermissions) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        when {
                            // Entered when at least one of the two packages is missing:
                            // com.whatsapp is tried first, then com.whatsapp.w4b, and with neither
                            // a toast ends the tap.
                            !homeActivity.isAppInstalled("com.whatsapp", homeActivity) || !homeActivity.isAppInstalled("com.whatsapp.w4b", homeActivity) -> {
                                if (homeActivity.isAppInstalled("com.whatsapp", homeActivity)) {

                                    if (homeActivity.preferenceManager != null) {
                                        // commit writes before returning, so the selection is
                                        // stored before folder access is requested or the saver
                                        // opens.
                                        homeActivity.preferenceManager!!.sharedPreferences.edit().putString("select_wa_&_w4b", "whaz_nor").commit()
                                    }
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        // When this flag is false or absent, mediaPath is set,
                                        // requestFolderAccess is called and the tap returns
                                        // without opening the saver; only a true flag lets it
                                        // reach openStatusSaver.
                                        val booleanValue = homeActivity.preferenceManager?.sharedPreferences?.getBoolean("whaz_pri_tr_fl", false)!!
                                        if (!booleanValue) {

                                            homeActivity.mediaPath = "Android%2Fmedia"
                                            homeActivity.requestFolderAccess("Android%2Fmedia")

                                            return
                                        }
                                    }
                                } else if (homeActivity.isAppInstalled("com.whatsapp.w4b", homeActivity)) {
                                    if (homeActivity.preferenceManager != null) {
                                        homeActivity.preferenceManager!!.sharedPreferences.edit().putString("select_wa_&_w4b", "waz_w4b").commit()
                                    }
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        // The same gate as above, keyed on the business package's
                                        // own flag.
                                        val booleanValue = homeActivity.preferenceManager?.sharedPreferences?.getBoolean("w4bz_pri_tr_fl", false)!!
                                        if (!booleanValue) {

                                            homeActivity.mediaPath = "Android%2Fmedia"
                                            homeActivity.requestFolderAccess("Android%2Fmedia")

                                            return
                                        }
                                    }
                                } else {
                                    Toast.makeText(homeActivity, " App not Install", Toast.LENGTH_LONG).show()
                                    return
                                }
                            }
                            // Both apps are installed: WhatsApp is used by default
                            else -> {
                                if (homeActivity.preferenceManager != null) {
                                    homeActivity.preferenceManager!!.sharedPreferences.edit().putString("select_wa_&_w4b", "whaz_nor").commit()
                                }
                                if (Build.VERSION.SDK_INT >= 30) {
                                    val booleanValue = homeActivity.preferenceManager?.sharedPreferences?.getBoolean("whaz_pri_tr_fl", false)!!
                                    if (!booleanValue) {

                                        homeActivity.mediaPath = "Android%2Fmedia"
                                        homeActivity.requestFolderAccess("Android%2Fmedia")

                                        return
                                    }
                                }
                            }
                        }
                        // On API 30 and above the saver opens directly and the ad request below is
                        // skipped.
                        homeActivity.openStatusSaver()
                        return
                    }
                    // Below API 30 no preference or folder step runs, and opening is handed to
                    // OpenStatusSaverAction through the ad request.
                    AdUtil.getInstance().requestAd(homeActivity, OpenStatusSaverAction(homeActivity))
                }
            }
            else -> {
                val textPreviewActivity = target as OurTextPreviewActivity
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - textPreviewActivity.lastClickTime >= textPreviewActivity.clickInterval) {
                    textPreviewActivity.lastClickTime = currentTimeMillis
                    val builder = StrictMode.VmPolicy.Builder()
                    // A policy built from an empty builder has no detections enabled, and it
                    // replaces the process-wide VM policy before the share intent starts.
                    StrictMode.setVmPolicy(builder.build())
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    // The text comes from the input extra of the intent that started the preview;
                    // if that extra is absent, the shared text is null.
                    intent.putExtra(Intent.EXTRA_TEXT, textPreviewActivity.intent.getCharSequenceExtra("input"))
                    textPreviewActivity.startActivity(Intent.createChooser(intent, "Send text to..."))
                }
            }
        }
    }
}
