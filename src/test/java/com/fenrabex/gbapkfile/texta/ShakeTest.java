/*
 * Checks shake-to-open in two parts: the service, which reads accelerometer events and launches
 * the package saved under "servicePackage", and the switch activity, which first asks for overlay
 * permission, then saves the chosen package, starts the service and flips the switch image. Both
 * use the same preferences file through prefs(), so what one writes the other reads. Sensor
 * readings are fed through TestHost, and launched activities and started or stopped services are
 * read from the application's shadow.
 */
package com.fenrabex.gbapkfile.texta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.TextView;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.TestHost;
import com.fenrabex.gbapkfile.activity.OurShakeToOpenWA;
import com.fenrabex.gbapkfile.service.OurShakeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Shake to open: the switch and the service. */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
    /**
     * The service has no activity of its own, so its launches are collected by this application's
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        // Opened private under the fixed name the code under test reads; any other name would give
        // an empty file and every lookup below would return its default.
        return app.getSharedPreferences("GbWaahtzPro", Context.MODE_PRIVATE);
    }

    @Test
    public void serviceOpensChosenAppOnShakeOnly() throws Exception {
        TestHost.addAccelerometer();
        TestHost.installLaunchablePackages("com.whatsapp", "com.whatsapp.w4b");
        // commit writes synchronously, so the chosen package is stored before the service is
        // created and started.
        prefs().edit().putString("servicePackage", "com.whatsapp.w4b").commit();
        // Creates the service and delivers one start command with flags 0 and start id 1.
        ServiceController<OurShakeService> service = Robolectric.buildService(OurShakeService.class).create().startCommand(0, 1);
        ShadowApplication host = shadowOf(app);

        // These two readings have vector lengths of about 9.8 and exactly 13 (4² + 3² + 12² =
        // 169), and neither may launch anything.
        TestHost.accelerate(0.5f, 0.3f, 9.81f);
        TestHost.accelerate(4f, 3f, 12f);
        assertNull(host.getNextStartedActivity());

        // This one is about 32.3 long (25² + 18² + 9.81² ≈ 1045), which does launch the saved
        // package.
        TestHost.accelerate(25f, 18f, 9.81f);
        Intent opened = host.getNextStartedActivity();
        assertEquals("com.whatsapp.w4b", opened.getComponent().getPackageName());
        // Starting an activity from a service, outside any activity task, requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // onDestroy runs here, while the service object stays reachable through service.get().
        service.destroy();
        // Past the shake interval, so only the unregistered listener keeps the app shut.
        service.get().lastShakeTime = 0;
        TestHost.accelerate(25f, 18f, 9.81f);
        assertNull(host.getNextStartedActivity());
    }

    @Test
    public void switchAsksOverlayThenStartsAndStopsService() {
        TestHost.installPackages("com.whatsapp", "com.whatsapp.w4b");
        // With overlay permission refused, the first switch click must ask for it instead of
        // showing the app chooser.
        TestHost.setOverlayAllowed(false);
        OurShakeToOpenWA activity = Robolectric.buildActivity(OurShakeToOpenWA.class).setup().get();
        ShadowApplication host = shadowOf(app);

        activity.binding().shakeSwitch.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Permission Needed!", ((TextView) ask.findViewById(R.id.txt_our_title)).getText().toString());
        ask.findViewById(R.id.txt_our_positive).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings intent targets this app through a package: URI, and no service has been
        // started yet.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertNull(host.getNextStartedService());

        // Once permission is granted the same click goes on to the app chooser, where iv_our_woob
        // picks the second package.
        TestHost.setOverlayAllowed(true);
        activity.binding().shakeSwitch.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_our_woob).performClick();
        assertEquals(OurShakeService.class.getName(), host.getNextStartedService().getComponent().getClassName());
        // That one choice saves the package, records the switch as enabled and turns the image on.
        assertEquals("com.whatsapp.w4b", prefs().getString("servicePackage", null));
        assertTrue(prefs().getBoolean("shakeServiceEnabled", false));
        assertEquals(R.drawable.switch_on, shadowOf(activity.binding().shakeSwitch.getDrawable()).getCreatedFromResId());

        // Marked as running, the service is stopped by the next click instead of started again,
        // the flag turns false and the image goes off.
        TestHost.setServiceRunning(OurShakeService.class);
        activity.binding().shakeSwitch.performClick();
        assertEquals(OurShakeService.class.getName(), host.getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs().getBoolean("shakeServiceEnabled", true));
        assertEquals(R.drawable.switch_off, shadowOf(activity.binding().shakeSwitch.getDrawable()).getCreatedFromResId());
    }
}
