/*
 * Pairs a font name with preview text that defaults to "Hello".
 */
package app.media;

public class TextStyle {
    public String previewText = "Hello";
    private String fontName;

    public TextStyle(String fontName) {
        this.fontName = fontName;
    }
}
