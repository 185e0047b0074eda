/*
 * Static entry point that returns a DialogFactoryImpl bound to the given context.
 */
package app.dialog;

import android.content.Context;

public abstract class DialogFactory {
    public static DialogUtil createDialogFactory(Context context) {
        return new DialogFactoryImpl(context);
    }
}
