/*
 * Dagger factory with no dependencies for the resource repository: get() returns the
 * ResourceRepository object from the module, so every call yields the same instance, checked
 * non-null by Preconditions.checkNotNullFromProvides.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesModule_Companion_ProvidesResourceRepositoryFactory implements Factory<ResourceRepositoryInterface> {
  @Override
  public ResourceRepositoryInterface get() {
    return providesResourceRepository();
  }

  public static ResourcesModule_Companion_ProvidesResourceRepositoryFactory create() {
    return new ResourcesModule_Companion_ProvidesResourceRepositoryFactory();
  }

  public static ResourceRepositoryInterface providesResourceRepository() {
    return Preconditions.checkNotNullFromProvides(ResourcesModule.Companion.providesResourceRepository());
  }
}
