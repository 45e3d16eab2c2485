/*
 * Supplies MultipassMerchantIDPCreateUserAndAuthenticateUseCase instances to Dagger through the
 * same four dependencies as the authenticate use case. The four providers are kept from
 * construction onward, and each get() turns them into one new use case. Integration, user
 * repository and logger are resolved eagerly on every get(). The service is deferred behind a Lazy
 * until the use case first reads it.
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

public final class MultipassMerchantIDPCreateUserAndAuthenticateUseCase_Factory implements Factory<MultipassMerchantIDPCreateUserAndAuthenticateUseCase> {
  private final Provider<MultipassIntegration> multipassIntegrationProvider;

  private final Provider<UserRepositoryInterface> userRepositoryProvider;

  private final Provider<MultipassService> serviceProvider;

  private final Provider<LogHelperInterface> loggerProvider;

  public MultipassMerchantIDPCreateUserAndAuthenticateUseCase_Factory(
      Provider<MultipassIntegration> multipassIntegrationProvider,
      Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<MultipassService> serviceProvider, Provider<LogHelperInterface> loggerProvider) {
    this.multipassIntegrationProvider = multipassIntegrationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceProvider = serviceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MultipassMerchantIDPCreateUserAndAuthenticateUseCase get() {
    // Each call resolves three providers immediately and wraps serviceProvider in a new
    // DoubleCheck Lazy. The service is fetched at most once per use case and only when it is
    // needed.
    return newInstance(multipassIntegrationProvider.get(), userRepositoryProvider.get(), DoubleCheck.lazy(serviceProvider), loggerProvider.get());
  }

  public static MultipassMerchantIDPCreateUserAndAuthenticateUseCase_Factory create(
      Provider<MultipassIntegration> multipassIntegrationProvider,
      Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<MultipassService> serviceProvider, Provider<LogHelperInterface> loggerProvider) {
    // The factory only holds the providers, so the order in which dependencies are resolved is
    // decided entirely by get().
    return new MultipassMerchantIDPCreateUserAndAuthenticateUseCase_Factory(multipassIntegrationProvider, userRepositoryProvider, serviceProvider, loggerProvider);
  }

  /**
   * Direct construction path. The caller supplies concrete objects and a Lazy, so neither the
   * providers nor the DoubleCheck wrapping are involved.
   */
  public static MultipassMerchantIDPCreateUserAndAuthenticateUseCase newInstance(
      MultipassIntegration multipassIntegration, UserRepositoryInterface userRepository,
      Lazy<MultipassService> service, LogHelperInterface logger) {
    return new MultipassMerchantIDPCreateUserAndAuthenticateUseCase(multipassIntegration, userRepository, service, logger);
  }
}
