package com.fenrabex.gbapkfile;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenrabex.gbapkfile.activity.OurSplashActivity;
import com.fenrabex.gbapkfile.adsheroutil.AdStateHolder;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import app.nativeads.AdUtil;
import app.nativeads.NativeAdHelper;

import stubs.adconfig.AdConfigServer;
import stubs.gma.StandInAds;

/**
 * The host's parts that Robolectric lacks, for the tests and the start class: installed chat apps,
 * content providers, sensors, network state and the like. App code never uses this class.
 */
public final class TestHost {
    private TestHost() {
    }

    /** Installs packages (e.g. "com.whatsapp", "com.whatsapp.w4b") so that the package manager finds them. */
    public static void installPackages(String... packageNames) {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : packageNames) {
            // Only the package name is set, which is enough for the package manager to report it
            // as installed.
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        // Runs only tasks already due. The looper clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AdConfigServer adConfig;

    /**
     * Serves the ad configuration from the admin-server stand-in (stubs/adconfig, on 127.0.0.1) with
     * the given data file ("ads_on.json" or "ads_off.json" there) and points OurSplashActivity.baseUrl
     * at it; the code's own address is never contacted. Also resets the app's static ad state (cached
     * Retrofit, loaded ads, counters, the ads stand-in's no-fill switch), which lives on between tests.
     * Call it before starting OurSplashActivity.
     */
    public static AdConfigServer useAdConfig(String dataFile) {
        Path data = Paths.get("stubs", "adconfig", dataFile);
        try {
            // Started once per JVM on a free port (0) and reused. Later calls only swap the data
            // file.
            if (adConfig == null) {
                adConfig = AdConfigServer.start(0, data);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        adConfig.setData(data);
        // Clears earlier requests, so a test sees only the requests made since this call.
        adConfig.requests.clear();
        OurSplashActivity.baseUrl = adConfig.baseUrl();
        // Dropped so it is rebuilt with the new baseUrl, not one pointed at an earlier address.
        OurSplashActivity.retrofit = null;
        OurSplashActivity.httpClientBuilder = new OkHttpClient.Builder();
        // Cleared so the next splash starts its ad flow and countdown again.
        OurSplashActivity.adFlowStarted = false;
        OurSplashActivity.countDownTimer = null;
        resetAds();
        return adConfig;
    }

    /** Clears the static state of the app's ad helpers and sets the ads stand-in to fill again. */
    public static void resetAds() {
        // Ads fill again, even if a previous test switched that off.
        StandInAds.noFill = false;
        AdUtil.myAdUtil = null;
        AdUtil.myFullScreenAd = null;
        AdUtil.largeActive = false;
        AdUtil.bigPreviewing = false;
        AdUtil.setClickerNumber = 0;
        AdUtil.getInstance().mLastClickTime = 0;
        AdStateHolder.setAppOpenAd(null);
        AdStateHolder.isShowingAppNow = false;
        AdStateHolder.appOpenDigsSplashWithout = true;
        AdStateHolder.openAppNumber = 0;
        AdStateHolder.notOpenApp = false;
        NativeAdHelper.proNativeAds = null;
        NativeAdHelper.proNumbInt = 0;
        NativeAdHelper.flagFromWithoutSplashNative = true;
        MyLifecycleAppForPro.isSpFindingNot = true;
        MyLifecycleAppForPro.aBoolean = true;
    }

    /**
     * Runs the main looper (without moving its clock) until the condition holds, for answers that come
     * from other threads (e.g. the ad-config call); false after timeoutMs of real time.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        // Measured in real time, because the answers come from other threads, not the looper
        // clock.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            // Checked before the deadline, so the condition is tried at least once even with a
            // timeout of 0.
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The catch clears the interrupt flag. The wait ends as a timeout.
                return false;
            }
        }
    }

    /** Network state as ConnectivityManager reports it: connected (Wi-Fi) or no active network. */
    public static void setNetworkConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how ConnectivityManager reports no connection.
        shadowOf(cm).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    /**
     * The whole app going to the background (false) or coming back to the foreground (true), as
     * ProcessLifecycleOwner reports it to its observers. Robolectric does not drive that process-wide
     * lifecycle (it does not create the manifest's androidx.startup provider, and the owner is a
     * static shared by every test's application), so the test moves it.
     */
    public static void setProcessInForeground(boolean foreground) {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle())
                .handleLifecycleEvent(foreground ? Lifecycle.Event.ON_START : Lifecycle.Event.ON_STOP);
    }

    /** A provider that only answers queries (what the app's code asks of the host's providers). */
    public abstract static class QueryOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Must return true, or the provider is not set up.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * A MediaStore video provider ("media" authority) over the given files, newest last in the
     * argument list; answers EXTERNAL_CONTENT_URI queries with _data, _display_name, duration,
     * filtered on mime_type when the query selects one; the app may read them (READ_MEDIA_VIDEO granted).
     */
    public static void provideVideos(File... files) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        VideoStore.rows.clear();
        for (File f : files) {
            // Inserting at the front puts the last argument first. Example: provideVideos(a, b)
            // gives rows b, a. Every file reports 25000 ms.
            VideoStore.rows.add(0, new Object[]{f.getAbsolutePath(), f.getName(), 25000L,
                    f.getName().endsWith(".mp4") ? "video/mp4" : "video/other"});
        }
        Robolectric.setupContentProvider(VideoStore.class, MediaStore.AUTHORITY);
    }

    public static class VideoStore extends QueryOnlyProvider {
        static final List<Object[]> rows = new ArrayList<>();
        static final List<String> columns = Arrays.asList("_data", "_display_name", "duration", "mime_type");

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                // Only the first selection argument is compared, with mime_type. The selection
                // text itself is ignored, and null args return every row.
                if (args == null || args[0].equals(row[3])) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // A projection column outside the four known ones gives index -1 and
                        // throws. Callers must ask only for those columns.
                        values[i] = row[columns.indexOf(projection[i])];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }
    }

    /** Installs packages with a launcher activity, so getLaunchIntentForPackage finds them. */
    public static void installLaunchablePackages(String... packageNames) throws Exception {
        installPackages(packageNames);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String name : packageNames) {
            // The launcher activity is named package + ".Main", which is enough for
            // getLaunchIntentForPackage to resolve it.
            ComponentName main = new ComponentName(name, name + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    /** Whether the user has allowed this app to draw over other apps (Settings.canDrawOverlays). */
    public static void setOverlayAllowed(boolean allowed) {
        ShadowSettings.setCanDrawOverlays(allowed);
    }

    /** Makes ActivityManager.getRunningServices report the given service of this app as running. */
    public static void setServiceRunning(Class<?> service) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(RuntimeEnvironment.getApplication(), service);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Replaces the whole list, so only this one service is reported as running.
        shadowOf(am).setServices(Collections.singletonList(info));
    }

    /** Gives the device an accelerometer (call before the listening service is created). */
    public static void addAccelerometer() {
        // OurShakeService looks the sensor up in onCreate, so it must exist by then.
        shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** Delivers one accelerometer reading (m/s^2 on x, y, z) to the registered listeners. */
    public static void accelerate(float x, float y, float z) {
        SensorManager sm = sensorManager();
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{x, y, z}).build());
    }

    private static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache that outlives a test, so a later
     * test's external storage (a new temp folder) is "outside" them: clears that cache.
     */
    public static void resetFileProvider() {
        try {
            // Reaches a private field by name. If the library renames it, this throws
            // IllegalStateException.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a file under the test's external storage (Environment.getExternalStorageDirectory()). */
    public static File externalFile(String relativePath, byte[] content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        // Creates missing folders. Files.write replaces an existing file's content.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    /**
     * What the folder picker and its persisted grant leave behind on API 30+: the external storage
     * documents provider over the test's external storage, and a persisted read grant on the tree
     * of the folder at relativePath (e.g. "Android/media"). The files under it at the time of the call
     * can be read through their document Uris in the tree (read from the file at each open; a
     * ParcelFileDescriptor can't be closed on this JVM). Returns the tree Uri.
     */
    public static Uri grantDocumentTree(String relativePath) {
        Robolectric.setupContentProvider(ExternalStorageDocuments.class, ExternalStorageDocuments.AUTHORITY);
        // Document ids are "primary:" plus the path relative to external storage.
        Uri tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocuments.AUTHORITY, "primary:" + relativePath);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Path storage = Environment.getExternalStorageDirectory().toPath();
        Path root = storage.resolve(relativePath);
        // Only files present now get a stream. A file written later can't be opened through the
        // tree.
        if (Files.isDirectory(root)) {
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(Files::isRegularFile).forEach(path -> shadowOf(resolver).registerInputStreamSupplier(
                        DocumentsContract.buildDocumentUriUsingTree(tree, "primary:" + storage.relativize(path)), () -> {
                            try {
                                return new FileInputStream(path.toFile());
                            } catch (FileNotFoundException e) {
                                throw new UncheckedIOException(e);
                            }
                        }));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return tree;
    }

    /** com.android.externalstorage.documents: documents "primary:rel/path" are files under the external storage. */
    public static class ExternalStorageDocuments extends QueryOnlyProvider {
        public static final String AUTHORITY = "com.android.externalstorage.documents";

        static File file(String documentId) {
            // Takes everything after the first colon. "primary:" alone is the storage root.
            return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String id = DocumentsContract.getDocumentId(uri);
            List<String> ids = new ArrayList<>();
            String[] names = file(id).list();
            // A Uri ending in "children" lists the folder. Any other Uri describes the document
            // itself.
            if (!"children".equals(uri.getLastPathSegment())) {
                ids.add(id);
            } else if (names != null) {
                // Sorted by name, so the listing order does not depend on the file system.
                Arrays.sort(names);
                for (String name : names) {
                    // The root id already ends with ":". Example: "primary:" + "Android" gives
                    // "primary:Android", and then "primary:Android/media".
                    ids.add(id.endsWith(":") ? id + name : id + "/" + name);
                }
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String documentId : ids) {
                File f = file(documentId);
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case DocumentsContract.Document.COLUMN_DOCUMENT_ID: row[i] = documentId; break;
                        case DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[i] = f.getName(); break;
                        case DocumentsContract.Document.COLUMN_MIME_TYPE: row[i] = f.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : getType(uri); break;
                        case DocumentsContract.Document.COLUMN_SIZE: row[i] = f.length(); break;
                        case DocumentsContract.Document.COLUMN_LAST_MODIFIED: row[i] = f.lastModified(); break;
                        // Any other column, such as flags, reads 0.
                        default: row[i] = 0;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            String path = uri.toString();
            // Decided by the Uri's suffix only. Anything other than .mp4 or .jpg is octet-stream.
            return path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        }
    }
}
