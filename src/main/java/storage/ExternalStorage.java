/*
 * Checks the external storage state and locates the download folder.
 */
package storage;

import java.io.File;

public interface ExternalStorage {

    boolean isExternalStorageMounted();

    File getDownloadDirectory();
}
