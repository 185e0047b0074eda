package app.config;

import mf.q_2;

import vh.e0_2;

public interface ConfigRepository {

  /**
   * MerchantConfigRepository passes tokenId through unchanged; nothing here checks it for null or
   * empty.
   */
  q_2<e0_2> validateApp(String tokenId);
}
