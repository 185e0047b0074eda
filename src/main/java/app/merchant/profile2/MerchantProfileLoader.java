package app.merchant.profile2;

import com.melrara.merchant.data.model.merchant_profile.MerchantProfileApiResponse;

import mf.i_2;

/**
 * Loads the merchant profile and reports the outcome to the given observer.
 */
public interface MerchantProfileLoader {
  void load(i_2<MerchantProfileApiResponse> observer);
}
