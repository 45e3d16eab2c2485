/*
 * Supplies UserParseRepository instances for the dependency graph. It holds one provider per
 * constructor argument: preferences, the identify data source, the app switch repository,
 * analytics and the logger. Each get() resolves all five and builds a new repository via
 * newInstance.
 */
package co.belvirex.app.account.utils.repositories;

import co.belvirex.app.account.utils.datasources.UserParseDataSourceInterface;
import co.belvirex.app.utils.analytics.AnalyticsInterface;
import co.belvirex.app.utils.helpers.PreferencesHelperInterface;
import co.belvirex.commondomain.repositories.AppSwitchRepositoryInterface;
import co.belvirex.utilities.LogHelperInterface;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserParseRepository_Factory implements Factory<UserParseRepository> {
  private final Provider<PreferencesHelperInterface> preferencesHelper;
  private final Provider<UserParseDataSourceInterface> userParseDataSource;
  private final Provider<AppSwitchRepositoryInterface> appSwitchRepository;
  private final Provider<AnalyticsInterface> analyticsHelper;
  private final Provider<LogHelperInterface> logger;

  /**
   * Private: callers go through create, which passes the providers in the same order.
   */
  private UserParseRepository_Factory(Provider<PreferencesHelperInterface> preferencesHelper, Provider<UserParseDataSourceInterface> userParseDataSource, Provider<AppSwitchRepositoryInterface> appSwitchRepository, Provider<AnalyticsInterface> analyticsHelper, Provider<LogHelperInterface> logger) {
    this.preferencesHelper = preferencesHelper;
    this.userParseDataSource = userParseDataSource;
    this.appSwitchRepository = appSwitchRepository;
    this.analyticsHelper = analyticsHelper;
    this.logger = logger;
  }

  @Override
  public UserParseRepository get() {
    // All five providers are resolved on each call, in argument order, before the constructor
    // runs.
    return newInstance(preferencesHelper.get(), userParseDataSource.get(), appSwitchRepository.get(), analyticsHelper.get(), logger.get());
  }

  /**
   * Takes providers without resolving them, so dependencies are fetched only when get() is called.
   */
  public static UserParseRepository_Factory create(Provider<PreferencesHelperInterface> preferencesHelper, Provider<UserParseDataSourceInterface> userParseDataSource, Provider<AppSwitchRepositoryInterface> appSwitchRepository, Provider<AnalyticsInterface> analyticsHelper, Provider<LogHelperInterface> logger) {
    return new UserParseRepository_Factory(preferencesHelper, userParseDataSource, appSwitchRepository, analyticsHelper, logger);
  }

  /**
   * Builds a repository from values already in hand, bypassing the providers.
   */
  public static UserParseRepository newInstance(PreferencesHelperInterface preferencesHelper, UserParseDataSourceInterface userParseDataSource, AppSwitchRepositoryInterface appSwitchRepository, AnalyticsInterface analyticsHelper, LogHelperInterface logger) {
    return new UserParseRepository(preferencesHelper, userParseDataSource, appSwitchRepository, analyticsHelper, logger);
  }
}
