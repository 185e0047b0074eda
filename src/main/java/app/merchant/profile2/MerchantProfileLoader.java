/*
 * Contract for loading the merchant profile and delivering a value, completion or error to a
 * MaybeObserver.
 */
package app.merchant.profile2;

import com.melrara.merchant.data.model.merchant_profile.MerchantProfileApiResponse;

import io.reactivex.rxjava3.core.MaybeObserver;

public interface MerchantProfileLoader {
  void load(MaybeObserver<MerchantProfileApiResponse> observer);
}
