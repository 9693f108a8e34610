package com.fenrabex.gbapkfile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's parts that Robolectric lacks, for the tests and the start class: installed chat apps,
 * granted permissions, and the like. App code never uses this class.
 */
public final class TestHost {
    private TestHost() {
    }

    /** Installs packages (e.g. "com.whatsapp", "com.whatsapp.w4b") so that the package manager finds them. */
    public static void installPackages(String... packageNames) {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /** Grants runtime permissions to the app. */
    public static void grantPermissions(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(permissions);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
