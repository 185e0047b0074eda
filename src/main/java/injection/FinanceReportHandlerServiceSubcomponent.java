package injection;

import com.melrara.merchant.di.modules.service.FinanceReportHandlerService;

import dagger.android.AndroidInjector;

/**
 * The injection subcomponent Service (FinanceReportHandlerService) is a
 * {@link AndroidInjector} for our
 * {@link com.melrara.merchant.di.modules.service.FinanceReportHandlerService}.
 *
 * @see AndroidInjector
 */
public interface FinanceReportHandlerServiceSubcomponent extends AndroidInjector<FinanceReportHandlerService> {
  /**
   * This is the factory that will be used to create instances of
   * {@link FinanceReportHandlerServiceSubcomponent}.
   *
   * @see AndroidInjector.Builder
   */
  abstract class Builder extends AndroidInjector.Builder<FinanceReportHandlerService> {
  }
}
