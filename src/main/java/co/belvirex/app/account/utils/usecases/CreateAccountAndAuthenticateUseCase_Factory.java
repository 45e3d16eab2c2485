/*
 * Builds CreateAccountAndAuthenticateUseCase for Dagger from five providers. create only stores
 * the providers, and nothing is resolved until get is called. get asks each provider for a value
 * in turn and passes the five values to newInstance, which calls the constructor in that same
 * order. Each get call makes a new use case from whatever the providers return at that moment.
 */
package co.belvirex.app.account.utils.usecases;

import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountAndAuthenticateUseCase_Factory implements Factory<CreateAccountAndAuthenticateUseCase> {
  private final Provider<OnAuthenticationUseCase> onAuthentication;
  private final Provider<ShopifyCreateUserAndAuthenticateUseCase> shopifyCreate;
  private final Provider<MultipassIntegration> multipassIntegration;
  private final Provider<MultipassMerchantIDPCreateUserAndAuthenticateUseCase> multipassCreate;
  private final Provider<CaptureEmailForTrackingUseCase> captureEmail;

  /**
   * Private, so instances come only from create; the providers are kept as given, and none of them
   * is called here.
   */
  private CreateAccountAndAuthenticateUseCase_Factory(Provider<OnAuthenticationUseCase> onAuthentication, Provider<ShopifyCreateUserAndAuthenticateUseCase> shopifyCreate, Provider<MultipassIntegration> multipassIntegration, Provider<MultipassMerchantIDPCreateUserAndAuthenticateUseCase> multipassCreate, Provider<CaptureEmailForTrackingUseCase> captureEmail) {
    this.onAuthentication = onAuthentication;
    this.shopifyCreate = shopifyCreate;
    this.multipassIntegration = multipassIntegration;
    this.multipassCreate = multipassCreate;
    this.captureEmail = captureEmail;
  }

  @Override
  public CreateAccountAndAuthenticateUseCase get() {
    // The provider order here must match newInstance's parameter order; a provider that fails does
    // so on this call, not when create runs.
    return newInstance(onAuthentication.get(), shopifyCreate.get(), multipassIntegration.get(), multipassCreate.get(), captureEmail.get());
  }

  public static CreateAccountAndAuthenticateUseCase_Factory create(Provider<OnAuthenticationUseCase> onAuthentication, Provider<ShopifyCreateUserAndAuthenticateUseCase> shopifyCreate, Provider<MultipassIntegration> multipassIntegration, Provider<MultipassMerchantIDPCreateUserAndAuthenticateUseCase> multipassCreate, Provider<CaptureEmailForTrackingUseCase> captureEmail) {
    return new CreateAccountAndAuthenticateUseCase_Factory(onAuthentication, shopifyCreate, multipassIntegration, multipassCreate, captureEmail);
  }

  /**
   * Skips the providers entirely, for callers that already hold the five dependencies.
   */
  public static CreateAccountAndAuthenticateUseCase newInstance(OnAuthenticationUseCase onAuthentication, ShopifyCreateUserAndAuthenticateUseCase shopifyCreate, MultipassIntegration multipassIntegration, MultipassMerchantIDPCreateUserAndAuthenticateUseCase multipassCreate, CaptureEmailForTrackingUseCase captureEmail) {
    return new CreateAccountAndAuthenticateUseCase(onAuthentication, shopifyCreate, multipassIntegration, multipassCreate, captureEmail);
  }
}
