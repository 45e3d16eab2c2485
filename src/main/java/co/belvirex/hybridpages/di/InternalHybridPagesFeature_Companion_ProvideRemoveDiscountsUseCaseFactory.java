/*
 * Dagger factory for RemoveDiscountsUseCase. get() and the static provider both call the module
 * companion, which makes a fresh use case on CartRepository each time.
 */
package co.belvirex.hybridpages.di;

import co.belvirex.hybridpages.usecases.RemoveDiscountsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalHybridPagesFeature_Companion_ProvideRemoveDiscountsUseCaseFactory implements Factory<RemoveDiscountsUseCase> {
  @Override
  public RemoveDiscountsUseCase get() {
    return provideRemoveDiscountsUseCase();
  }

  public static InternalHybridPagesFeature_Companion_ProvideRemoveDiscountsUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoveDiscountsUseCase provideRemoveDiscountsUseCase() {
    // A null from the module method is rejected here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(InternalHybridPagesFeature.Companion.provideRemoveDiscountsUseCase());
  }

  /**
   * The factory is stateless, so one lazily created instance serves every create().
   */
  private static final class InstanceHolder {
    private static final InternalHybridPagesFeature_Companion_ProvideRemoveDiscountsUseCaseFactory INSTANCE = new InternalHybridPagesFeature_Companion_ProvideRemoveDiscountsUseCaseFactory();
  }
}
