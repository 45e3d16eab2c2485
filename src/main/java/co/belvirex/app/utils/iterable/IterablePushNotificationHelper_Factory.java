/*
 * Dagger factory for IterablePushNotificationHelper. create stores providers for the Iterable
 * integration helper, a context and the preferences, and get resolves all three and passes them to
 * newInstance, which calls the constructor.
 */
package co.belvirex.app.utils.iterable;

import android.content.Context;

import co.belvirex.app.utils.helpers.PreferencesHelperInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IterablePushNotificationHelper_Factory implements Factory<IterablePushNotificationHelper> {
  /**
   * Asks for the concrete IterableIntegrationHelper class, not its interface, matching the
   * constructor's parameter type.
   */
  private final Provider<IterableIntegrationHelper> iterableIntegrationHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelperInterface> preferencesHelperProvider;

  /**
   * Stores the three providers without calling them.
   */
  public IterablePushNotificationHelper_Factory(
      Provider<IterableIntegrationHelper> iterableIntegrationHelperProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelperInterface> preferencesHelperProvider) {
    this.iterableIntegrationHelperProvider = iterableIntegrationHelperProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public IterablePushNotificationHelper get() {
    // Each call resolves the providers anew; the factory caches no value.
    return newInstance(iterableIntegrationHelperProvider.get(), contextProvider.get(), preferencesHelperProvider.get());
  }

  public static IterablePushNotificationHelper_Factory create(
      Provider<IterableIntegrationHelper> iterableIntegrationHelperProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesHelperInterface> preferencesHelperProvider) {
    return new IterablePushNotificationHelper_Factory(iterableIntegrationHelperProvider, contextProvider, preferencesHelperProvider);
  }

  /**
   * Builds directly from resolved values, for use without providers.
   */
  public static IterablePushNotificationHelper newInstance(
      IterableIntegrationHelper iterableIntegrationHelper, Context context,
      PreferencesHelperInterface preferencesHelper) {
    return new IterablePushNotificationHelper(iterableIntegrationHelper, context, preferencesHelper);
  }
}
