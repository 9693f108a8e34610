/*
 * A Closeable with no extra members; ResultListener.handle receives this type.
 */
package app.callbacks;

import java.io.Closeable;

public interface CloseableHandle extends Closeable {
}
