/*
 * Orders Settings entries newest first by the last-modified time of the file at each label path.
 * For example, comparing 2000 against 1000 returns -1, so the 2000 file comes first.
 */
package app.gallery;

import com.selnedex.photoeffectshattering.download.DownloadActivity;

import app.model.Settings;

import java.io.File;
import java.util.Comparator;

public final class ModifiedTimeComparator implements Comparator {

    public static final ModifiedTimeComparator instance = new ModifiedTimeComparator();

    // Newest files first
    @Override
    public final int compare(Object obj, Object obj2) {
        Settings settings = (Settings) obj;
        Settings settings2 = (Settings) obj2;
        int i = DownloadActivity.defaultIndex;
        File file = new File(settings.label);
        File file2 = new File(settings2.label);
        // File.lastModified() returns 0 for a missing file, so such entries sort after existing
        // ones.
        if (file.lastModified() > file2.lastModified()) {
            return -1;
        } else if (file.lastModified() >= file2.lastModified()) {
            return 0;
        } else {
            return 1;
        }
    }
}
