package app.assets;

import android.content.Context;

import ej.c_2;
import ej.g_2;
import ej.h_2;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamTask extends g_2 {

  public final Context context;
  public final String assetName;

  public AssetStreamTask(Context context, String assetName) {
    this.context = context;
    this.assetName = assetName;
  }

  @Override
  public void b() {
    InputStream iStr = null;
    c_2 assetData;
    try {
      iStr = context.getAssets().open(assetName);
      // The stream is closed in finally right after c_2 is built, so c_2 has to take everything it
      // needs from the stream in its constructor.
      assetData = new c_2(iStr);
    } catch (IOException e) {
      // A missing or unreadable asset becomes an unchecked error that names the asset, and h_2.e
      // is then never reached.
      throw new IllegalStateException(assetName + " missing from assets", e);
    } finally {
      if (iStr != null) {
        try {
          iStr.close();
        } catch (IOException ignored) {
        }
      }
    }
    h_2.e(assetData);
  }
}
