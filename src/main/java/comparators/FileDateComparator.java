package comparators;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last-modified time, oldest first; the saved lists reverse it to show the newest
 * first.
 */
public final class FileDateComparator implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        // Long.compare avoids the overflow that subtracting times could cause. A missing file
        // reports 0 and sorts first.
        return Long.compare(a.lastModified(), b.lastModified());
    }
}
