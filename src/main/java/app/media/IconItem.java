/*
 * Wraps a single emoji string in a public field set at construction.
 */
package app.media;

public class IconItem {
    public String emoji;

    public IconItem(String e) {
        emoji = e;
    }
}
