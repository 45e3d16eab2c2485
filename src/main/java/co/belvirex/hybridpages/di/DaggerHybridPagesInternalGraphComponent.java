/*
 * Wires the object graph for the hybrid pages feature and injects both the feature's entry point
 * and its page fragment. Building the component runs initialize() once, which chains provider
 * factories. The pages API service feeds the pages data source and repository, and these, together
 * with many app-wide providers, feed the HybridPageViewModel provider. That view-model provider is
 * reached by two routes: a provider-backed map inside the ViewModelFactory given to the feature
 * implementation, and a new single-entry map factory built on each fragment injection. Providers
 * are kept in fields so that later steps and the inject methods reuse the same wiring.
 */
package co.belvirex.hybridpages.di;

import androidx.lifecycle.ViewModel;

import co.belvirex.app.di.app.AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory;
import co.belvirex.app.di.app.LoggingModule_Companion_ProvidesLogHelperFactory;
import co.belvirex.app.di.app.NetworkModule_Companion_ProvidesRetrofitHelperFactory;
import co.belvirex.app.di.app.PagesApiModule_Companion_ProvidesPagesServiceFactory;
import co.belvirex.app.di.app.RepositoryModule_Companion_ProvidesAppSwitchRepositoryFactory;
import co.belvirex.app.di.app.RepositoryModule_Companion_ProvidesCartRepositoryFactory;
import co.belvirex.app.di.app.RepositoryModule_Companion_ProvidesCheckoutRepositoryFactory;
import co.belvirex.app.di.app.ResourcesModule_Companion_ProvidesResourceRepositoryFactory;
import co.belvirex.app.di.app.ShopifyModule_Companion_ProvidesProductsDataSourceFactory;
import co.belvirex.app.di.app.BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory;
import co.belvirex.app.di.app.UserModule_Companion_ProvidesUserRepositoryFactory;
import co.belvirex.app.di.app.ViewModelFactory;
import co.belvirex.app.di.app.ViewModelFactory_Factory;
import co.belvirex.commondomain.usecases.UrlFieldSubstitutionUseCase;
import co.belvirex.commondomain.usecases.UrlFieldSubstitutionUseCase_Factory;
import co.belvirex.commonservices.datasources.pages.PagesDataSource_Factory;
import co.belvirex.commonservices.repositories.pages.PagesRepository;
import co.belvirex.commonservices.repositories.pages.PagesRepository_Factory;
import co.belvirex.commonservicesapi.apiservices.PagesService;
import co.belvirex.hybridpages.ui.HybridPageFragment;
import co.belvirex.hybridpages.ui.HybridPageFragment_MembersInjector;
import co.belvirex.hybridpages.ui.HybridPageViewModel;
import co.belvirex.hybridpages.ui.HybridPageViewModel_Factory;

import dagger.internal.MapProviderFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerHybridPagesInternalGraphComponent {
  private DaggerHybridPagesInternalGraphComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(). The builder takes no modules or arguments, so every component
   * starts with identical wiring.
   */
  public static HybridPagesInternalGraphComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public HybridPagesInternalGraphComponent build() {
      return new HybridPagesInternalGraphComponentImpl();
    }
  }

  private static final class HybridPagesInternalGraphComponentImpl implements HybridPagesInternalGraphComponent {
    private final HybridPagesInternalGraphComponentImpl hybridPagesInternalGraphComponentImpl = this;

    private Provider<PagesService> providesPagesServiceProvider;

    private Provider<PagesRepository> pagesRepositoryProvider;

    private Provider<UrlFieldSubstitutionUseCase> urlFieldSubstitutionUseCaseProvider;

    private Provider<HybridPageViewModel> hybridPageViewModelProvider;

    private HybridPagesFeatureImpl_Factory hybridPagesFeatureImplProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider;

    private Provider<HybridPagesFeatureImpl.HybridPagesFeatureImplFactory> hybridPagesFeatureImplFactoryProvider;

    private HybridPagesInternalGraphComponentImpl() {

      // Must run in the constructor before any inject call, because the inject methods read fields
      // that stay null until initialize() assigns them.
      initialize();

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast lets a Provider of HybridPageViewModel sit where the map's value
      // type is Provider of ViewModel. A lookup for any other view-model class finds no entry.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HybridPageViewModel.class, ((Provider) hybridPageViewModelProvider));
    }

    private ViewModelFactory viewModelFactory() {
      // Creates a new factory on each call, but every such factory shares
      // hybridPageViewModelProvider.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.providesPagesServiceProvider = PagesApiModule_Companion_ProvidesPagesServiceFactory.create(NetworkModule_Companion_ProvidesRetrofitHelperFactory.create());
      this.pagesRepositoryProvider = PagesRepository_Factory.create(PagesDataSource_Factory.create(RepositoryModule_Companion_ProvidesAppSwitchRepositoryFactory.create(), providesPagesServiceProvider), LoggingModule_Companion_ProvidesLogHelperFactory.create());
      this.urlFieldSubstitutionUseCaseProvider = UrlFieldSubstitutionUseCase_Factory.create(UserModule_Companion_ProvidesUserRepositoryFactory.create());
      // The fourteen arguments are positional, so their order must match
      // HybridPageViewModel_Factory.create. The hybrid page cache factory is also passed to the
      // feature implementation below.
      this.hybridPageViewModelProvider = HybridPageViewModel_Factory.create((Provider) pagesRepositoryProvider, ResourcesModule_Companion_ProvidesResourceRepositoryFactory.create(), AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory.create(), InternalHybridPagesFeature_Companion_ProvidesHybridPageCacheFactory.create(), ShopifyModule_Companion_ProvidesProductsDataSourceFactory.create(), LoggingModule_Companion_ProvidesLogHelperFactory.create(), BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory.create(), InternalHybridPagesFeature_Companion_ProvidesAddToCartFactory.create(), InternalHybridPagesFeature_Companion_ProvideApplyDiscountUseCaseFactory.create(), InternalHybridPagesFeature_Companion_ProvideRemoveDiscountsUseCaseFactory.create(), UserModule_Companion_ProvidesUserRepositoryFactory.create(), urlFieldSubstitutionUseCaseProvider, RepositoryModule_Companion_ProvidesCartRepositoryFactory.create(), RepositoryModule_Companion_ProvidesCheckoutRepositoryFactory.create());
      // builder(1) sizes the map for its single entry. The raw cast is needed for the same reason
      // as in the map built for fragment injection.
      this.viewModelProvidersProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(HybridPageViewModel.class, ((Provider) hybridPageViewModelProvider)).build();
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(viewModelProvidersProvider);
      this.hybridPagesFeatureImplProvider = HybridPagesFeatureImpl_Factory.create(viewModelFactoryProvider, InternalHybridPagesFeature_Companion_ProvidesHybridPageCacheFactory.create());
      this.hybridPagesFeatureImplFactoryProvider = HybridPagesFeatureImpl_HybridPagesFeatureImplFactory_Impl.create(hybridPagesFeatureImplProvider);
    }

    @Override
    public void inject(HybridPagesFeatureImpl.EntryPoint entryPoint) {
      injectEntryPoint(entryPoint);
    }

    @Override
    public void inject(HybridPageFragment fragment) {
      injectHybridPageFragment(fragment);
    }

    private HybridPagesFeatureImpl.EntryPoint injectEntryPoint(
        HybridPagesFeatureImpl.EntryPoint instance) {
      // Each injection takes a value from hybridPagesFeatureImplFactoryProvider and stores it on
      // the entry point through its members injector.
      HybridPagesFeatureImpl_EntryPoint_MembersInjector.injectFactory(instance, hybridPagesFeatureImplFactoryProvider.get());
      return instance;
    }

    private HybridPageFragment injectHybridPageFragment(HybridPageFragment instance) {
      // The fragment gets its factory from viewModelFactory(), not from viewModelFactoryProvider.
      // Its map holds the same view-model provider, but each fragment receives a new factory
      // object.
      HybridPageFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
