package app.callbacks;

/**
 * The database a Migration is applied to.
 */
public interface SupportDatabase {
}
