/*
 * Dagger factory for AddToCartUseCase with no dependencies. Each get() asks the module companion
 * for a new use case built on CartRepository.
 */
package co.belvirex.hybridpages.di;

import co.belvirex.hybridpages.usecases.AddToCartUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalHybridPagesFeature_Companion_ProvidesAddToCartFactory implements Factory<AddToCartUseCase> {
  @Override
  public AddToCartUseCase get() {
    return providesAddToCart();
  }

  public static InternalHybridPagesFeature_Companion_ProvidesAddToCartFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddToCartUseCase providesAddToCart() {
    return Preconditions.checkNotNullFromProvides(InternalHybridPagesFeature.Companion.providesAddToCart());
  }

  /**
   * The factory holds no state, so create() hands out one shared instance, made when this holder
   * is first loaded.
   */
  private static final class InstanceHolder {
    private static final InternalHybridPagesFeature_Companion_ProvidesAddToCartFactory INSTANCE = new InternalHybridPagesFeature_Companion_ProvidesAddToCartFactory();
  }
}
