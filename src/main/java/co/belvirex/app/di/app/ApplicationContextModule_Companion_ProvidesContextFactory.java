/*
 * Dagger factory for the application Context: each get() pulls the Application from its provider
 * and passes it to ApplicationContextModule's companion. The result goes through
 * Preconditions.checkNotNullFromProvides, which throws NullPointerException on null.
 */
package co.belvirex.app.di.app;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationContextModule_Companion_ProvidesContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public ApplicationContextModule_Companion_ProvidesContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return providesContext(applicationProvider.get());
  }

  public static ApplicationContextModule_Companion_ProvidesContextFactory create(Provider<Application> applicationProvider) {
    return new ApplicationContextModule_Companion_ProvidesContextFactory(applicationProvider);
  }

  /**
   * Static, so callers can get the Context from an Application without building a factory.
   */
  public static Context providesContext(Application application) {
    return Preconditions.checkNotNullFromProvides(ApplicationContextModule.Companion.providesContext(application));
  }
}
