/*
 * Dagger factory with no dependencies for IntegrationHelper: each get() builds a new helper
 * through the module, which rereads and parses res/raw/integrations.json, then checks it with
 * Preconditions.checkNotNullFromProvides.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.models.settings.integrations.IntegrationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationModule_Companion_ProvidesIntegrationHelperFactory implements Factory<IntegrationHelper> {
  @Override
  public IntegrationHelper get() {
    return providesIntegrationHelper();
  }

  public static IntegrationModule_Companion_ProvidesIntegrationHelperFactory create() {
    return new IntegrationModule_Companion_ProvidesIntegrationHelperFactory();
  }

  public static IntegrationHelper providesIntegrationHelper() {
    return Preconditions.checkNotNullFromProvides(IntegrationModule.Companion.providesIntegrationHelper());
  }
}
