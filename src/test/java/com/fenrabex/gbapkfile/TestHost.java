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

    private static stubs.adconfig.AdConfigServer adConfig;

    /**
     * Serves the ad configuration from the admin-server stand-in (stubs/adconfig, on 127.0.0.1) with
     * the given data file ("ads_on.json" or "ads_off.json" there) and points OurSplashActivity.baseUrl
     * at it; the code's own address is never contacted. Also resets the app's static ad state (cached
     * Retrofit, loaded ads, counters, the ads stand-in's no-fill switch), which lives on between tests.
     * Call it before starting OurSplashActivity.
     */
    public static stubs.adconfig.AdConfigServer useAdConfig(String dataFile) {
        java.nio.file.Path data = java.nio.file.Paths.get("stubs", "adconfig", dataFile);
        try {
            if (adConfig == null) {
                adConfig = stubs.adconfig.AdConfigServer.start(0, data);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        adConfig.setData(data);
        adConfig.requests.clear();
        com.fenrabex.gbapkfile.activity.OurSplashActivity.baseUrl = adConfig.baseUrl();
        com.fenrabex.gbapkfile.activity.OurSplashActivity.retrofit = null;
        com.fenrabex.gbapkfile.activity.OurSplashActivity.httpClientBuilder = new okhttp3.OkHttpClient.Builder();
        com.fenrabex.gbapkfile.activity.OurSplashActivity.adFlowStarted = false;
        com.fenrabex.gbapkfile.activity.OurSplashActivity.countDownTimer = null;
        resetAds();
        return adConfig;
    }

    /** Clears the static state of the app's ad helpers and sets the ads stand-in to fill again. */
    public static void resetAds() {
        stubs.gma.StandInAds.noFill = false;
        app.nativeads.AdUtil.myAdUtil = null;
        app.nativeads.AdUtil.myFullScreenAd = null;
        app.nativeads.AdUtil.largeActive = false;
        app.nativeads.AdUtil.bigPreviewing = false;
        app.nativeads.AdUtil.setClickerNumber = 0;
        app.nativeads.AdUtil.getInstance().mLastClickTime = 0;
        com.fenrabex.gbapkfile.adsheroutil.AdStateHolder.setAppOpenAd(null);
        com.fenrabex.gbapkfile.adsheroutil.AdStateHolder.isShowingAppNow = false;
        com.fenrabex.gbapkfile.adsheroutil.AdStateHolder.appOpenDigsSplashWithout = true;
        com.fenrabex.gbapkfile.adsheroutil.AdStateHolder.openAppNumber = 0;
        com.fenrabex.gbapkfile.adsheroutil.AdStateHolder.notOpenApp = false;
        app.nativeads.NativeAdHelper.proNativeAds = null;
        app.nativeads.NativeAdHelper.proNumbInt = 0;
        app.nativeads.NativeAdHelper.flagFromWithoutSplashNative = true;
        com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.isSpFindingNot = true;
        com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro.aBoolean = true;
    }

    /**
     * Runs the main looper (without moving its clock) until the condition holds, for answers that come
     * from other threads (e.g. the ad-config call); false after timeoutMs of real time.
     */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Network state as ConnectivityManager reports it: connected (Wi-Fi) or no active network. */
    public static void setNetworkConnected(boolean connected) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected
                ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED)
                : null);
    }

    /**
     * The whole app going to the background (false) or coming back to the foreground (true), as
     * ProcessLifecycleOwner reports it to its observers. Robolectric does not drive that process-wide
     * lifecycle (androidx.startup's provider is not in the unmerged manifest, and the owner is a
     * static shared by every test's application), so the test moves it.
     */
    public static void setProcessInForeground(boolean foreground) {
        ((androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle())
                .handleLifecycleEvent(foreground ? androidx.lifecycle.Lifecycle.Event.ON_START
                        : androidx.lifecycle.Lifecycle.Event.ON_STOP);
    }

    /**
     * A MediaStore video provider ("media" authority) over the given files, newest last in the
     * argument list; answers EXTERNAL_CONTENT_URI queries with _data, _display_name, duration,
     * filtered on mime_type when the query selects one.
     */
    public static void provideVideos(java.io.File... files) {
        VideoStore.rows.clear();
        for (java.io.File f : files) {
            VideoStore.rows.add(0, new Object[]{f.getAbsolutePath(), f.getName(), 25000L,
                    f.getName().endsWith(".mp4") ? "video/mp4" : "video/other"});
        }
        org.robolectric.Robolectric.setupContentProvider(VideoStore.class, android.provider.MediaStore.AUTHORITY);
    }

    public static class VideoStore extends android.content.ContentProvider {
        static final java.util.List<Object[]> rows = new java.util.ArrayList<>();
        static final java.util.List<String> columns = java.util.Arrays.asList("_data", "_display_name", "duration", "mime_type");

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (Object[] row : rows) {
                if (args == null || args[0].equals(row[3])) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        values[i] = row[columns.indexOf(projection[i])];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Installs packages with a launcher activity, so getLaunchIntentForPackage finds them. */
    public static void installLaunchablePackages(String... packageNames) throws Exception {
        installPackages(packageNames);
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String name : packageNames) {
            android.content.ComponentName main = new android.content.ComponentName(name, name + ".Main");
            pm.addActivityIfNotPresent(main);
            android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
            filter.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    /** Whether the user has allowed this app to draw over other apps (Settings.canDrawOverlays). */
    public static void setOverlayAllowed(boolean allowed) {
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(allowed);
    }

    /** Makes ActivityManager.getRunningServices report the given service of this app as running. */
    public static void setServiceRunning(Class<?> service) {
        android.app.ActivityManager.RunningServiceInfo info = new android.app.ActivityManager.RunningServiceInfo();
        info.service = new android.content.ComponentName(RuntimeEnvironment.getApplication(), service);
        android.app.ActivityManager am = (android.app.ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.ACTIVITY_SERVICE);
        shadowOf(am).setServices(java.util.Collections.singletonList(info));
    }

    /** Gives the device an accelerometer (call before the listening service is created). */
    public static void addAccelerometer() {
        shadowOf(sensorManager()).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
    }

    /** Delivers one accelerometer reading (m/s^2 on x, y, z) to the registered listeners. */
    public static void accelerate(float x, float y, float z) {
        android.hardware.SensorManager sm = sensorManager();
        android.hardware.Sensor sensor = sm.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{x, y, z}).build());
    }

    private static android.hardware.SensorManager sensorManager() {
        return (android.hardware.SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.SENSOR_SERVICE);
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache that outlives a test, so a later
     * test's external storage (a new temp folder) is "outside" them: clears that cache.
     */
    public static void resetFileProvider() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a file under the test's external storage (Environment.getExternalStorageDirectory()). */
    public static java.io.File externalFile(String relativePath, byte[] content) throws java.io.IOException {
        java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), content);
        return file;
    }

    /**
     * What the folder picker and its persisted grant leave behind on API 30+: the external storage
     * documents provider over the test's external storage, and a persisted read grant on the tree
     * of the folder at relativePath (e.g. "Android/media"). The files under it at the time of the call
     * can be read through their document Uris in the tree (read from the file at each open; a
     * ParcelFileDescriptor can't be closed on this JVM). Returns the tree Uri.
     */
    public static android.net.Uri grantDocumentTree(String relativePath) {
        org.robolectric.Robolectric.setupContentProvider(ExternalStorageDocuments.class, ExternalStorageDocuments.AUTHORITY);
        android.net.Uri tree = android.provider.DocumentsContract.buildTreeDocumentUri(ExternalStorageDocuments.AUTHORITY, "primary:" + relativePath);
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.takePersistableUriPermission(tree, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        java.nio.file.Path storage = android.os.Environment.getExternalStorageDirectory().toPath();
        java.nio.file.Path root = storage.resolve(relativePath);
        if (java.nio.file.Files.isDirectory(root)) {
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(root)) {
                files.filter(java.nio.file.Files::isRegularFile).forEach(path -> shadowOf(resolver).registerInputStreamSupplier(
                        android.provider.DocumentsContract.buildDocumentUriUsingTree(tree, "primary:" + storage.relativize(path)), () -> {
                            try {
                                return new java.io.FileInputStream(path.toFile());
                            } catch (java.io.FileNotFoundException e) {
                                throw new java.io.UncheckedIOException(e);
                            }
                        }));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return tree;
    }

    /** com.android.externalstorage.documents: documents "primary:rel/path" are files under the external storage. */
    public static class ExternalStorageDocuments extends android.content.ContentProvider {
        public static final String AUTHORITY = "com.android.externalstorage.documents";

        static java.io.File file(String documentId) {
            return new java.io.File(android.os.Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            String id = android.provider.DocumentsContract.getDocumentId(uri);
            java.util.List<String> ids = new java.util.ArrayList<>();
            String[] names = file(id).list();
            if (!"children".equals(uri.getLastPathSegment())) {
                ids.add(id);
            } else if (names != null) {
                java.util.Arrays.sort(names);
                for (String name : names) {
                    ids.add(id.endsWith(":") ? id + name : id + "/" + name);
                }
            }
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (String documentId : ids) {
                java.io.File f = file(documentId);
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case android.provider.DocumentsContract.Document.COLUMN_DOCUMENT_ID: row[i] = documentId; break;
                        case android.provider.DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[i] = f.getName(); break;
                        case android.provider.DocumentsContract.Document.COLUMN_MIME_TYPE: row[i] = f.isDirectory() ? android.provider.DocumentsContract.Document.MIME_TYPE_DIR : getType(uri); break;
                        case android.provider.DocumentsContract.Document.COLUMN_SIZE: row[i] = f.length(); break;
                        case android.provider.DocumentsContract.Document.COLUMN_LAST_MODIFIED: row[i] = f.lastModified(); break;
                        default: row[i] = 0;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            String path = uri.toString();
            return path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
