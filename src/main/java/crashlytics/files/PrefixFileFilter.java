/*
 * Accepts files whose name starts with the stored prefix, ignoring the directory, and the match is
 * case-sensitive.
 */
package crashlytics.files;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFileFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
