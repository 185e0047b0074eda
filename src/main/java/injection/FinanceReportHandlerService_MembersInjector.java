/*
 * Assigns a CdnSkuRepository and an ExternalStorage straight into a FinanceReportHandlerService's
 * fields through two static setters. Each setter touches only its own field, so they can run in
 * any order, and each call replaces the earlier value without checks.
 */
package injection;

import com.melrara.merchant.di.modules.service.FinanceReportHandlerService;

import cdn.CdnSkuRepository;

import javax.inject.Provider;

import storage.ExternalStorage;

public final class FinanceReportHandlerService_MembersInjector {
  private Provider<CdnSkuRepository> mCdnRepositoryProvider;

  private Provider<ExternalStorage> mStorageUtilProvider;

  public static void injectMCdnRepository(FinanceReportHandlerService instance,
      CdnSkuRepository mCdnRepository) {
    instance.mCdnRepository = mCdnRepository;
  }

  public static void injectMStorageUtil(FinanceReportHandlerService instance,
      ExternalStorage mStorageUtil) {
    instance.mStorageUtil = mStorageUtil;
  }
}
