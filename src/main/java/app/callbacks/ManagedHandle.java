/*
 * A CloseableHandle subtype that adds no members, only a narrower type.
 */
package app.callbacks;

public interface ManagedHandle extends CloseableHandle {
}
