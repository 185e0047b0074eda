/*
 * Dagger factory that takes a Context from its provider on each get() and returns the new
 * ExternalStorageImpl built by ExternalStorageModule, throwing with the standard message if the
 * module returns null.
 */
package storage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalStorageFactory implements Factory<ExternalStorage> {
  private Provider<Context> contextProvider;

  public ExternalStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalStorage get() {
    return provideExternalStorage(contextProvider.get());
  }

  public static ExternalStorage provideExternalStorage(Context context) {
    return Preconditions.checkNotNull(ExternalStorageModule.provideExternalStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
