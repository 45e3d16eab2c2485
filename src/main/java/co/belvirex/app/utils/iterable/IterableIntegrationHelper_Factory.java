/*
 * Dagger factory for IterableIntegrationHelper holding one provider per constructor argument.
 * create stores the seven providers. Each get call draws a fresh value from six of them and wraps
 * the Iterable service provider with DoubleCheck.lazy, then passes all seven to newInstance, which
 * calls the constructor in the same argument order.
 */
package co.belvirex.app.utils.iterable;

import android.content.Context;

import co.belvirex.app.models.settings.integrations.IntegrationHelper;
import co.belvirex.app.utils.helpers.PreferencesHelperInterface;
import co.belvirex.commondomain.interfaces.UserRepositoryInterface;
import co.belvirex.utilities.LogHelperInterface;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The Iterable REST service is handed over as a Lazy, so it is built only on the first merge.
 */
public final class IterableIntegrationHelper_Factory implements Factory<IterableIntegrationHelper> {
  /**
   * Providers are kept, not their values, so each get call asks them again and the binding decides
   * whether instances are shared.
   */
  private final Provider<IntegrationHelper> integrationHelperProvider;

  private final Provider<PreferencesHelperInterface> preferencesHelperProvider;

  /**
   * Supplies the coroutine scope handed to the helper as its application scope.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IterableApiService> iterableApiServiceProvider;

  private final Provider<UserRepositoryInterface> userRepositoryProvider;

  private final Provider<LogHelperInterface> logHelperProvider;

  /**
   * Each of the seven providers has a distinct type, so a mismatched argument fails to compile.
   */
  public IterableIntegrationHelper_Factory(Provider<IntegrationHelper> integrationHelperProvider,
      Provider<PreferencesHelperInterface> preferencesHelperProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<IterableApiService> iterableApiServiceProvider,
      Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<LogHelperInterface> logHelperProvider) {
    this.integrationHelperProvider = integrationHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.contextProvider = contextProvider;
    this.iterableApiServiceProvider = iterableApiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.logHelperProvider = logHelperProvider;
  }

  @Override
  public IterableIntegrationHelper get() {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once and caches the result;
    // a new Lazy is made on each get call, so each helper caches its own service.
    return newInstance(integrationHelperProvider.get(), preferencesHelperProvider.get(), applicationScopeProvider.get(), contextProvider.get(), DoubleCheck.lazy(iterableApiServiceProvider), userRepositoryProvider.get(), logHelperProvider.get());
  }

  /**
   * Static entry point for wiring; it only stores the providers and builds nothing yet.
   */
  public static IterableIntegrationHelper_Factory create(
      Provider<IntegrationHelper> integrationHelperProvider,
      Provider<PreferencesHelperInterface> preferencesHelperProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<IterableApiService> iterableApiServiceProvider,
      Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<LogHelperInterface> logHelperProvider) {
    return new IterableIntegrationHelper_Factory(integrationHelperProvider, preferencesHelperProvider, applicationScopeProvider, contextProvider, iterableApiServiceProvider, userRepositoryProvider, logHelperProvider);
  }

  /**
   * Takes values already resolved, with the service still wrapped in a Lazy, so callers outside
   * Dagger must supply their own Lazy.
   */
  public static IterableIntegrationHelper newInstance(IntegrationHelper integrationHelper,
      PreferencesHelperInterface preferencesHelper, CoroutineScope applicationScope,
      Context context, Lazy<IterableApiService> iterableApiService,
      UserRepositoryInterface userRepository, LogHelperInterface logHelper) {
    return new IterableIntegrationHelper(integrationHelper, preferencesHelper, applicationScope, context, iterableApiService, userRepository, logHelper);
  }
}
