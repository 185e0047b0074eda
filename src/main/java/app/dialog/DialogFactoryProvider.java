/*
 * Dagger factory that supplies DialogUtil. Each get() pulls a Context from the injected provider
 * and builds a fresh implementation through DialogFactory, throwing if that returns null.
 */
package app.dialog;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogFactoryProvider implements Factory<DialogUtil> {
    private Provider<Context> mContextProvider;

    public DialogFactoryProvider(Provider<Context> contextProvider) {
        this.mContextProvider = contextProvider;
    }

    public static DialogUtil provideDialogFactory(Context context) {
        return Preconditions.checkNotNull(DialogFactory.createDialogFactory(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DialogUtil get() {
        return provideDialogFactory(this.mContextProvider.get());
    }
}
