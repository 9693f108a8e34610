package utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views in proportion to the screen, from sizes given for a 1080 x 1920 px design.
 */
public class ScreenSizeHelper {
    private static int screenWidth;
    private static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /** width scales with the screen width; height with the width when byWidth, else with the height. */
    public static void setSize(View view, int width, int height, boolean byWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Multiplies before dividing to keep integer precision. Example: 540 on a 720 px wide
        // screen gives 720 * 540 / 1080 = 360. Before init() both sizes are 0.
        params.width = screenWidth * width / 1080;
        // With byWidth both sides scale alike, so a square design stays square.
        params.height = byWidth ? screenWidth * height / 1080 : screenHeight * height / 1920;
        view.setLayoutParams(params);
    }
}
