package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file "GbWaahtzPro" (e.g. "howuse": the how-to-use guide was seen).
 */
public class PreferenceHelper {
    private final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        // OurShakeService opens the same file by name for "servicePackage". Both names must stay
        // equal.
        preferences = context.getSharedPreferences("GbWaahtzPro", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }
}
