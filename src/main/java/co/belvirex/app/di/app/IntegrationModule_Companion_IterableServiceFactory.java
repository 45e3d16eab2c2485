/*
 * Supplies IterableApiService to Dagger by passing a preferences helper to
 * IntegrationModule.Companion.iterableService. Each get() resolves the helper and calls the module
 * method again; this factory caches nothing.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.helpers.PreferencesHelperInterface;
import co.belvirex.app.utils.iterable.IterableApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegrationModule_Companion_IterableServiceFactory implements Factory<IterableApiService> {
  private final Provider<PreferencesHelperInterface> preferencesHelperProvider;

  public IntegrationModule_Companion_IterableServiceFactory(
      Provider<PreferencesHelperInterface> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public IterableApiService get() {
    return iterableService(preferencesHelperProvider.get());
  }

  public static IntegrationModule_Companion_IterableServiceFactory create(
      Provider<PreferencesHelperInterface> preferencesHelperProvider) {
    return new IntegrationModule_Companion_IterableServiceFactory(preferencesHelperProvider);
  }

  public static IterableApiService iterableService(PreferencesHelperInterface preferencesHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(IntegrationModule.Companion.iterableService(preferencesHelper));
  }
}
