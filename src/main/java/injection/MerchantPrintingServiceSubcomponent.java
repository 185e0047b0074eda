package injection;

import com.melrara.merchant.di.modules.service.MerchantPrintingService;

import dagger.android.AndroidInjector;

/**
 * The injection subcomponent Service (MerchantPrintingService) is a
 * {@link AndroidInjector} for our
 * {@link com.melrara.merchant.di.modules.service.MerchantPrintingService}.
 *
 * @see AndroidInjector
 */
public interface MerchantPrintingServiceSubcomponent extends AndroidInjector<MerchantPrintingService> {
  /**
   * This is the factory that will be used to create instances of
   * {@link MerchantPrintingServiceSubcomponent}.
   *
   * @see AndroidInjector.Builder
   */
  abstract class Builder extends AndroidInjector.Builder<MerchantPrintingService> {
  }
}
