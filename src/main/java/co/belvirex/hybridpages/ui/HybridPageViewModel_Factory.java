/*
 * Builds HybridPageViewModel instances for Dagger. Fourteen javax.inject.Provider fields are fixed
 * at construction. Each get() call asks every provider for one value and passes the fourteen
 * values, in one fixed order, to newInstance, which calls the view model's constructor. create is
 * a static route to the same constructor. newInstance can be called directly when the dependencies
 * are already in hand. The factory keeps no state besides the providers, so every get() returns a
 * new view model, while the providers decide whether the dependencies inside it are shared or
 * fresh.
 */
package co.belvirex.hybridpages.ui;

import co.belvirex.app.utils.analytics.AnalyticsInterface;
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface;
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface;
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface;
import co.belvirex.commondomain.global.BelvirexConfigurationInterface;
import co.belvirex.commondomain.interfaces.UserRepositoryInterface;
import co.belvirex.commondomain.usecases.UrlFieldSubstitutionUseCase;
import co.belvirex.commonservicesapi.datasources.ProductsDataSourceInterface;
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface;
import co.belvirex.hybridpages.di.HybridPageCacheInterface;
import co.belvirex.hybridpages.usecases.AddToCartUseCase;
import co.belvirex.hybridpages.usecases.ApplyDiscountUseCase;
import co.belvirex.hybridpages.usecases.RemoveDiscountsUseCase;
import co.belvirex.utilities.LogHelperInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HybridPageViewModel_Factory implements Factory<HybridPageViewModel> {
  /**
   * Providers are stored rather than resolved values, so nothing is fetched until get() runs. The
   * field order matches the parameter order of the constructor, create and newInstance.
   */
  private final Provider<PagesRepositoryInterface> pagesRepositoryProvider;

  private final Provider<ResourceRepositoryInterface> resourceRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsProvider;

  private final Provider<HybridPageCacheInterface> hybridPageCacheProvider;

  private final Provider<ProductsDataSourceInterface> productsDataSourceProvider;

  private final Provider<LogHelperInterface> loggerProvider;

  private final Provider<BelvirexConfigurationInterface> belvirexConfigurationProvider;

  private final Provider<AddToCartUseCase> addToCartProvider;

  private final Provider<ApplyDiscountUseCase> applyDiscountProvider;

  private final Provider<RemoveDiscountsUseCase> removeDiscountsProvider;

  private final Provider<UserRepositoryInterface> userRepositoryProvider;

  private final Provider<UrlFieldSubstitutionUseCase> urlFieldSubstitutionProvider;

  private final Provider<CartRepositoryInterface> cartRepositoryProvider;

  private final Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider;

  /**
   * A null provider is accepted here and only surfaces as a NullPointerException once get() calls
   * it.
   */
  public HybridPageViewModel_Factory(
      Provider<PagesRepositoryInterface> pagesRepositoryProvider,
      Provider<ResourceRepositoryInterface> resourceRepositoryProvider,
      Provider<AnalyticsInterface> analyticsProvider,
      Provider<HybridPageCacheInterface> hybridPageCacheProvider,
      Provider<ProductsDataSourceInterface> productsDataSourceProvider,
      Provider<LogHelperInterface> loggerProvider,
      Provider<BelvirexConfigurationInterface> belvirexConfigurationProvider,
      Provider<AddToCartUseCase> addToCartProvider,
      Provider<ApplyDiscountUseCase> applyDiscountProvider,
      Provider<RemoveDiscountsUseCase> removeDiscountsProvider,
      Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<UrlFieldSubstitutionUseCase> urlFieldSubstitutionProvider,
      Provider<CartRepositoryInterface> cartRepositoryProvider,
      Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider) {
    this.pagesRepositoryProvider = pagesRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.hybridPageCacheProvider = hybridPageCacheProvider;
    this.productsDataSourceProvider = productsDataSourceProvider;
    this.loggerProvider = loggerProvider;
    this.belvirexConfigurationProvider = belvirexConfigurationProvider;
    this.addToCartProvider = addToCartProvider;
    this.applyDiscountProvider = applyDiscountProvider;
    this.removeDiscountsProvider = removeDiscountsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.urlFieldSubstitutionProvider = urlFieldSubstitutionProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public HybridPageViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in parameter
    // order, once each per get(). If any provider throws, no view model is built and the exception
    // reaches the caller. All fourteen parameter types differ, so an argument placed out of order
    // fails to compile instead of passing the wrong dependency.
    return newInstance(pagesRepositoryProvider.get(), resourceRepositoryProvider.get(), analyticsProvider.get(), hybridPageCacheProvider.get(), productsDataSourceProvider.get(), loggerProvider.get(), belvirexConfigurationProvider.get(), addToCartProvider.get(), applyDiscountProvider.get(), removeDiscountsProvider.get(), userRepositoryProvider.get(), urlFieldSubstitutionProvider.get(), cartRepositoryProvider.get(), checkoutRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only wraps the providers and calls none of them, so
   * building the factory creates no dependencies.
   */
  public static HybridPageViewModel_Factory create(
      Provider<PagesRepositoryInterface> pagesRepositoryProvider,
      Provider<ResourceRepositoryInterface> resourceRepositoryProvider,
      Provider<AnalyticsInterface> analyticsProvider,
      Provider<HybridPageCacheInterface> hybridPageCacheProvider,
      Provider<ProductsDataSourceInterface> productsDataSourceProvider,
      Provider<LogHelperInterface> loggerProvider,
      Provider<BelvirexConfigurationInterface> belvirexConfigurationProvider,
      Provider<AddToCartUseCase> addToCartProvider,
      Provider<ApplyDiscountUseCase> applyDiscountProvider,
      Provider<RemoveDiscountsUseCase> removeDiscountsProvider,
      Provider<UserRepositoryInterface> userRepositoryProvider,
      Provider<UrlFieldSubstitutionUseCase> urlFieldSubstitutionProvider,
      Provider<CartRepositoryInterface> cartRepositoryProvider,
      Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider) {
    return new HybridPageViewModel_Factory(pagesRepositoryProvider, resourceRepositoryProvider, analyticsProvider, hybridPageCacheProvider, productsDataSourceProvider, loggerProvider, belvirexConfigurationProvider, addToCartProvider, applyDiscountProvider, removeDiscountsProvider, userRepositoryProvider, urlFieldSubstitutionProvider, cartRepositoryProvider, checkoutRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller can build the view model without providers.
   * get() also goes through here, which keeps the constructor call in one place. The cart
   * repository is passed on its own even though the three cart use cases each wrap a
   * CartRepositoryInterface; whether these are one instance depends on the providers.
   */
  public static HybridPageViewModel newInstance(
      PagesRepositoryInterface pagesRepository,
      ResourceRepositoryInterface resourceRepository,
      AnalyticsInterface analytics,
      HybridPageCacheInterface hybridPageCache,
      ProductsDataSourceInterface productsDataSource,
      LogHelperInterface logger,
      BelvirexConfigurationInterface belvirexConfiguration,
      AddToCartUseCase addToCart,
      ApplyDiscountUseCase applyDiscount,
      RemoveDiscountsUseCase removeDiscounts,
      UserRepositoryInterface userRepository,
      UrlFieldSubstitutionUseCase urlFieldSubstitution,
      CartRepositoryInterface cartRepository,
      CheckoutRepositoryInterface checkoutRepository) {
    return new HybridPageViewModel(pagesRepository, resourceRepository, analytics, hybridPageCache, productsDataSource, logger, belvirexConfiguration, addToCart, applyDiscount, removeDiscounts, userRepository, urlFieldSubstitution, cartRepository, checkoutRepository);
  }
}
