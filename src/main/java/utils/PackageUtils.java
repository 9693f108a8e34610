package utils;

import java.util.Objects;

public final class PackageUtils {
    private PackageUtils() {
    }

    /**
     * The package name the saved-folder path is built from must not be null; throws
     * NullPointerException when it is.
     */
    public static void handlePackageName(String packageName) {
        // Only checks. The name is neither returned nor changed.
        Objects.requireNonNull(packageName);
    }
}
