/*
 * Supplies AuthenticateUserUseCase instances from four providers: the post-sign-in step, the
 * Multipass settings and the two sign-in paths. Each get() resolves all four and builds a new use
 * case, and newInstance does the same from ready values.
 */
package co.belvirex.app.account.utils.usecases;

import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticateUserUseCase_Factory implements Factory<AuthenticateUserUseCase> {
  /**
   * These field names are shorter than the use case's parameter names; only position links them,
   * in get() and newInstance.
   */
  private final Provider<OnAuthenticationUseCase> onAuthentication;
  private final Provider<MultipassIntegration> multipassIntegration;
  private final Provider<MultipassMerchantIDPAuthenticateUserUseCase> multipassAuthenticate;
  private final Provider<ShopifyAuthenticateUserUseCase> shopifyAuthenticate;

  /**
   * Reached only through create.
   */
  private AuthenticateUserUseCase_Factory(Provider<OnAuthenticationUseCase> onAuthentication, Provider<MultipassIntegration> multipassIntegration, Provider<MultipassMerchantIDPAuthenticateUserUseCase> multipassAuthenticate, Provider<ShopifyAuthenticateUserUseCase> shopifyAuthenticate) {
    this.onAuthentication = onAuthentication;
    this.multipassIntegration = multipassIntegration;
    this.multipassAuthenticate = multipassAuthenticate;
    this.shopifyAuthenticate = shopifyAuthenticate;
  }

  @Override
  public AuthenticateUserUseCase get() {
    // Both sign-in paths are resolved on every call, though each call to the use case runs only
    // one of them.
    return newInstance(onAuthentication.get(), multipassIntegration.get(), multipassAuthenticate.get(), shopifyAuthenticate.get());
  }

  /**
   * Stores the providers without calling any.
   */
  public static AuthenticateUserUseCase_Factory create(Provider<OnAuthenticationUseCase> onAuthentication, Provider<MultipassIntegration> multipassIntegration, Provider<MultipassMerchantIDPAuthenticateUserUseCase> multipassAuthenticate, Provider<ShopifyAuthenticateUserUseCase> shopifyAuthenticate) {
    return new AuthenticateUserUseCase_Factory(onAuthentication, multipassIntegration, multipassAuthenticate, shopifyAuthenticate);
  }

  public static AuthenticateUserUseCase newInstance(OnAuthenticationUseCase onAuthentication, MultipassIntegration multipassIntegration, MultipassMerchantIDPAuthenticateUserUseCase multipassAuthenticate, ShopifyAuthenticateUserUseCase shopifyAuthenticate) {
    return new AuthenticateUserUseCase(onAuthentication, multipassIntegration, multipassAuthenticate, shopifyAuthenticate);
  }
}
