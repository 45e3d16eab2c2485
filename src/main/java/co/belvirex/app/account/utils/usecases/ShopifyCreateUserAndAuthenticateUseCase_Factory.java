/*
 * Makes ShopifyCreateUserAndAuthenticateUseCase for Dagger from a repository provider and a
 * provider of the sign-in use case. create stores both providers, and get resolves them on each
 * call and hands them to newInstance.
 */
package co.belvirex.app.account.utils.usecases;

import co.belvirex.commondomain.interfaces.UserRepositoryInterface;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopifyCreateUserAndAuthenticateUseCase_Factory implements Factory<ShopifyCreateUserAndAuthenticateUseCase> {
  private final Provider<UserRepositoryInterface> userRepository;
  /**
   * Supplies the sign-in step that the created use case runs after it creates the customer.
   */
  private final Provider<ShopifyAuthenticateUserUseCase> shopifyAuthenticate;

  private ShopifyCreateUserAndAuthenticateUseCase_Factory(Provider<UserRepositoryInterface> userRepository, Provider<ShopifyAuthenticateUserUseCase> shopifyAuthenticate) {
    this.userRepository = userRepository;
    this.shopifyAuthenticate = shopifyAuthenticate;
  }

  @Override
  public ShopifyCreateUserAndAuthenticateUseCase get() {
    // The order matches the constructor: the repository first, then the sign-in use case.
    return newInstance(userRepository.get(), shopifyAuthenticate.get());
  }

  public static ShopifyCreateUserAndAuthenticateUseCase_Factory create(Provider<UserRepositoryInterface> userRepository, Provider<ShopifyAuthenticateUserUseCase> shopifyAuthenticate) {
    return new ShopifyCreateUserAndAuthenticateUseCase_Factory(userRepository, shopifyAuthenticate);
  }

  public static ShopifyCreateUserAndAuthenticateUseCase newInstance(UserRepositoryInterface userRepository, ShopifyAuthenticateUserUseCase shopifyAuthenticate) {
    return new ShopifyCreateUserAndAuthenticateUseCase(userRepository, shopifyAuthenticate);
  }
}
