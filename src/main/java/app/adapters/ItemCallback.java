/*
 * Two-event callback, each passing a left-icon value and styled text.
 */
package app.adapters;

public interface ItemCallback {
    public void onItemSelected(String leftIconValue, String styledText);
    void onItemClicked(String leftIconValue,String styledText);

}
