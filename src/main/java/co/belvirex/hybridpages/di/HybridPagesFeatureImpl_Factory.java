/*
 * Builds HybridPagesFeatureImpl from providers of the view model factory and the page cache. It
 * does not implement Dagger's Factory. Instead, the assisted-factory implementation wraps it and
 * calls get(), which resolves both providers and constructs a new feature through newInstance.
 */
package co.belvirex.hybridpages.di;

import co.belvirex.app.di.app.ViewModelFactory;

import javax.inject.Provider;

public final class HybridPagesFeatureImpl_Factory {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<HybridPageCacheInterface> hybridPageCacheProvider;

  public HybridPagesFeatureImpl_Factory(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<HybridPageCacheInterface> hybridPageCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.hybridPageCacheProvider = hybridPageCacheProvider;
  }

  public HybridPagesFeatureImpl get() {
    // Each call creates a new feature object; only the providers decide whether the view model
    // factory and cache are shared.
    return newInstance(viewModelFactoryProvider.get(), hybridPageCacheProvider.get());
  }

  public static HybridPagesFeatureImpl_Factory create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<HybridPageCacheInterface> hybridPageCacheProvider) {
    return new HybridPagesFeatureImpl_Factory(viewModelFactoryProvider, hybridPageCacheProvider);
  }

  public static HybridPagesFeatureImpl newInstance(ViewModelFactory viewModelFactory,
      HybridPageCacheInterface hybridPageCache) {
    return new HybridPagesFeatureImpl(viewModelFactory, hybridPageCache);
  }
}
