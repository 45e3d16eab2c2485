/*
 * Supplies a ValidationHelper through InternalAccountFeature. Each get asks again, so callers do
 * not share an instance through this factory.
 */
package co.belvirex.app.account.modules;

import co.belvirex.app.account.utils.helpers.ValidationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalAccountFeature_Companion_ProvidesValidationHelperFactory implements Factory<ValidationHelper> {
  @Override
  public ValidationHelper get() {
    return providesValidationHelper();
  }

  public static InternalAccountFeature_Companion_ProvidesValidationHelperFactory create() {
    return new InternalAccountFeature_Companion_ProvidesValidationHelperFactory();
  }

  public static ValidationHelper providesValidationHelper() {
    return Preconditions.checkNotNullFromProvides(InternalAccountFeature.Companion.providesValidationHelper());
  }
}
