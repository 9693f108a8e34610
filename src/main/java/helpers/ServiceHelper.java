package helpers;

import android.app.ActivityManager;
import android.content.Context;

import com.fenrabex.gbapkfile.service.OurShakeService;

/**
 * Tells whether the shake service is running, so the shake screen can show and toggle its switch.
 */
public class ServiceHelper {
    public final Context context;

    public ServiceHelper(Context context) {
        this.context = context;
    }

    /** True when the running services reported by the system include OurShakeService. */
    public boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From API 26 the system reports only this app's own services. That is enough here, since
        // it looks for its own class.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Compares the full class name, so moving or renaming the service class keeps this in
            // step.
            if (OurShakeService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
