/*
 * Dagger factory for ApplyDiscountUseCase. It delegates to the module's companion provider, which
 * builds a new use case over CartRepository on each call.
 */
package co.belvirex.hybridpages.di;

import co.belvirex.hybridpages.usecases.ApplyDiscountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalHybridPagesFeature_Companion_ProvideApplyDiscountUseCaseFactory implements Factory<ApplyDiscountUseCase> {
  @Override
  public ApplyDiscountUseCase get() {
    return provideApplyDiscountUseCase();
  }

  public static InternalHybridPagesFeature_Companion_ProvideApplyDiscountUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplyDiscountUseCase provideApplyDiscountUseCase() {
    // checkNotNullFromProvides throws if the provider method returns null.
    return Preconditions.checkNotNullFromProvides(InternalHybridPagesFeature.Companion.provideApplyDiscountUseCase());
  }

  /**
   * The holder class defers creating the single factory instance until create() is first called.
   */
  private static final class InstanceHolder {
    private static final InternalHybridPagesFeature_Companion_ProvideApplyDiscountUseCaseFactory INSTANCE = new InternalHybridPagesFeature_Companion_ProvideApplyDiscountUseCaseFactory();
  }
}
