/*
 * Dagger factory with no dependencies for the wishlist repository: get() returns the
 * WishlistRepository object from the module, so every call yields the same instance, checked
 * non-null by Preconditions.checkNotNullFromProvides.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.wishlist.WishlistRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_Companion_ProvidesWishListRepositoryFactory implements Factory<WishlistRepositoryInterface> {
  @Override
  public WishlistRepositoryInterface get() {
    return providesWishListRepository();
  }

  public static RepositoryModule_Companion_ProvidesWishListRepositoryFactory create() {
    return new RepositoryModule_Companion_ProvidesWishListRepositoryFactory();
  }

  public static WishlistRepositoryInterface providesWishListRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.providesWishListRepository());
  }
}
