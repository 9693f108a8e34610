/*
 * Registers for accelerometer readings at UI rate when the service is created and unregisters them
 * when it is destroyed. Each reading becomes a g-force magnitude, and a reading above the
 * threshold that comes more than the interval after the last accepted shake launches the package
 * saved in preferences. START_STICKY asks the system to recreate the service after it is killed,
 * and binding returns no binder.
 */
package com.fenrabex.gbapkfile.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

/**
 * Started by the shake to open screen. Listens to the accelerometer and, on a shake, opens the app
 * saved under "servicePackage".
 */
public class OurShakeService extends Service implements SensorEventListener {
    /** Acceleration, in units of gravity, that counts as a shake. */
    public static final float SHAKE_THRESHOLD = 2.7f;
    /** Shakes closer together than this many milliseconds open the app once. */
    public static final long SHAKE_INTERVAL = 1000;
    public SensorManager sensorManager;
    public long lastShakeTime;

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Dividing by standard gravity makes a resting phone read about 1; readings (20, 15, 9.81)
        // give about 2.74, just over the threshold.
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        long now = System.currentTimeMillis();
        // lastShakeTime starts at 0, so the first strong reading always passes the interval check.
        if (gForce <= SHAKE_THRESHOLD || now - lastShakeTime <= SHAKE_INTERVAL) {
            return;
        }
        lastShakeTime = now;
        // Falls back to "com.whatsapp" when nothing is saved; if that package has no launch
        // intent, the shake is recorded but nothing opens.
        String pkg = getSharedPreferences("GbWaahtzPro", MODE_PRIVATE).getString("servicePackage", "com.whatsapp");
        Intent launch = getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch != null) {
            // A service has no task of its own, so starting an activity from it needs a new task.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launch);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
