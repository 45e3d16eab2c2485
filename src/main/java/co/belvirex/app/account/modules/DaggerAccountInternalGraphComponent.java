/*
 * Assembles the account feature's dependency graph with Dagger. A builder collects the
 * application, an integration component and an optional hybrid page cache. The component
 * implementation then wires providers for use cases, repositories, services and the two account
 * view models. Providers are created once, in dependency order, inside initialize, and only the
 * auth coroutine scope is held once per component. Two inject methods hand out results: the
 * feature entry point receives an assisted AccountFeatureImpl factory, and SignUpFragment receives
 * a ViewModelFactory backed by a class-to-provider map of AccountViewModel and SignUpViewModel.
 */
package co.belvirex.app.account.modules;

import androidx.lifecycle.ViewModel;

import co.belvirex.app.BelvirexBaseApplication;
import co.belvirex.app.account.modules.userauthentication.signup.SignUpFragment;
import co.belvirex.app.account.modules.userauthentication.signup.SignUpFragment_MembersInjector;
import co.belvirex.app.account.modules.userauthentication.signup.SignUpViewModel;
import co.belvirex.app.account.modules.userauthentication.signup.SignUpViewModel_Factory;
import co.belvirex.app.account.utils.multipass.network.MultiPassResponseParser;
import co.belvirex.app.account.utils.multipass.network.MultiPassResponseParser_Factory;
import co.belvirex.app.account.utils.multipass.network.MultiPassResponseTypeAdapter;
import co.belvirex.app.account.utils.multipass.network.MultiPassResponseTypeAdapter_Factory;
import co.belvirex.app.account.utils.multipass.network.MultipassService;
import co.belvirex.app.account.utils.repositories.UserParseRepository;
import co.belvirex.app.account.utils.repositories.UserParseRepository_Factory;
import co.belvirex.app.account.utils.usecases.AuthenticateUserUseCase;
import co.belvirex.app.account.utils.usecases.AuthenticateUserUseCase_Factory;
import co.belvirex.app.account.utils.usecases.CaptureEmailForTrackingUseCase;
import co.belvirex.app.account.utils.usecases.CaptureEmailForTrackingUseCase_Factory;
import co.belvirex.app.account.utils.usecases.CreateAccountAndAuthenticateUseCase;
import co.belvirex.app.account.utils.usecases.CreateAccountAndAuthenticateUseCase_Factory;
import co.belvirex.app.account.utils.usecases.MultipassMerchantIDPAuthenticateUserUseCase;
import co.belvirex.app.account.utils.usecases.MultipassMerchantIDPAuthenticateUserUseCase_Factory;
import co.belvirex.app.account.utils.usecases.MultipassMerchantIDPCreateUserAndAuthenticateUseCase;
import co.belvirex.app.account.utils.usecases.MultipassMerchantIDPCreateUserAndAuthenticateUseCase_Factory;
import co.belvirex.app.account.utils.usecases.OnAuthenticationUseCase;
import co.belvirex.app.account.utils.usecases.OnAuthenticationUseCase_Factory;
import co.belvirex.app.account.utils.usecases.ShopifyAuthenticateUserUseCase;
import co.belvirex.app.account.utils.usecases.ShopifyAuthenticateUserUseCase_Factory;
import co.belvirex.app.account.utils.usecases.ShopifyCreateUserAndAuthenticateUseCase;
import co.belvirex.app.account.utils.usecases.ShopifyCreateUserAndAuthenticateUseCase_Factory;
import co.belvirex.app.di.app.AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory;
import co.belvirex.app.di.app.IntegrationComponent;
import co.belvirex.app.di.app.LoggingModule_Companion_ProvidesLogHelperFactory;
import co.belvirex.app.di.app.NetworkModule_Companion_ProvidesRetrofitHelperFactory;
import co.belvirex.app.di.app.PersistenceModule_Companion_ProvidesPreferencesHelperFactory;
import co.belvirex.app.di.app.RepositoryModule_Companion_ProvidesAppSwitchRepositoryFactory;
import co.belvirex.app.di.app.RepositoryModule_Companion_ProvidesCartRepositoryFactory;
import co.belvirex.app.di.app.RepositoryModule_Companion_ProvidesWishListRepositoryFactory;
import co.belvirex.app.di.app.ResourcesModule_Companion_ProvidesResourceRepositoryFactory;
import co.belvirex.app.di.app.SerializationModule_Companion_ProvidesGsonFactory;
import co.belvirex.app.di.app.BelvirexBaseApplicationModule_Companion_ProvidesAppCoroutineScopeFactory;
import co.belvirex.app.di.app.BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory;
import co.belvirex.app.di.app.UserModule_Companion_ProvidesUserRepositoryFactory;
import co.belvirex.app.di.app.VersionsModule_Companion_ProvidesBelvirexMobileVersionsServiceFactory;
import co.belvirex.app.di.app.ViewModelFactory;
import co.belvirex.app.di.app.ViewModelFactory_Factory;
import co.belvirex.app.models.sailthru.SailthruIntegration;
import co.belvirex.app.utils.apiservices.BelvirexMobileVersionsService;
import co.belvirex.app.utils.dataSources.versions.VersionsDataSource;
import co.belvirex.app.utils.dataSources.versions.VersionsDataSource_Factory;
import co.belvirex.app.utils.iterable.IterableIntegrationHelperInterface;
import co.belvirex.app.utils.repositories.versions.VersionsRepository;
import co.belvirex.app.utils.repositories.versions.VersionsRepository_Factory;
import co.belvirex.app.utils.sailthru.Sailthru;
import co.belvirex.hybridpages.di.HybridPageCacheInterface;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The private constructor means the class is never instantiated; it only holds the static
 * builder() entry point and its nested types.
 */
public final class DaggerAccountInternalGraphComponent {
  private DaggerAccountInternalGraphComponent() {
  }

  /**
   * Returns a new Builder on each call, so separate calls yield independent components, each with
   * its own provider graph and its own auth scope instance.
   */
  public static AccountInternalGraphComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the component inputs, and each setter returns this for chaining; build() requires the
   * application and the integration component to be set first.
   */
  private static final class Builder implements AccountInternalGraphComponent.Builder {
    private IntegrationComponent integrationComponent;

    private BelvirexBaseApplication belvirexBaseApplication;

    /**
     * This input is optional: it is not null-checked and build() does not require it, so it may
     * stay null.
     */
    private HybridPageCacheInterface hybridPageCache;

    @Override
    public Builder hybridPageCache(HybridPageCacheInterface hybridPageCache) {
      this.hybridPageCache = hybridPageCache;
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException rather than failing later at build or
     * injection time.
     */
    @Override
    public Builder belvirexBaseApplication(BelvirexBaseApplication application) {
      this.belvirexBaseApplication = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder integrationComponent(IntegrationComponent component) {
      this.integrationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public AccountInternalGraphComponent build() {
      // A missing required input makes build() throw an IllegalStateException naming its class;
      // hybridPageCache is not checked here.
      Preconditions.checkBuilderRequirement(belvirexBaseApplication, BelvirexBaseApplication.class);
      Preconditions.checkBuilderRequirement(integrationComponent, IntegrationComponent.class);
      // The argument order differs from the setter order: the constructor expects the integration
      // component, then the cache, then the application.
      return new AccountInternalGraphComponentImpl(integrationComponent, hybridPageCache, belvirexBaseApplication);
    }
  }

  /**
   * Every provider field is assigned only in initialize, called from the constructor, and is read
   * afterwards by the map builder and the inject methods.
   */
  private static final class AccountInternalGraphComponentImpl implements AccountInternalGraphComponent {
    private final AccountInternalGraphComponentImpl accountInternalGraphComponentImpl = this;

    private Provider<BelvirexBaseApplication> belvirexBaseApplicationProvider;

    private Provider<CoroutineScope> providesAppCoroutineScopeProvider;

    /**
     * Scoped through DoubleCheck: the first get() creates the auth scope from the app scope, and
     * every later get() on this component returns that same instance, which both view models
     * share.
     */
    private Provider<CoroutineScope> providesAuthScopeProvider;

    /**
     * Returns the cache value from the builder as it is, including null when none was supplied.
     */
    private Provider<HybridPageCacheInterface> hybridPageCacheProvider;

    private Provider<IterableIntegrationHelperInterface> getIterableIntegrationHelperProvider;

    private Provider<Sailthru> sailthruProvider;

    private Provider<OnAuthenticationUseCase> onAuthenticationUseCaseProvider;

    private Provider<UserParseRepository> userParseRepositoryProvider;

    private Provider<MultipassService> providesMultipassServiceProvider;

    private Provider<MultiPassResponseTypeAdapter> multiPassResponseTypeAdapterProvider;

    private Provider<MultiPassResponseParser> multiPassResponseParserProvider;

    private Provider<MultipassMerchantIDPAuthenticateUserUseCase> multipassMerchantIDPAuthenticateUserUseCaseProvider;

    private Provider<ShopifyAuthenticateUserUseCase> shopifyAuthenticateUserUseCaseProvider;

    private Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<ShopifyCreateUserAndAuthenticateUseCase> shopifyCreateUserAndAuthenticateUseCaseProvider;

    private Provider<MultipassMerchantIDPCreateUserAndAuthenticateUseCase> multipassMerchantIDPCreateUserAndAuthenticateUseCaseProvider;

    private Provider<CaptureEmailForTrackingUseCase> captureEmailForTrackingUseCaseProvider;

    private Provider<CreateAccountAndAuthenticateUseCase> createAccountAndAuthenticateUseCaseProvider;

    private Provider<BelvirexMobileVersionsService> providesBelvirexMobileVersionsServiceProvider;

    private Provider<VersionsDataSource> versionsDataSourceProvider;

    private Provider<VersionsRepository> versionsRepositoryProvider;

    private Provider<SailthruIntegration> sailthruMarketingProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Kept as the concrete factory type rather than as a Provider, because
     * AccountFeatureImpl_AccountFeatureImplFactory_Impl.create takes it in that form.
     */
    private AccountFeatureImpl_Factory accountFeatureImplProvider;

    private Provider<AccountFeatureImpl.AccountFeatureImplFactory> accountFeatureImplFactoryProvider;

    private AccountInternalGraphComponentImpl(IntegrationComponent integrationComponentParam,
        HybridPageCacheInterface hybridPageCacheParam,
        BelvirexBaseApplication belvirexBaseApplicationParam) {

      initialize(integrationComponentParam, hybridPageCacheParam, belvirexBaseApplicationParam);

    }

    /**
     * Builds a two-entry map keyed by view model class whose values are this component's view
     * model providers. The raw Provider casts bridge Provider<AccountViewModel> and
     * Provider<SignUpViewModel> to the map's Provider<ViewModel> value type, which Java generics
     * reject when assigned directly.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(AccountViewModel.class, (Provider) accountViewModelProvider).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).build();
    }

    /**
     * Creates a new ViewModelFactory, backed by a new map, on every call; it is not the instance
     * held by viewModelFactoryProvider, although both resolve to the same view model providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here because each field's value is read at the moment it is passed to a
     * factory. Moving a line above its dependency would hand a null provider into that factory,
     * which would then fail on its first get(). The raw Provider casts below are the source of the
     * unchecked warnings.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final IntegrationComponent integrationComponentParam,
        final HybridPageCacheInterface hybridPageCacheParam,
        final BelvirexBaseApplication belvirexBaseApplicationParam) {
      // Wraps the application already supplied so it can be passed as a Provider; get() returns
      // that same object each time.
      this.belvirexBaseApplicationProvider = InstanceFactory.create(belvirexBaseApplicationParam);
      this.providesAppCoroutineScopeProvider = BelvirexBaseApplicationModule_Companion_ProvidesAppCoroutineScopeFactory.create(belvirexBaseApplicationProvider);
      // The auth scope depends on the app coroutine scope, which is derived from the application,
      // so these three lines must stay in this order.
      this.providesAuthScopeProvider = DoubleCheck.provider(InternalAccountFeature_Companion_ProvidesAuthScopeFactory.create(providesAppCoroutineScopeProvider));
      // createNullable is needed because the builder allows a null cache, and a plain create would
      // reject it.
      this.hybridPageCacheProvider = InstanceFactory.createNullable(hybridPageCacheParam);
      // These adapters defer to the integration component on each get(), so the integration
      // objects are looked up when requested, not when the component is built.
      this.getIterableIntegrationHelperProvider = new GetIterableIntegrationHelperProvider(integrationComponentParam);
      this.sailthruProvider = new SailthruProvider(integrationComponentParam);
      // Must be built before onAuthenticationUseCaseProvider, which takes it as its first
      // argument; the raw cast there bridges a mismatch in the Provider type parameter.
      this.userParseRepositoryProvider = UserParseRepository_Factory.create(PersistenceModule_Companion_ProvidesPreferencesHelperFactory.create(), InternalAccountFeature_Companion_ProvidesUserParseDataSourceFactory.create(), RepositoryModule_Companion_ProvidesAppSwitchRepositoryFactory.create(), AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory.create(), LoggingModule_Companion_ProvidesLogHelperFactory.create());
      this.onAuthenticationUseCaseProvider = OnAuthenticationUseCase_Factory.create((Provider) userParseRepositoryProvider, AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory.create(), RepositoryModule_Companion_ProvidesCartRepositoryFactory.create(), RepositoryModule_Companion_ProvidesWishListRepositoryFactory.create(), hybridPageCacheProvider, getIterableIntegrationHelperProvider);
      // The multipass chain runs in this order: parser, then the Gson type adapter wrapping it,
      // then the service using that adapter, then the use cases calling the service. Both
      // multipass use cases share providesMultipassServiceProvider, but it is not scoped, so each
      // get() calls providesMultipassService again.
      this.multiPassResponseParserProvider = MultiPassResponseParser_Factory.create(InternalAccountFeature_Companion_ProvidesMultipassIDPIntegrationFactory.create(), LoggingModule_Companion_ProvidesLogHelperFactory.create());
      this.multiPassResponseTypeAdapterProvider = MultiPassResponseTypeAdapter_Factory.create(multiPassResponseParserProvider, SerializationModule_Companion_ProvidesGsonFactory.create());
      this.providesMultipassServiceProvider = InternalAccountFeature_Companion_ProvidesMultipassServiceFactory.create(InternalAccountFeature_Companion_ProvidesMultipassIDPIntegrationFactory.create(), NetworkModule_Companion_ProvidesRetrofitHelperFactory.create(), LoggingModule_Companion_ProvidesLogHelperFactory.create(), multiPassResponseTypeAdapterProvider);
      this.multipassMerchantIDPAuthenticateUserUseCaseProvider = MultipassMerchantIDPAuthenticateUserUseCase_Factory.create(InternalAccountFeature_Companion_ProvidesMultipassIDPIntegrationFactory.create(), UserModule_Companion_ProvidesUserRepositoryFactory.create(), providesMultipassServiceProvider, LoggingModule_Companion_ProvidesLogHelperFactory.create());
      this.shopifyAuthenticateUserUseCaseProvider = ShopifyAuthenticateUserUseCase_Factory.create(UserModule_Companion_ProvidesUserRepositoryFactory.create());
      // Combines the post-authentication step, the multipass integration, and both the multipass
      // and Shopify authenticate paths; AccountViewModel is wired to this use case.
      this.authenticateUserUseCaseProvider = AuthenticateUserUseCase_Factory.create(onAuthenticationUseCaseProvider, InternalAccountFeature_Companion_ProvidesMultipassIDPIntegrationFactory.create(), multipassMerchantIDPAuthenticateUserUseCaseProvider, shopifyAuthenticateUserUseCaseProvider);
      // AccountViewModel receives the scoped auth scope, so within this component it shares one
      // scope instance with SignUpViewModel.
      this.accountViewModelProvider = AccountViewModel_Factory.create(InternalAccountFeature_Companion_ProvidesValidationHelperFactory.create(), UserModule_Companion_ProvidesUserRepositoryFactory.create(), BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory.create(), ResourcesModule_Companion_ProvidesResourceRepositoryFactory.create(), authenticateUserUseCaseProvider, providesAuthScopeProvider, InternalAccountFeature_Companion_ProvidesMultipassIDPIntegrationFactory.create());
      this.shopifyCreateUserAndAuthenticateUseCaseProvider = ShopifyCreateUserAndAuthenticateUseCase_Factory.create(UserModule_Companion_ProvidesUserRepositoryFactory.create(), shopifyAuthenticateUserUseCaseProvider);
      this.multipassMerchantIDPCreateUserAndAuthenticateUseCaseProvider = MultipassMerchantIDPCreateUserAndAuthenticateUseCase_Factory.create(InternalAccountFeature_Companion_ProvidesMultipassIDPIntegrationFactory.create(), UserModule_Companion_ProvidesUserRepositoryFactory.create(), providesMultipassServiceProvider, LoggingModule_Companion_ProvidesLogHelperFactory.create());
      this.captureEmailForTrackingUseCaseProvider = CaptureEmailForTrackingUseCase_Factory.create(sailthruProvider, LoggingModule_Companion_ProvidesLogHelperFactory.create());
      // The create-account path reuses onAuthenticationUseCaseProvider and adds the Shopify and
      // multipass create-and-authenticate use cases, plus email capture backed by the Sailthru
      // provider.
      this.createAccountAndAuthenticateUseCaseProvider = CreateAccountAndAuthenticateUseCase_Factory.create(onAuthenticationUseCaseProvider, shopifyCreateUserAndAuthenticateUseCaseProvider, InternalAccountFeature_Companion_ProvidesMultipassIDPIntegrationFactory.create(), multipassMerchantIDPCreateUserAndAuthenticateUseCaseProvider, captureEmailForTrackingUseCaseProvider);
      // Builds the versions chain for SignUpViewModel in order: service, then data source, then
      // repository. The raw cast on the data source provider bridges a mismatch in the Provider
      // type parameter.
      this.providesBelvirexMobileVersionsServiceProvider = VersionsModule_Companion_ProvidesBelvirexMobileVersionsServiceFactory.create(NetworkModule_Companion_ProvidesRetrofitHelperFactory.create(), LoggingModule_Companion_ProvidesLogHelperFactory.create());
      this.versionsDataSourceProvider = VersionsDataSource_Factory.create(LoggingModule_Companion_ProvidesLogHelperFactory.create(), providesBelvirexMobileVersionsServiceProvider);
      this.versionsRepositoryProvider = VersionsRepository_Factory.create((Provider) versionsDataSourceProvider, RepositoryModule_Companion_ProvidesAppSwitchRepositoryFactory.create());
      // Resolved from the integration component on each get() without a null check, unlike the
      // Iterable helper provider.
      this.sailthruMarketingProvider = new SailthruMarketingProvider(integrationComponentParam);
      // SignUpViewModel takes the create-account use case, the shared auth scope, the versions
      // repository, preferences, the configuration and the Sailthru marketing integration.
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(createAccountAndAuthenticateUseCaseProvider, InternalAccountFeature_Companion_ProvidesValidationHelperFactory.create(), ResourcesModule_Companion_ProvidesResourceRepositoryFactory.create(), providesAuthScopeProvider, (Provider) versionsRepositoryProvider, PersistenceModule_Companion_ProvidesPreferencesHelperFactory.create(), BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory.create(), sailthruMarketingProvider);
      // Holds the same two entries as the map built by mapOfClassOfAndProviderOfViewModel, but
      // wrapped as a Provider of the map so that ViewModelFactory_Factory can take it. When adding
      // a view model, keep both maps in step, or the two factories will disagree.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(AccountViewModel.class, (Provider) accountViewModelProvider).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).build();
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
      // Feeds the provider-backed ViewModelFactory into AccountFeatureImpl; the next line wraps
      // that factory in the assisted factory handed to the entry point.
      this.accountFeatureImplProvider = AccountFeatureImpl_Factory.create(viewModelFactoryProvider);
      this.accountFeatureImplFactoryProvider = AccountFeatureImpl_AccountFeatureImplFactory_Impl.create(accountFeatureImplProvider);
    }

    @Override
    public void inject(AccountFeatureImpl.EntryPoint featureImplementation) {
      injectEntryPoint(featureImplementation);
    }

    @Override
    public void inject(SignUpFragment signUpFragment) {
      injectSignUpFragment(signUpFragment);
    }

    /**
     * accountFeatureImplFactoryProvider.get() runs at injection time, so the entry point receives
     * an assisted factory built over this component's view model providers.
     */
    private AccountFeatureImpl.EntryPoint injectEntryPoint(AccountFeatureImpl.EntryPoint instance) {
      AccountFeatureImpl_EntryPoint_MembersInjector.injectAccountFeatureImplFactory(instance, accountFeatureImplFactoryProvider.get());
      return instance;
    }

    /**
     * Each injection gets its own ViewModelFactory instance from viewModelFactory(), not the one
     * held by viewModelFactoryProvider.
     */
    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Adapts IntegrationComponent.sailthru() to a Provider so
     * captureEmailForTrackingUseCaseProvider can take it; each get() calls the component again and
     * returns its result without a null check.
     */
    private static final class SailthruProvider implements Provider<Sailthru> {
      private final IntegrationComponent integrationComponent;

      SailthruProvider(IntegrationComponent integrationComponent) {
        this.integrationComponent = integrationComponent;
      }

      @Override
      public Sailthru get() {
        return integrationComponent.sailthru();
      }
    }

    /**
     * Applies the same adapter pattern to sailthruMarketing(); SignUpViewModel consumes the
     * result.
     */
    private static final class SailthruMarketingProvider implements Provider<SailthruIntegration> {
      private final IntegrationComponent integrationComponent;

      SailthruMarketingProvider(IntegrationComponent integrationComponent) {
        this.integrationComponent = integrationComponent;
      }

      @Override
      public SailthruIntegration get() {
        return integrationComponent.sailthruMarketing();
      }
    }

    /**
     * Adapts the Iterable helper that OnAuthenticationUseCase depends on.
     */
    private static final class GetIterableIntegrationHelperProvider implements Provider<IterableIntegrationHelperInterface> {
      private final IntegrationComponent integrationComponent;

      GetIterableIntegrationHelperProvider(IntegrationComponent integrationComponent) {
        this.integrationComponent = integrationComponent;
      }

      @Override
      public IterableIntegrationHelperInterface get() {
        // Throws a NullPointerException if the integration component returns null, so a missing
        // helper fails at the first get() rather than inside the use case.
        return Preconditions.checkNotNullFromComponent(integrationComponent.getIterableIntegrationHelper());
      }
    }
  }
}
