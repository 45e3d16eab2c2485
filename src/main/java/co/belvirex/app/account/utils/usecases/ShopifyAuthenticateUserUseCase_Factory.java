/*
 * Makes ShopifyAuthenticateUserUseCase for Dagger: create keeps the repository provider, and each
 * get reads that provider and builds a new use case through newInstance.
 */
package co.belvirex.app.account.utils.usecases;

import co.belvirex.commondomain.interfaces.UserRepositoryInterface;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopifyAuthenticateUserUseCase_Factory implements Factory<ShopifyAuthenticateUserUseCase> {
  private final Provider<UserRepositoryInterface> userRepository;

  private ShopifyAuthenticateUserUseCase_Factory(Provider<UserRepositoryInterface> userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  public ShopifyAuthenticateUserUseCase get() {
    // The repository is fetched on every get, not when the factory is made.
    return newInstance(userRepository.get());
  }

  public static ShopifyAuthenticateUserUseCase_Factory create(Provider<UserRepositoryInterface> userRepository) {
    return new ShopifyAuthenticateUserUseCase_Factory(userRepository);
  }

  public static ShopifyAuthenticateUserUseCase newInstance(UserRepositoryInterface userRepository) {
    return new ShopifyAuthenticateUserUseCase(userRepository);
  }
}
