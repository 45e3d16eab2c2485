/*
 * Supplies AnalyticsInterface for Dagger by calling the companion's provider method on each get;
 * nothing is cached.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.analytics.AnalyticsInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory implements Factory<AnalyticsInterface> {
  @Override
  public AnalyticsInterface get() {
    return providesAnalyticsHelper();
  }

  public static AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory create() {
    return new AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory();
  }

  public static AnalyticsInterface providesAnalyticsHelper() {
    // A null from the provider method becomes a NullPointerException here rather than a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.providesAnalyticsHelper());
  }
}
