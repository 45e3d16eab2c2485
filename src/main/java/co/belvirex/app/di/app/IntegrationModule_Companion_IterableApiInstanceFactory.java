/*
 * Dagger factory for the Iterable SDK object: each get() takes an IterableIntegrationHelper from
 * its provider and returns that helper's instance property through the module's companion, with no
 * null check in between.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.iterable.IterableIntegrationHelper;

import com.iterable.iterableapi.IterableApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The module method may return null, so no null check is made here.
 */
public final class IntegrationModule_Companion_IterableApiInstanceFactory implements Factory<IterableApi> {
  private final Provider<IterableIntegrationHelper> iterableIntegrationHelperProvider;

  public IntegrationModule_Companion_IterableApiInstanceFactory(Provider<IterableIntegrationHelper> iterableIntegrationHelperProvider) {
    this.iterableIntegrationHelperProvider = iterableIntegrationHelperProvider;
  }

  @Override
  public IterableApi get() {
    // Because nothing is cached, an early call and a later one may differ: the first can give null
    // and the second the live SDK object.
    return iterableApiInstance(iterableIntegrationHelperProvider.get());
  }

  public static IntegrationModule_Companion_IterableApiInstanceFactory create(Provider<IterableIntegrationHelper> iterableIntegrationHelperProvider) {
    return new IntegrationModule_Companion_IterableApiInstanceFactory(iterableIntegrationHelperProvider);
  }

  /**
   * Static entry for callers that already hold a helper; it skips the provider.
   */
  public static IterableApi iterableApiInstance(IterableIntegrationHelper iterableIntegrationHelper) {
    return IntegrationModule.Companion.iterableApiInstance(iterableIntegrationHelper);
  }
}
