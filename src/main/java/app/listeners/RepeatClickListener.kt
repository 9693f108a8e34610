/*
 * Handles taps for the text repeater and nearby screens, picking a branch by kind and casting the
 * untyped target to what that branch expects. Kind 0 passes the text repeater screen to an ad
 * request, kind 1 opens the store page, and kind 2 closes a dialog. Any other kind checks the
 * repeater inputs and builds the repeated text from flags on OurTextRepeaterActivity, including
 * newLineChecked set by MainClickListener.
 */
package app.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.fenrabex.gbapkfile.activity.OurHomeActivity
import com.fenrabex.gbapkfile.activity.OurMainActivity
import com.fenrabex.gbapkfile.activity.OurTextRepeaterActivity
import app.nativeads.AdUtil

/**
 * target is typed Any because kind 2 takes an AlertDialog while the other kinds take activities; a
 * mismatched pair fails with ClassCastException on tap.
 */
class RepeatClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val textRepeaterActivity = target as OurHomeActivity
                AdUtil.getInstance().requestAd(
                    textRepeaterActivity,
                    HomeTextRepeaterCallback(textRepeaterActivity)
                )
            }
            1 -> {
                val mainActivity = target as OurMainActivity
                try {
                    val packageName = mainActivity.packageName
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    mainActivity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(mainActivity, " unable to find market app", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
            2 -> {
                (target as AlertDialog).dismiss()
            }
            else -> {
                val textRepeaterActivity2 = target as OurTextRepeaterActivity
                val currentFocus = textRepeaterActivity2.currentFocus
                // The keyboard is hidden only when some view has focus, since that view's window
                // token is needed for the call.
                if (currentFocus != null) {
                    val systemService = textRepeaterActivity2.getSystemService(Context.INPUT_METHOD_SERVICE)
                    (systemService as InputMethodManager).hideSoftInputFromWindow(
                        currentFocus.windowToken,
                        0
                    )
                }
                val text = textRepeaterActivity2.binding().textInput.text.toString().trim().toString()
                val countText = textRepeaterActivity2.binding().repeatCountInput.text.toString().trim().toString()

                // The checks run in order and only the first failing one sets an error, so one
                // error appears per tap. Both limits let exactly 200 pass while 201 fails, and the
                // length test uses the untrimmed field, so leading and trailing spaces count.
                when {
                    TextUtils.isEmpty(text.trim()) -> {
                        textRepeaterActivity2.binding().textInput.error = "Please Enter Text"
                    }
                    TextUtils.isEmpty(countText.trim()) -> {
                        textRepeaterActivity2.binding().repeatCountInput.error = "Please Enter Repeating Number"
                    }
                    Integer.parseInt(countText) > 200 -> {
                        textRepeaterActivity2.binding().repeatCountInput.error = "Number should <200"
                    }
                    textRepeaterActivity2.binding().textInput.text.length > 200 -> {
                        textRepeaterActivity2.binding().textInput.error = "Text should <200"
                    }
                    TextUtils.isEmpty(textRepeaterActivity2.binding().otherCharInput.text.toString().trim().toString()) && textRepeaterActivity2.otherCharChecked -> {
                        textRepeaterActivity2.binding().otherCharInput.error = "Please Enter Other Char"
                    }
                    else -> {
                        val repeatCount = Integer.parseInt(countText)
                        val newLine = textRepeaterActivity2.newLineChecked
                        val space = textRepeaterActivity2.checked
                        val otherChar = textRepeaterActivity2.otherCharChecked
                        // One unit is the text, followed by a space and the other char when
                        // otherChar is set; for example text hi with other char ! gives "hi !".
                        val unit = StringBuilder().let { builder ->


                            builder.append(text)
                            if (otherChar) {
                                builder.append(" ")
                                builder.append(textRepeaterActivity2.binding().otherCharInput.text.toString().trim().toString())
                            }
                            builder.toString()
                        }
                        // str starts as one unit and the loop adds repeatCount minus one more,
                        // giving repeatCount copies; a count of 1 or less leaves one unit.
                        // Example: hi, count 3, space only gives "hi hi hi"; with newLine as well,
                        // each join is a space followed by a line separator.
                        var str = unit
                        // Single-line mode is turned off so the line separators added below show
                        // as separate lines.
                        textRepeaterActivity2.binding().resultText.setSingleLine(false)
                        // Each further copy is joined by a space, a line break, both or nothing
                        for (i in 1 until repeatCount) {
                            if (newLine && space) {
                                str = str + " " + System.lineSeparator() + unit
                            } else if (newLine) {
                                str = str + System.lineSeparator() + unit
                            } else if (space) {
                                str = str + " " + unit
                            } else {
                                str = str + unit
                            }
                        }
                        // The result and its actions are shown only after a successful build; a
                        // failed check leaves them as they were.
                        textRepeaterActivity2.binding().resultText.visibility = View.VISIBLE
                        textRepeaterActivity2.binding().resultActions.visibility = View.VISIBLE
                        textRepeaterActivity2.binding().resultText.text = str
                    }
                }
            }
        }
    }
}
