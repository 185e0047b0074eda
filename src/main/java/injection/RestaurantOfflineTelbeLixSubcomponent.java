package injection;

import com.melrara.merchant.di.modules.service.RestaurantOfflineTelbeLix;

import dagger.android.AndroidInjector;

/**
 * The injection subcomponent Service (RestaurantOfflineTelbeLix) is a
 * {@link AndroidInjector} for our
 * {@link com.melrara.merchant.di.modules.service.RestaurantOfflineTelbeLix}.
 *
 * @see AndroidInjector
 */
public interface RestaurantOfflineTelbeLixSubcomponent extends AndroidInjector<RestaurantOfflineTelbeLix> {
  /**
   * This is the factory that will be used to create instances of
   * {@link RestaurantOfflineTelbeLixSubcomponent}.
   *
   * @see AndroidInjector.Builder
   */
  abstract class Builder extends AndroidInjector.Builder<RestaurantOfflineTelbeLix> {
  }
}
