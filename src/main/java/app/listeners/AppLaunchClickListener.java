/*
 * Click handler that picks its work from the action code given at construction and casts the
 * untyped host to the activity that code expects. Action 0 asks the package manager which of the
 * two messaging package ids is installed and passes the chosen id to the empty-message activity's
 * sendEmptyMessage; it reads that activity's whatsAppSelected flag only when both are present.
 * Action 1 opens this app's own store page. It is throttled through the setting activity's
 * lastClickTime and clickInterval fields, which it also updates. Any other value finishes the
 * exit-confirmation activity.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.activity.OurEmptyMessageActivity;
import com.fenrabex.gbapkfile.activity.OurSettingActivity;
import com.fenrabex.gbapkfile.activity.OurSureExitActivity;

public final class AppLaunchClickListener implements View.OnClickListener {
    /**
     * Kept as Object so one class can serve several activities. Each switch branch casts it, so a
     * host whose type does not match the action throws ClassCastException on click.
     */
    public final Object host;
    /**
     * Only 0 and 1 have their own branches; every other value takes the default branch.
     */
    public final int action;
    public AppLaunchClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                OurEmptyMessageActivity activity = (OurEmptyMessageActivity) host;
                // getPackageInfo throws NameNotFoundException when the package is absent, so
                // reaching the next line means it is installed.
                PackageManager packageManager = activity.getApplicationContext().getApplicationContext().getPackageManager();
                boolean whatsAppInstalled = false;
                try {
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    whatsAppInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed
                }
                if (whatsAppInstalled) {
                    PackageManager businessManager = activity.getApplicationContext().getApplicationContext().getPackageManager();
                    boolean businessInstalled = false;
                    try {
                        businessManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                        businessInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        // not installed
                    }
                    // Both apps installed: use the one the user selected.
                    if (businessInstalled) {
                        // Trace: with both installed and whatsAppSelected true, "com.whatsapp" is
                        // sent; with the flag false, "com.whatsapp.w4b" is sent. The returns keep
                        // the single-package checks below from running.
                        if (activity.whatsAppSelected) {
                            activity.sendEmptyMessage("com.whatsapp");
                            return;
                        }
                        activity.sendEmptyMessage("com.whatsapp.w4b");
                        return;
                    }
                }
                // Reached when at most one of the two ids is installed. The standard id is checked
                // first and wins, and the selection flag is not consulted here.
                PackageManager whatsAppManager = activity.getApplicationContext().getApplicationContext().getPackageManager();
                boolean whatsAppFound = false;
                try {
                    whatsAppManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    whatsAppFound = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed
                }
                if (whatsAppFound) {
                    activity.sendEmptyMessage("com.whatsapp");
                    return;
                }
                PackageManager businessOnlyManager = activity.getApplicationContext().getApplicationContext().getPackageManager();
                // Unlike the earlier flags, this one starts true and the exception clears it; the
                // outcome is the same.
                boolean businessFound = true;
                try {
                    businessOnlyManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    businessFound = false;
                }
                if (!businessFound) {
                    // Neither id was found, so the user gets a short toast and nothing is sent.
                    Toast.makeText(activity.getApplicationContext(), "App not Installed!", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.sendEmptyMessage("com.whatsapp.w4b");
                break;
            }
            case 1: {
                OurSettingActivity activity = (OurSettingActivity) host;
                // Example: with a clickInterval of 1000 and lastClickTime 5000, a click at 5600 is
                // dropped and one at 6000 goes through. lastClickTime is written only when a click
                // passes.
                long now = System.currentTimeMillis();
                // Ignore repeated clicks within the click interval.
                if (now - activity.lastClickTime >= activity.clickInterval) {
                    activity.lastClickTime = now;
                    try {
                        // The store details URL is built from this app's package name and opened
                        // with an ACTION_VIEW intent, so the system chooses the handler.
                        String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, " unable to find market app", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        // ignored
                    }
                }
                break;
            }
            // Any action other than 0 or 1 lands here, so both 2 and -1 finish the host.
            default: { ((OurSureExitActivity) host).finish(); }
        }
    }
}
