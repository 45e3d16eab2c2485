/*
 * Creates MultipassMerchantIDPAuthenticateUserUseCase objects for Dagger from four stored
 * providers. create() only stores the providers, so nothing is resolved until get() runs. On each
 * get(), the integration, user repository and logger are resolved at once. The Multipass service
 * is wrapped in a Lazy and is fetched only when the use case first asks for it.
 */
package co.belvirex.app.account.utils.usecases;

import co.belvirex.app.account.utils.multipass.network.MultipassService;
import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration;
import co.belvirex.commondomain.interfaces.UserRepositoryInterface;
import co.belvirex.utilities.LogHelperInterface;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipassMerchantIDPAuthenticateUserUseCase_Factory implements Factory<MultipassMerchantIDPAuthenticateUserUseCase> {
  private final Provider<MultipassIntegration> multipassIntegrationProvider;

  private final Provider<UserRepositoryInterface> userRepositoryProvider;

  private final Provider<MultipassService> serviceProvider;

  private final Provider<LogHelperInterface> loggerProvider;

  public MultipassMerchantIDPAuthenticateUserUseCase_Factory(
      Provider<MultipassIntegration> multipassIntegrationProvider,
      Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<MultipassService> serviceProvider, Provider<LogHelperInterface> loggerProvider) {
    this.multipassIntegrationProvider = multipassIntegrationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceProvider = serviceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MultipassMerchantIDPAuthenticateUserUseCase get() {
    // DoubleCheck.lazy makes the service resolve on the first Lazy.get() and cache it for this use
    // case. A fresh Lazy is made on every get(), so that cache is per use case, not per factory.
    return newInstance(multipassIntegrationProvider.get(), userRepositoryProvider.get(), DoubleCheck.lazy(serviceProvider), loggerProvider.get());
  }

  /**
   * Stores the providers without calling any of them, so building the factory cannot fail on a
   * missing dependency.
   */
  public static MultipassMerchantIDPAuthenticateUserUseCase_Factory create(
      Provider<MultipassIntegration> multipassIntegrationProvider,
      Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<MultipassService> serviceProvider, Provider<LogHelperInterface> loggerProvider) {
    return new MultipassMerchantIDPAuthenticateUserUseCase_Factory(multipassIntegrationProvider, userRepositoryProvider, serviceProvider, loggerProvider);
  }

  /**
   * Skips the providers entirely. The caller passes ready objects plus its own Lazy for the
   * service, which is useful when building the use case by hand.
   */
  public static MultipassMerchantIDPAuthenticateUserUseCase newInstance(
      MultipassIntegration multipassIntegration, UserRepositoryInterface userRepository,
      Lazy<MultipassService> service, LogHelperInterface logger) {
    return new MultipassMerchantIDPAuthenticateUserUseCase(multipassIntegration, userRepository, service, logger);
  }
}
