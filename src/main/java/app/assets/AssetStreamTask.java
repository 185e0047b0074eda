package app.assets;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamTask extends ZoneRulesInitializer {

  public final Context context;
  public final String assetName;

  public AssetStreamTask(Context context, String assetName) {
    this.context = context;
    this.assetName = assetName;
  }

  @Override
  public void initializeProviders() {
    InputStream iStr = null;
    TzdbZoneRulesProvider assetData;
    try {
      iStr = context.getAssets().open(assetName);
      // The stream is closed in finally right after the provider is built, so it has to take everything it
      // needs from the stream in its constructor.
      assetData = new TzdbZoneRulesProvider(iStr);
    } catch (IOException e) {
      // A missing or unreadable asset becomes an unchecked error that names the asset, and registerProvider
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
    ZoneRulesProvider.registerProvider(assetData);
  }
}
