package storage;

import android.content.Context;

import cf.d_2;
import cf.h_2;

import og.a_2;

public final class ExternalStorageFactory implements d_2<ExternalStorage> {
  private a_2<Context> contextProvider;

  @Override
  public ExternalStorage get() {
    // Every get() creates a new storage instance from the current Context.
    return provideExternalStorage(contextProvider.get());
  }

  public static ExternalStorage provideExternalStorage(Context context) {
    return h_2.c(ExternalStorageModule.provideExternalStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
