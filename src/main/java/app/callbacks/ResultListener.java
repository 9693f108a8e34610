/*
 * Callback that takes a CloseableHandle through handle and exposes a string through getLabel.
 */
package app.callbacks;

public interface ResultListener {

    void handle(CloseableHandle closeableHandle);

    String getLabel();
}
