package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class ExternalStorageImpl implements ExternalStorage {

    private final Context mContext;

    public ExternalStorageImpl(Context context) {
        mContext = context;
    }

    /**
     * @return TRUE if the external storage is mounted
     */
    @Override
    public boolean isExternalStorageMounted() {
        // Read the State with Environment
        String extStorageState = Environment.getExternalStorageState();

        // Is the External Storage mounted
        return Environment.MEDIA_MOUNTED.equals(extStorageState);
    }

    /**
     * mkdirs also returns false when the folder already exists, so the branch runs then too. The
     * File is returned either way, so callers cannot assume it exists.
     */
    @Override
    public File getDownloadDirectory() {
        // Folder for the app's files inside the public Downloads directory
        File downloadsFolder = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Sample Store"
        );

        // Log when the folder could not be created
        if (!downloadsFolder.mkdirs()) {
            timber.log.Timber.i("Directory not created");
        }

        return downloadsFolder;
    }
}
