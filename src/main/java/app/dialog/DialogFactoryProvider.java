package app.dialog;

import android.content.Context;

import cf.d_2;
import cf.h_2;

import og.a_2;

public final class DialogFactoryProvider implements d_2<DialogUtil> {
    private a_2<Context> mContextProvider;

    public static DialogUtil provideDialogFactory(Context context) {
        return h_2.c(DialogFactory.createDialogFactory(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DialogUtil get() {
        // The context is fetched from the provider on each call, so each get() returns a new
        // factory.
        return provideDialogFactory(this.mContextProvider.get());
    }
}
