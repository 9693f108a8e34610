package helpers;

import java.util.ArrayList;

import app.media.IconItem;

/**
 * Adds decorative text icons to the lists of the decorative text tabs.
 */
public class IconFactory {
    /**
     * Appends at the end, so the tab shows icons in call order. Duplicates are kept.
     */
    public static void addIcon(String icon, ArrayList<IconItem> list) {
        list.add(new IconItem(icon));
    }
}
