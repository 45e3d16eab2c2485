/*
 * Supplies OnAuthenticationUseCase objects to Dagger from six providers: user data, analytics,
 * cart, wishlist, hybrid page cache and Iterable integration helper. create() or the constructor
 * captures the providers. get() resolves all six eagerly and in the declared order, then hands
 * them to newInstance(). No dependency here is wrapped in a Lazy, so a provider that fails or
 * blocks does so as soon as the use case is requested.
 */
package co.belvirex.app.account.utils.usecases;

import co.belvirex.app.account.utils.repositories.UserParseRepositoryInterface;
import co.belvirex.app.utils.analytics.AnalyticsInterface;
import co.belvirex.app.utils.iterable.IterableIntegrationHelperInterface;
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface;
import co.belvirex.app.utils.repositories.wishlist.WishlistRepositoryInterface;
import co.belvirex.hybridpages.di.HybridPageCacheInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnAuthenticationUseCase_Factory implements Factory<OnAuthenticationUseCase> {
  private final Provider<UserParseRepositoryInterface> userParseRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsHelperProvider;

  private final Provider<CartRepositoryInterface> cartRepositoryProvider;

  private final Provider<WishlistRepositoryInterface> wishlistRepositoryProvider;

  private final Provider<HybridPageCacheInterface> hybridPageCacheProvider;

  private final Provider<IterableIntegrationHelperInterface> iterableIntegrationHelperProvider;

  public OnAuthenticationUseCase_Factory(
      Provider<UserParseRepositoryInterface> userParseRepositoryProvider,
      Provider<AnalyticsInterface> analyticsHelperProvider,
      Provider<CartRepositoryInterface> cartRepositoryProvider,
      Provider<WishlistRepositoryInterface> wishlistRepositoryProvider,
      Provider<HybridPageCacheInterface> hybridPageCacheProvider,
      Provider<IterableIntegrationHelperInterface> iterableIntegrationHelperProvider) {
    this.userParseRepositoryProvider = userParseRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.hybridPageCacheProvider = hybridPageCacheProvider;
    this.iterableIntegrationHelperProvider = iterableIntegrationHelperProvider;
  }

  @Override
  public OnAuthenticationUseCase get() {
    // Calls every provider once per invocation. Any provider that is not memoized upstream
    // therefore gives each new use case its own dependency object. The argument order must match
    // newInstance; since all six types differ, a swapped argument fails to compile rather than
    // misbehaving.
    return newInstance(userParseRepositoryProvider.get(), analyticsHelperProvider.get(), cartRepositoryProvider.get(), wishlistRepositoryProvider.get(), hybridPageCacheProvider.get(), iterableIntegrationHelperProvider.get());
  }

  /**
   * Only captures the six providers. None is called here, so building the factory cannot trigger
   * dependency construction or its side effects.
   */
  public static OnAuthenticationUseCase_Factory create(
      Provider<UserParseRepositoryInterface> userParseRepositoryProvider,
      Provider<AnalyticsInterface> analyticsHelperProvider,
      Provider<CartRepositoryInterface> cartRepositoryProvider,
      Provider<WishlistRepositoryInterface> wishlistRepositoryProvider,
      Provider<HybridPageCacheInterface> hybridPageCacheProvider,
      Provider<IterableIntegrationHelperInterface> iterableIntegrationHelperProvider) {
    return new OnAuthenticationUseCase_Factory(userParseRepositoryProvider, analyticsHelperProvider, cartRepositoryProvider, wishlistRepositoryProvider, hybridPageCacheProvider, iterableIntegrationHelperProvider);
  }

  /**
   * Builds the use case from ready objects and bypasses the providers, for callers that already
   * hold the dependencies.
   */
  public static OnAuthenticationUseCase newInstance(
      UserParseRepositoryInterface userParseRepository, AnalyticsInterface analyticsHelper,
      CartRepositoryInterface cartRepository, WishlistRepositoryInterface wishlistRepository,
      HybridPageCacheInterface hybridPageCache,
      IterableIntegrationHelperInterface iterableIntegrationHelper) {
    return new OnAuthenticationUseCase(userParseRepository, analyticsHelper, cartRepository, wishlistRepository, hybridPageCache, iterableIntegrationHelper);
  }
}
