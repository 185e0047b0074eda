package injection;

import com.melrara.merchant.di.modules.service.PendingOrderService;

import dagger.android.AndroidInjector;

/**
 * The injection subcomponent Service (PendingOrderService) is a
 * {@link AndroidInjector} for our
 * {@link com.melrara.merchant.di.modules.service.PendingOrderService}.
 *
 * @see AndroidInjector
 */
public interface PendingOrderServiceSubcomponent extends AndroidInjector<PendingOrderService> {
  /**
   * This is the factory that will be used to create instances of
   * {@link PendingOrderServiceSubcomponent}.
   *
   * @see AndroidInjector.Builder
   */
  abstract class Builder extends AndroidInjector.Builder<PendingOrderService> {
  }
}
