package injection;

import com.melrara.merchant.di.modules.service.IncomingOrderTelbeLix;

import dagger.android.AndroidInjector;

/**
 * The injection subcomponent Service (IncomingOrderTelbeLix) is a
 * {@link AndroidInjector} for our
 * {@link com.melrara.merchant.di.modules.service.IncomingOrderTelbeLix}.
 *
 * @see AndroidInjector
 */
public interface IncomingOrderTelbeLixSubcomponent extends AndroidInjector<IncomingOrderTelbeLix> {
  /**
   * This is the factory that will be used to create instances of
   * {@link IncomingOrderTelbeLixSubcomponent}.
   *
   * @see AndroidInjector.Builder
   */
  abstract class Builder extends AndroidInjector.Builder<IncomingOrderTelbeLix> {
  }
}
