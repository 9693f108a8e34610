/*
 * Orders files by name without regard to case, through a shared INSTANCE usable for sorting a file
 * list.
 */
package app.media;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator<File> {
    public static final FileNameComparator INSTANCE = new FileNameComparator();

    @Override
    public final int compare(File file, File file2) {
        String name = file.getName();
        String lowerCase = name.toLowerCase();
        String name2 = file2.getName();
        String lowerCase2 = name2.toLowerCase();
        // Both names are lowercased first, so "Beta" versus "alpha" compares "beta" with "alpha"
        // and alpha sorts first; names differing only in case compare as 0.
        return lowerCase.compareTo(lowerCase2);
    }
}
