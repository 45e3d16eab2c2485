/*
 * Dagger factory for BelvirexMobileVersionsService with two dependencies. get() takes a
 * RetrofitHelper and a LogHelperInterface from their providers and hands both to the module's
 * companion. The result passes through Preconditions.checkNotNullFromProvides, which throws
 * NullPointerException on null. The service itself comes from RetrofitHelper.create on the
 * versions service interface.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.apiservices.BelvirexMobileVersionsService;
import co.belvirex.app.utils.helpers.RetrofitHelper;
import co.belvirex.utilities.LogHelperInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VersionsModule_Companion_ProvidesBelvirexMobileVersionsServiceFactory implements Factory<BelvirexMobileVersionsService> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<LogHelperInterface> loggerProvider;

  public VersionsModule_Companion_ProvidesBelvirexMobileVersionsServiceFactory(Provider<RetrofitHelper> retrofitHelperProvider, Provider<LogHelperInterface> loggerProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BelvirexMobileVersionsService get() {
    // Both providers are read on every call, helper first, and nothing is stored between calls.
    return providesBelvirexMobileVersionsService(retrofitHelperProvider.get(), loggerProvider.get());
  }

  /**
   * create() only stores the providers; no helper or logger is obtained until get().
   */
  public static VersionsModule_Companion_ProvidesBelvirexMobileVersionsServiceFactory create(Provider<RetrofitHelper> retrofitHelperProvider, Provider<LogHelperInterface> loggerProvider) {
    return new VersionsModule_Companion_ProvidesBelvirexMobileVersionsServiceFactory(retrofitHelperProvider, loggerProvider);
  }

  public static BelvirexMobileVersionsService providesBelvirexMobileVersionsService(RetrofitHelper retrofitHelper, LogHelperInterface logger) {
    return Preconditions.checkNotNullFromProvides(VersionsModule.Companion.providesBelvirexMobileVersionsService(retrofitHelper, logger));
  }
}
