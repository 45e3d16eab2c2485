/*
 * Dagger factory for PagesDataSource, which needs the app switch repository and the pages API
 * client. create() wraps the two providers, and get() resolves both and passes them in constructor
 * order to newInstance. newInstance can also be called directly with ready instances.
 */
package co.belvirex.commonservices.datasources.pages;

import co.belvirex.commondomain.repositories.AppSwitchRepositoryInterface;
import co.belvirex.commonservicesapi.apiservices.PagesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagesDataSource_Factory implements Factory<PagesDataSource> {
  private final Provider<AppSwitchRepositoryInterface> appSwitchRepositoryProvider;

  private final Provider<PagesService> clientProvider;

  public PagesDataSource_Factory(Provider<AppSwitchRepositoryInterface> appSwitchRepositoryProvider,
      Provider<PagesService> clientProvider) {
    this.appSwitchRepositoryProvider = appSwitchRepositoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PagesDataSource get() {
    // Both providers are read again on every get(), so each call yields a separate
    // PagesDataSource.
    return newInstance(appSwitchRepositoryProvider.get(), clientProvider.get());
  }

  public static PagesDataSource_Factory create(
      Provider<AppSwitchRepositoryInterface> appSwitchRepositoryProvider,
      Provider<PagesService> clientProvider) {
    return new PagesDataSource_Factory(appSwitchRepositoryProvider, clientProvider);
  }

  public static PagesDataSource newInstance(AppSwitchRepositoryInterface appSwitchRepository,
      PagesService client) {
    return new PagesDataSource(appSwitchRepository, client);
  }
}
