/*
 * File filter that keeps only directories whose names don't start with a dot, shared through a
 * single INSTANCE.
 */
package app.media;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    public static final DirectoryFilter INSTANCE = new DirectoryFilter();

    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        // isDirectory is false for plain files and missing paths, so both are rejected here.
        if (!file.isDirectory()) {
            return false;
        }
        // A directory passes unless its name begins with ".".
        return !name.startsWith(".");
    }
}
