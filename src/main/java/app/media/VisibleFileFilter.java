/*
 * File filter that keeps only regular files whose names don't start with a dot, shared through a
 * single INSTANCE.
 */
package app.media;

import java.io.File;
import java.io.FileFilter;

public final class VisibleFileFilter implements FileFilter {
    public static final VisibleFileFilter INSTANCE = new VisibleFileFilter();

    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        // isFile is false for directories and missing paths, so both fail here.
        if (!file.isFile()) {
            return false;
        }
        // A file passes unless its name begins with ".".
        return !name.startsWith(".");
    }
}
