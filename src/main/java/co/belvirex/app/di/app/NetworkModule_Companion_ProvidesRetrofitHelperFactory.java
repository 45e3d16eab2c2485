/*
 * Dagger factory with no dependencies for RetrofitHelper. Unlike the object-backed factories, each
 * get() returns a newly constructed helper, checked non-null by
 * Preconditions.checkNotNullFromProvides.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.helpers.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_Companion_ProvidesRetrofitHelperFactory implements Factory<RetrofitHelper> {
  @Override
  public RetrofitHelper get() {
    return providesRetrofitHelper();
  }

  public static NetworkModule_Companion_ProvidesRetrofitHelperFactory create() {
    return new NetworkModule_Companion_ProvidesRetrofitHelperFactory();
  }

  public static RetrofitHelper providesRetrofitHelper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.providesRetrofitHelper());
  }
}
