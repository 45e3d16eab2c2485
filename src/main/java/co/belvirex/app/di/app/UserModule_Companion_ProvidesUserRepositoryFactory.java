/*
 * Dagger factory with no dependencies for the user repository: every get() returns the single
 * UserRepository object, after Preconditions.checkNotNullFromProvides confirms it is not null.
 */
package co.belvirex.app.di.app;

import co.belvirex.commondomain.interfaces.UserRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_Companion_ProvidesUserRepositoryFactory implements Factory<UserRepositoryInterface> {
  @Override
  public UserRepositoryInterface get() {
    return providesUserRepository();
  }

  public static UserModule_Companion_ProvidesUserRepositoryFactory create() {
    return new UserModule_Companion_ProvidesUserRepositoryFactory();
  }

  public static UserRepositoryInterface providesUserRepository() {
    return Preconditions.checkNotNullFromProvides(UserModule.Companion.providesUserRepository());
  }
}
