/*
 * Carries four values in plain Object fields filled by one of two unrelated constructors, so a
 * reader must know which constructor built an instance before casting.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import config.ConfigEntry;
import config.ConfigValue;

public final class DataHolder {
    public final Object layoutRoot;
    public final Object frameValue;
    public final Object imageValue;
    public final Object tagValue;

    public DataHolder(LinearLayout layoutRoot, FrameLayout frameValue, ImageView imageValue, RelativeLayout relativeLayout, ImageView tagValue) {
        this.layoutRoot = layoutRoot;
        this.frameValue = frameValue;
        this.imageValue = imageValue;
        this.tagValue = tagValue;
    }

    /**
     * Here imageValue holds the ConfigEntry, tagValue the ConfigValue, layoutRoot a Long and
     * frameValue a String, unlike the views the first constructor stores.
     */
    public DataHolder(ConfigEntry imageValue, ConfigValue tagValue, Long layoutRoot, String frameValue) {
        this.imageValue = imageValue;
        this.tagValue = tagValue;
        this.layoutRoot = layoutRoot;
        this.frameValue = frameValue;
    }
}
