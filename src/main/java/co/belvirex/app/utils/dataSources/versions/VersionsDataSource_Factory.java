/*
 * Dagger factory that builds VersionsDataSource from providers of its logger and versions service.
 * create wraps the two providers, and get asks each provider for a value and passes both to
 * newInstance, which calls the constructor.
 */
package co.belvirex.app.utils.dataSources.versions;

import co.belvirex.app.utils.apiservices.BelvirexMobileVersionsService;
import co.belvirex.utilities.LogHelperInterface;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionsDataSource_Factory implements Factory<VersionsDataSource> {
  private final Provider<LogHelperInterface> logger;
  private final Provider<BelvirexMobileVersionsService> service;

  /**
   * Private, so instances come only from create.
   */
  private VersionsDataSource_Factory(Provider<LogHelperInterface> logger, Provider<BelvirexMobileVersionsService> service) {
    this.logger = logger;
    this.service = service;
  }

  @Override
  public VersionsDataSource get() {
    // Each call asks both providers again, so whether the logger and service are shared depends on
    // how they are bound.
    return newInstance(logger.get(), service.get());
  }

  public static VersionsDataSource_Factory create(Provider<LogHelperInterface> logger, Provider<BelvirexMobileVersionsService> service) {
    return new VersionsDataSource_Factory(logger, service);
  }

  public static VersionsDataSource newInstance(LogHelperInterface logger, BelvirexMobileVersionsService service) {
    return new VersionsDataSource(logger, service);
  }
}
