/*
 * Dagger factory with no dependencies that returns the BelvirexConfiguration object as its
 * interface, null-checked by Preconditions.checkNotNullFromProvides.
 */
package co.belvirex.app.di.app;

import co.belvirex.commondomain.global.BelvirexConfigurationInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory implements Factory<BelvirexConfigurationInterface> {
  @Override
  public BelvirexConfigurationInterface get() {
    return providesBelvirexConfiguration();
  }

  /**
   * Needs no providers, so create() just builds a new factory; every such factory returns the same
   * configuration object.
   */
  public static BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory create() {
    return new BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory();
  }

  public static BelvirexConfigurationInterface providesBelvirexConfiguration() {
    return Preconditions.checkNotNullFromProvides(BelvirexModule.Companion.providesBelvirexConfiguration());
  }
}
