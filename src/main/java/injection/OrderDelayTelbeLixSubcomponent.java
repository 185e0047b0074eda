package injection;

import com.melrara.merchant.di.modules.service.OrderDelayTelbeLix;

import dagger.android.AndroidInjector;

/**
 * The injection subcomponent Service (OrderDelayTelbeLix) is a
 * {@link AndroidInjector} for our
 * {@link com.melrara.merchant.di.modules.service.OrderDelayTelbeLix}.
 *
 * @see AndroidInjector
 */
public interface OrderDelayTelbeLixSubcomponent extends AndroidInjector<OrderDelayTelbeLix> {
  /**
   * This is the factory that will be used to create instances of
   * {@link OrderDelayTelbeLixSubcomponent}.
   *
   * @see AndroidInjector.Builder
   */
  abstract class Builder extends AndroidInjector.Builder<OrderDelayTelbeLix> {
  }
}
