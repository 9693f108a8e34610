/*
 * Abstract database step holding a start and end version pair; each subclass implements migrate to
 * act on a SupportDatabase for that pair.
 */
package app.migration;

import app.callbacks.SupportDatabase;

public abstract class Migration {
    public final int endVersion;
    public final int startVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SupportDatabase supportSQLiteDatabase);
}
