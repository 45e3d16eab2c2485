/*
 * Dagger factory with no dependencies that returns PreferencesHelper.instance as
 * PreferencesHelperInterface. It reads that property again on every get() and fails with
 * NullPointerException through Preconditions.checkNotNullFromProvides if it is null.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.helpers.PreferencesHelperInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceModule_Companion_ProvidesPreferencesHelperFactory implements Factory<PreferencesHelperInterface> {
  @Override
  public PreferencesHelperInterface get() {
    return providesPreferencesHelper();
  }

  public static PersistenceModule_Companion_ProvidesPreferencesHelperFactory create() {
    return new PersistenceModule_Companion_ProvidesPreferencesHelperFactory();
  }

  public static PreferencesHelperInterface providesPreferencesHelper() {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.Companion.providesPreferencesHelper());
  }
}
