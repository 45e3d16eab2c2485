/*
 * Dagger factory with no dependencies for the checkout repository: get() returns the
 * CheckoutRepository object from the module, so every call yields the same instance, checked
 * non-null by Preconditions.checkNotNullFromProvides.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_Companion_ProvidesCheckoutRepositoryFactory implements Factory<CheckoutRepositoryInterface> {
  @Override
  public CheckoutRepositoryInterface get() {
    return providesCheckoutRepository();
  }

  public static RepositoryModule_Companion_ProvidesCheckoutRepositoryFactory create() {
    return new RepositoryModule_Companion_ProvidesCheckoutRepositoryFactory();
  }

  public static CheckoutRepositoryInterface providesCheckoutRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.providesCheckoutRepository());
  }
}
