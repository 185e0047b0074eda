/*
 * Requests the merchant profile from MerchantApi, turns the response into a MaybeSource through
 * RepoUtil.toResult, and delivers the outcome to the given observer. The request runs on
 * RepoUtil's background scheduler and the callbacks arrive on its main-thread scheduler.
 */
package app.merchant.profile2;

import com.melrara.merchant.data.model.merchant_profile.MerchantProfileApiResponse;

import app.merchant.api.MerchantApi;

import app.util.RepoUtil;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

public class RestaurantProfileLoader implements MerchantProfileLoader {

  private final MerchantApi restaurantRepo;
  private final RepoUtil repoUtil;

  public RestaurantProfileLoader(MerchantApi restaurantRepo, RepoUtil repoUtil) {
    this.restaurantRepo = restaurantRepo;
    this.repoUtil = repoUtil;
  }

  /**
   * Any Throwable from toResult propagates through flatMapMaybe and reaches the observer as
   * onError.
   */
  private MaybeSource mapResponse(MerchantProfileApiResponse response) throws Throwable {
    return repoUtil.toResult(response);
  }

  @Override
  public void load(MaybeObserver<MerchantProfileApiResponse> observer) {
    // Nothing runs until subscribe. subscribeOn decides where the request starts, and observeOn
    // moves the observer's callbacks to the main scheduler.
    restaurantRepo
        .getMerchantProfile()
        .flatMapMaybe(this::mapResponse)
        .subscribeOn(repoUtil.backgroundScheduler())
        .observeOn(repoUtil.mainThreadScheduler())
        .subscribe(observer);
  }
}
