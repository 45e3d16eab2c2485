/*
 * Dagger factory for UrlFieldSubstitutionUseCase. It holds a provider of the user repository, and
 * on each get() resolves that provider and builds a new use case through newInstance.
 */
package co.belvirex.commondomain.usecases;

import co.belvirex.commondomain.interfaces.UserRepositoryInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlFieldSubstitutionUseCase_Factory implements Factory<UrlFieldSubstitutionUseCase> {
  private final Provider<UserRepositoryInterface> userRepositoryProvider;

  public UrlFieldSubstitutionUseCase_Factory(
      Provider<UserRepositoryInterface> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UrlFieldSubstitutionUseCase get() {
    // The repository is resolved at call time rather than when the factory is built, so the
    // provider's own scoping decides whether use cases share one repository.
    return newInstance(userRepositoryProvider.get());
  }

  public static UrlFieldSubstitutionUseCase_Factory create(
      Provider<UserRepositoryInterface> userRepositoryProvider) {
    return new UrlFieldSubstitutionUseCase_Factory(userRepositoryProvider);
  }

  public static UrlFieldSubstitutionUseCase newInstance(UserRepositoryInterface userRepository) {
    return new UrlFieldSubstitutionUseCase(userRepository);
  }
}
