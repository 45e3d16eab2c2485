/*
 * Builds BranchIntegrationHelper objects for injection from four providers: build config,
 * preferences, integration helper and logger. create() only stores the providers. Each get() reads
 * one value from each provider and passes them to newInstance, which calls the helper's
 * constructor. Code that already holds the four dependencies can call newInstance directly and
 * skip the providers.
 */
package co.belvirex.app.utils.helpers;

import co.belvirex.app.models.settings.integrations.IntegrationHelper;
import co.belvirex.utilities.LogHelperInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchIntegrationHelper_Factory implements Factory<BranchIntegrationHelper> {
  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  private final Provider<PreferencesHelperInterface> preferencesHelperProvider;

  private final Provider<IntegrationHelper> integrationHelperProvider;

  private final Provider<LogHelperInterface> logHelperProvider;

  public BranchIntegrationHelper_Factory(Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<PreferencesHelperInterface> preferencesHelperProvider,
      Provider<IntegrationHelper> integrationHelperProvider,
      Provider<LogHelperInterface> logHelperProvider) {
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.integrationHelperProvider = integrationHelperProvider;
    this.logHelperProvider = logHelperProvider;
  }

  @Override
  public BranchIntegrationHelper get() {
    // Each call reads every provider once and constructs a new helper. Whether helpers share their
    // dependencies depends on how those providers are scoped.
    return newInstance(buildConfigUtilProvider.get(), preferencesHelperProvider.get(), integrationHelperProvider.get(), logHelperProvider.get());
  }

  public static BranchIntegrationHelper_Factory create(
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<PreferencesHelperInterface> preferencesHelperProvider,
      Provider<IntegrationHelper> integrationHelperProvider,
      Provider<LogHelperInterface> logHelperProvider) {
    return new BranchIntegrationHelper_Factory(buildConfigUtilProvider, preferencesHelperProvider, integrationHelperProvider, logHelperProvider);
  }

  /**
   * The parameters are positional, so their order must stay in step with the
   * BranchIntegrationHelper constructor: build config, preferences, integration helper, logger.
   */
  public static BranchIntegrationHelper newInstance(BuildConfigUtil buildConfigUtil,
      PreferencesHelperInterface preferencesHelper, IntegrationHelper integrationHelper,
      LogHelperInterface logHelper) {
    return new BranchIntegrationHelper(buildConfigUtil, preferencesHelper, integrationHelper, logHelper);
  }
}
