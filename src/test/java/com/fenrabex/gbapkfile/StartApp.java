package com.fenrabex.gbapkfile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would, in Robolectric as its host: the admin-server stand-in answers on
 * 127.0.0.1, the manifest's launcher activity opens, the splash runs, and every screen reached is
 * printed (activity and visible texts) and drawn to target/screens/.
 * Run: mvn -B test -Dtest=StartApp   (-Dadconfig=ads_off.json for the configuration with ads off)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Must come before any activity is built, so the splash reads the test server's address
        // and fresh ad state.
        TestHost.useAdConfig(System.getProperty("adconfig", "ads_on.json"));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        new File("target/screens").mkdirs();
        // At most 5 screens. The walk ends when a screen starts no activity within its 10 rounds.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            // The started intent is reused as it came, so its extras reach the next screen.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches the window, so the decor view gets a size and can be drawn.
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            TestHost.idle();
            show(activity, screen);
            // Let the screen do what it does on its own (the splash's fetch and countdown), then follow it.
            for (int second = 0; second < 10 && (intent = shadowOf(app).getNextStartedActivity()) == null; second++) {
                // The condition never holds, so each round always waits the full 200 ms.
                TestHost.idleUntil(() -> false, 200);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("SCREEN " + screen + ": " + name);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Needs a laid-out root, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens", screen + "_" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png);
    }

    private static void printTexts(View view) {
        // Skips hidden views along with all their children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
