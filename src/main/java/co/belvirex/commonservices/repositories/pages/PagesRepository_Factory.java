/*
 * Dagger factory for PagesRepository, pairing a data-source provider with a logger provider. Each
 * get() resolves both and builds a new repository through newInstance. create() is the static way
 * to build the factory from providers.
 */
package co.belvirex.commonservices.repositories.pages;

import co.belvirex.commonservices.datasources.pages.PagesDataSource;
import co.belvirex.utilities.LogHelperInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagesRepository_Factory implements Factory<PagesRepository> {
  private final Provider<PagesDataSource> dataSourceProvider;

  private final Provider<LogHelperInterface> loggerProvider;

  public PagesRepository_Factory(Provider<PagesDataSource> dataSourceProvider,
      Provider<LogHelperInterface> loggerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PagesRepository get() {
    // Order matters here: the constructor takes the data source first, then the logger.
    return newInstance(dataSourceProvider.get(), loggerProvider.get());
  }

  public static PagesRepository_Factory create(Provider<PagesDataSource> dataSourceProvider,
      Provider<LogHelperInterface> loggerProvider) {
    return new PagesRepository_Factory(dataSourceProvider, loggerProvider);
  }

  public static PagesRepository newInstance(PagesDataSource dataSource, LogHelperInterface logger) {
    return new PagesRepository(dataSource, logger);
  }
}
