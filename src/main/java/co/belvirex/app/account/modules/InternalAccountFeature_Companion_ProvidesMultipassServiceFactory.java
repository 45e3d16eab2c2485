/*
 * Supplies MultipassService to the graph. Each get() resolves the integration, the Retrofit
 * helper, the logger and the response type adapter from their providers. It then passes them to
 * InternalAccountFeature.Companion.providesMultipassService. Nothing is cached, so every get()
 * repeats both the resolution and the call.
 */
package co.belvirex.app.account.modules;

import co.belvirex.app.account.utils.multipass.network.MultiPassResponseTypeAdapter;
import co.belvirex.app.account.utils.multipass.network.MultipassService;
import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration;
import co.belvirex.app.utils.helpers.RetrofitHelper;
import co.belvirex.utilities.LogHelperInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalAccountFeature_Companion_ProvidesMultipassServiceFactory implements Factory<MultipassService> {
  private final Provider<MultipassIntegration> multipassIntegrationProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<LogHelperInterface> loggerProvider;

  private final Provider<MultiPassResponseTypeAdapter> multiPassResponseTypeAdapterProvider;

  public InternalAccountFeature_Companion_ProvidesMultipassServiceFactory(
      Provider<MultipassIntegration> multipassIntegrationProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<LogHelperInterface> loggerProvider,
      Provider<MultiPassResponseTypeAdapter> multiPassResponseTypeAdapterProvider) {
    this.multipassIntegrationProvider = multipassIntegrationProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.loggerProvider = loggerProvider;
    this.multiPassResponseTypeAdapterProvider = multiPassResponseTypeAdapterProvider;
  }

  @Override
  public MultipassService get() {
    // The providers are resolved in argument order on every call; if one of them throws, the call
    // ends before the service method runs.
    return providesMultipassService(multipassIntegrationProvider.get(), retrofitHelperProvider.get(), loggerProvider.get(), multiPassResponseTypeAdapterProvider.get());
  }

  /**
   * This static creator only stores the four providers, so no dependency is resolved until get()
   * is called.
   */
  public static InternalAccountFeature_Companion_ProvidesMultipassServiceFactory create(
      Provider<MultipassIntegration> multipassIntegrationProvider,
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<LogHelperInterface> loggerProvider,
      Provider<MultiPassResponseTypeAdapter> multiPassResponseTypeAdapterProvider) {
    return new InternalAccountFeature_Companion_ProvidesMultipassServiceFactory(multipassIntegrationProvider, retrofitHelperProvider, loggerProvider, multiPassResponseTypeAdapterProvider);
  }

  /**
   * This static entry skips the providers, for callers that already hold the four inputs.
   */
  public static MultipassService providesMultipassService(
      MultipassIntegration multipassIntegration, RetrofitHelper retrofitHelper,
      LogHelperInterface logger, MultiPassResponseTypeAdapter multiPassResponseTypeAdapter) {
    return InternalAccountFeature.Companion.providesMultipassService(multipassIntegration, retrofitHelper, logger, multiPassResponseTypeAdapter);
  }
}
