/*
 * Dagger factory with no dependencies for the cart repository: every get() returns the one
 * CartRepository object, after Preconditions.checkNotNullFromProvides confirms it is not null.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_Companion_ProvidesCartRepositoryFactory implements Factory<CartRepositoryInterface> {
  @Override
  public CartRepositoryInterface get() {
    return providesCartRepository();
  }

  public static RepositoryModule_Companion_ProvidesCartRepositoryFactory create() {
    return new RepositoryModule_Companion_ProvidesCartRepositoryFactory();
  }

  public static CartRepositoryInterface providesCartRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.providesCartRepository());
  }
}
