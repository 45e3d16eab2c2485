/*
 * Dagger factory for PagesService: get() takes a RetrofitHelper from its provider and lets the
 * module build the service interface from it. A null result is rejected with NullPointerException
 * by Preconditions.checkNotNullFromProvides.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.helpers.RetrofitHelper;
import co.belvirex.commonservicesapi.apiservices.PagesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PagesApiModule_Companion_ProvidesPagesServiceFactory implements Factory<PagesService> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PagesApiModule_Companion_ProvidesPagesServiceFactory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PagesService get() {
    // Each call asks the provider for a helper first, so the service is built from whichever
    // helper that provider gives.
    return providesPagesService(retrofitHelperProvider.get());
  }

  public static PagesApiModule_Companion_ProvidesPagesServiceFactory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PagesApiModule_Companion_ProvidesPagesServiceFactory(retrofitHelperProvider);
  }

  public static PagesService providesPagesService(RetrofitHelper retrofitHelper) {
    return Preconditions.checkNotNullFromProvides(PagesApiModule.Companion.providesPagesService(retrofitHelper));
  }
}
