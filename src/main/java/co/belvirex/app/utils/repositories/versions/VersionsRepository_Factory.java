/*
 * Supplies VersionsRepository objects from a versions data source and an app-switch repository,
 * each taken from a provider. create() only stores the two providers and builds nothing. get()
 * reads both providers on every call and hands them to newInstance, which calls the repository
 * constructor.
 */
package co.belvirex.app.utils.repositories.versions;

import co.belvirex.app.utils.dataSources.versions.VersionsDataSourceInterface;
import co.belvirex.commondomain.repositories.AppSwitchRepositoryInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionsRepository_Factory implements Factory<VersionsRepository> {
  private final Provider<VersionsDataSourceInterface> dataSourceProvider;

  private final Provider<AppSwitchRepositoryInterface> appSwitchRepositoryProvider;

  public VersionsRepository_Factory(Provider<VersionsDataSourceInterface> dataSourceProvider,
      Provider<AppSwitchRepositoryInterface> appSwitchRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.appSwitchRepositoryProvider = appSwitchRepositoryProvider;
  }

  @Override
  public VersionsRepository get() {
    // Providers are read in constructor order, data source first, and every call produces a new
    // repository object.
    return newInstance(dataSourceProvider.get(), appSwitchRepositoryProvider.get());
  }

  public static VersionsRepository_Factory create(
      Provider<VersionsDataSourceInterface> dataSourceProvider,
      Provider<AppSwitchRepositoryInterface> appSwitchRepositoryProvider) {
    return new VersionsRepository_Factory(dataSourceProvider, appSwitchRepositoryProvider);
  }

  public static VersionsRepository newInstance(VersionsDataSourceInterface dataSource,
      AppSwitchRepositoryInterface appSwitchRepository) {
    return new VersionsRepository(dataSource, appSwitchRepository);
  }
}
