/*
 * Dagger factory with no dependencies for the app-switch repository: get() returns the
 * AppSwitchRepository object from the module, so every call yields the same instance, checked
 * non-null by Preconditions.checkNotNullFromProvides.
 */
package co.belvirex.app.di.app;

import co.belvirex.commondomain.repositories.AppSwitchRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_Companion_ProvidesAppSwitchRepositoryFactory implements Factory<AppSwitchRepositoryInterface> {
  @Override
  public AppSwitchRepositoryInterface get() {
    return providesAppSwitchRepository();
  }

  public static RepositoryModule_Companion_ProvidesAppSwitchRepositoryFactory create() {
    return new RepositoryModule_Companion_ProvidesAppSwitchRepositoryFactory();
  }

  public static AppSwitchRepositoryInterface providesAppSwitchRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.providesAppSwitchRepository());
  }
}
