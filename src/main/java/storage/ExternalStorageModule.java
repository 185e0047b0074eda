/*
 * Static provider that creates a new ExternalStorageImpl around the given Context on each call.
 */
package storage;

import android.content.Context;

public abstract class ExternalStorageModule {

    public static ExternalStorage provideExternalStorage(Context context) {
        return new ExternalStorageImpl(context);
    }
}
