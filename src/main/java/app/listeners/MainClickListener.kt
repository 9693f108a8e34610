/*
 * Handles taps for four screens through one View.OnClickListener, picking the branch from the kind
 * given at construction and casting the stored activity to the type that branch needs. Kind 0
 * passes the opening of the shake screen to an ad request. Kind 1 shares a store link, behind a
 * debounce. Kind 2 turns the shake service on or off, and any other kind flips the text repeater's
 * new-line flag. The shake toggle reads and writes state on OurShakeToOpenWA, while the new-line
 * flag set here is later read by RepeatClickListener when it builds the repeated text.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fenrabex.gbapkfile.R
import com.fenrabex.gbapkfile.activity.OurHomeActivity
import com.fenrabex.gbapkfile.activity.OurMainActivity
import com.fenrabex.gbapkfile.activity.OurShakeToOpenWA
import com.fenrabex.gbapkfile.activity.OurTextRepeaterActivity
import com.fenrabex.gbapkfile.service.OurShakeService
import app.ui.binding.CustomPopupBinding
import app.ui.binding.WooPopupBinding
import app.nativeads.AdUtil

/**
 * The kind must match the activity passed in: 0 with OurHomeActivity, 1 with OurMainActivity, 2
 * with OurShakeToOpenWA, and any other value with OurTextRepeaterActivity. A mismatched pair
 * throws ClassCastException when the view is tapped, not when the listener is created.
 */
class MainClickListener(activity: AppCompatActivity, val kind: Int) : View.OnClickListener {
    /**
     * Kept as Any so that one field serves every kind; each branch narrows it with its own cast.
     */
    val target: Any = activity

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {

                val homeActivity = target as OurHomeActivity
                // Nothing opens here directly: OpenShakeToOpenAction goes to AdUtil's requestAd as
                // the callback, so what follows depends on that callback.
                AdUtil.getInstance().requestAd(homeActivity, OpenShakeToOpenAction(homeActivity))
            }
            1 -> {

                val mainActivity = target as OurMainActivity
                // Milliseconds are compared with lastClickTime, which lives on the activity, so
                // all taps routed through that activity share one window. Example: with
                // clickInterval 1000 and lastClickTime 5000, a tap at 5600 gives 600 and is
                // dropped, while a tap at 6000 gives 1000 and passes.
                val currentTimeMillis = System.currentTimeMillis()
                // Ignores repeated taps within the click interval
                if (currentTimeMillis - mainActivity.lastClickTime >= mainActivity.clickInterval) {
                    // lastClickTime moves only when a tap passes, so dropped taps do not stretch
                    // the window.
                    mainActivity.lastClickTime = currentTimeMillis
                    val packageName = mainActivity.packageName
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    // The link is built from the running app's own package name, so it names this
                    // build's id.
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Check out the App at: https://play.google.com/store/apps/details?id=$packageName"
                    )
                    intent.type = "text/plain"
                    // A chooser makes the system show the share picker on every tap instead of
                    // reusing a default target.
                    mainActivity.startActivity(Intent.createChooser(intent, "Share App"))
                }
            }
            2 -> {

                val shakeActivity = target as OurShakeToOpenWA

                // serviceHelper is forced non-null, so the activity must have set it before this
                // switch can be tapped.
                if (shakeActivity.serviceHelper!!.isServiceRunning()) {
                    // The off path stops the service, shows switch_off and records false through
                    // updateServiceState. Each start path below does the matching steps with true
                    // and switch_on.
                    shakeActivity.stopService(Intent(shakeActivity, OurShakeService::class.java))
                    shakeActivity.binding().shakeSwitch.setImageResource(R.drawable.switch_off)
                    shakeActivity.updateServiceState(false)
                } else {
                    // Overlay permission is checked only from API 23, where
                    // Settings.canDrawOverlays is available.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!Settings.canDrawOverlays(shakeActivity)) {
                            // The overlay permission is needed before the service can be started
                            val builder = AlertDialog.Builder(shakeActivity)
                            val inflater = shakeActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            // The shared popup layout is filled with this dialog's texts;
                            // StatusClickListener fills the same CustomPopupBinding for its delete
                            // prompt.
                            val binding = CustomPopupBinding.inflate(inflater)
                            binding.titleText.text = "Permission Needed!"
                            binding.descriptionText.text = "Click on Setting to Use Features of App"
                            binding.positiveText.text = "Setting"
                            binding.negativeText.text = "No"
                            builder.setView(binding.rootView)
                            val dialog = builder.create()
                            // A transparent window background leaves the inflated layout to draw
                            // the dialog's visible shape.
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                            // The Setting button's work is handed to
                            // OverlayPermissionClickListener, which gets both the activity and
                            // this dialog.
                            binding.positiveText.setOnClickListener(OverlayPermissionClickListener(shakeActivity, dialog))

                            // RepeatClickListener with kind 2 casts its target to AlertDialog and
                            // dismisses it, so No just closes the popup and the service stays off.
                            binding.negativeText.setOnClickListener(RepeatClickListener(dialog, 2))
                            dialog.show()

                        } else {
                            // getPackageInfo throws NameNotFoundException for an absent package,
                            // and the try expression turns each lookup into a boolean.
                            val installed = try {
                                shakeActivity.applicationContext.applicationContext.packageManager.getPackageInfo(
                                    "com.whatsapp",
                                    PackageManager.GET_ACTIVITIES
                                )
                                true
                            } catch (e: PackageManager.NameNotFoundException) {
                                false
                            }

                            // Outcomes of the lookups below: both packages present opens a chooser
                            // dialog, only com.whatsapp starts the service for it, only
                            // com.whatsapp.w4b starts it for that package, and neither shows a
                            // toast.
                            if (installed) {
                                val installed2 = try {
                                    shakeActivity.applicationContext.applicationContext.packageManager.getPackageInfo(
                                        "com.whatsapp.w4b",
                                        PackageManager.GET_ACTIVITIES
                                    )
                                    true
                                } catch (e: PackageManager.NameNotFoundException) {
                                    false
                                }

                               if (installed2) {
                                    // Both apps are installed: the user picks which one to open
                                    val builder = AlertDialog.Builder(shakeActivity)
                                    val inflater = shakeActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                    val binding = WooPopupBinding.inflate(inflater)
                                    binding.descriptionText.text = "Please select any one to turn on \nShake to Open"
                                    builder.setView(binding.rootView)
                                    val dialog = builder.create()
                                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    // The two icons get different start listeners, each given the
                                    // dialog and the activity, so the picked icon's listener does
                                    // the starting.
                                    binding.iconOne.setOnClickListener(ShakeServiceStartListener(dialog, shakeActivity))
                                    binding.iconTwo.setOnClickListener(ShakeBusinessStartListener(dialog, shakeActivity))
                                    dialog.show()
                                } else {
                                    val installed = try {
                                        shakeActivity.applicationContext.applicationContext.packageManager.getPackageInfo(
                                            "com.whatsapp",
                                            PackageManager.GET_ACTIVITIES
                                        )
                                        true
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        false
                                    }

                                    if (installed) {
                                        val intent2 = Intent(shakeActivity, OurShakeService::class.java)
                                        // The package is saved under servicePackage before
                                        // startService is called, so the value is stored by the
                                        // time the start request goes out.
                                        shakeActivity.savePreference("servicePackage", "com.whatsapp")
                                        shakeActivity.startService(intent2)
                                        // Stored state and switch image change right after the
                                        // start request, without waiting for the service to report
                                        // that it is running.
                                        shakeActivity.updateServiceState(true)
                                        shakeActivity.binding().shakeSwitch.setImageResource(R.drawable.switch_on)
                                    } else {
                                        val installed = try {
                                            shakeActivity.applicationContext.applicationContext.packageManager.getPackageInfo(
                                                "com.whatsapp.w4b",
                                                PackageManager.GET_ACTIVITIES
                                            )
                                            true
                                        } catch (e: PackageManager.NameNotFoundException) {
                                            false
                                        }

                                        if (installed) {
                                            // Same start sequence as above, with com.whatsapp.w4b
                                            // as the saved package.
                                            shakeActivity.savePreference("servicePackage", "com.whatsapp.w4b")
                                            shakeActivity.startService(Intent(shakeActivity, OurShakeService::class.java))
                                            shakeActivity.updateServiceState(true)
                                            shakeActivity.binding().shakeSwitch.setImageResource(R.drawable.switch_on)
                                        } else {
                                            Toast.makeText(shakeActivity.applicationContext, "App not Installed!", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                            } else {
                                // Reached when com.whatsapp is absent, so the lookups end either
                                // in the com.whatsapp.w4b start sequence or in the toast.
                                val installed = try {
                                    shakeActivity.applicationContext.applicationContext.packageManager.getPackageInfo(
                                        "com.whatsapp",
                                        PackageManager.GET_ACTIVITIES
                                    )
                                    true
                                } catch (e: PackageManager.NameNotFoundException) {
                                    false
                                }

                                if (installed) {
                                    val intent2 = Intent(shakeActivity, OurShakeService::class.java)
                                    shakeActivity.savePreference("servicePackage", "com.whatsapp")
                                    shakeActivity.startService(intent2)
                                    shakeActivity.updateServiceState(true)
                                    shakeActivity.binding().shakeSwitch.setImageResource(R.drawable.switch_on)
                                } else {
                                    val installed = try {
                                        shakeActivity.applicationContext.applicationContext.packageManager.getPackageInfo(
                                            "com.whatsapp.w4b",
                                            PackageManager.GET_ACTIVITIES
                                        )
                                        true
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        false
                                    }

                                    if (installed) {
                                        shakeActivity.savePreference("servicePackage", "com.whatsapp.w4b")
                                        shakeActivity.startService(Intent(shakeActivity, OurShakeService::class.java))
                                        shakeActivity.updateServiceState(true)
                                        shakeActivity.binding().shakeSwitch.setImageResource(R.drawable.switch_on)
                                    } else {
                                        Toast.makeText(shakeActivity.applicationContext, "App not Installed!", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {

                // The flag and the checkbox image flip together so that the image matches
                // newLineChecked. RepeatClickListener reads this flag to put a line separator
                // between copies.
                val textRepeaterActivity = target as OurTextRepeaterActivity
                if (textRepeaterActivity.newLineChecked) {
                    textRepeaterActivity.newLineChecked = false
                    textRepeaterActivity.binding().newLineCheck.setImageResource(R.drawable.cb_uncheck)
                } else {
                    textRepeaterActivity.newLineChecked = true
                    textRepeaterActivity.binding().newLineCheck.setImageResource(R.drawable.cb_check)
                }
            }
        }
    }
}
