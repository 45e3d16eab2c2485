/*
 * Builds the graph of marketing and analytics integrations (Iterable, Branch, Sailthru) for an
 * Application. builder() returns a Builder that must receive the Application before build()
 * creates IntegrationComponentImpl, whose constructor wires every provider in initialize(). The
 * Iterable integration helper, the Iterable push notification helper and the Branch integration
 * helper are memoized, so one component always returns the same instance of each. The analytics
 * managers and the deep-link handler are built anew on every call. The Sailthru objects come
 * straight from IntegrationModule methods on every call. The Iterable and Branch API instances are
 * derived from their helpers and reach the analytics managers only as Lazy values.
 */
package co.belvirex.app.di.app;

import android.app.Application;
import android.content.Context;

import co.belvirex.app.BelvirexBaseApplication_Factory;
import co.belvirex.app.analytics.managers.BranchAnalyticsManager;
import co.belvirex.app.analytics.managers.IterableAnalyticsManager;
import co.belvirex.app.models.sailthru.SailthruIntegration;
import co.belvirex.app.utils.helpers.BranchIntegrationHelper;
import co.belvirex.app.utils.helpers.BranchIntegrationHelperInterface;
import co.belvirex.app.utils.helpers.BranchIntegrationHelper_Factory;
import co.belvirex.app.utils.helpers.BuildConfigUtil_Factory;
import co.belvirex.app.utils.iterable.IterableApiService;
import co.belvirex.app.utils.iterable.IterableIntegrationHelper;
import co.belvirex.app.utils.iterable.IterableIntegrationHelperInterface;
import co.belvirex.app.utils.iterable.IterableIntegrationHelper_Factory;
import co.belvirex.app.utils.iterable.IterableMarketingDeepLinkHandler;
import co.belvirex.app.utils.iterable.IterablePushNotificationHelper;
import co.belvirex.app.utils.iterable.IterablePushNotificationHelperInterface;
import co.belvirex.app.utils.iterable.IterablePushNotificationHelper_Factory;
import co.belvirex.app.utils.sailthru.Sailthru;

import com.iterable.iterableapi.IterableApi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.branch.referral.Branch;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIntegrationComponent {
  // Not instantiable; the only way in is builder().
  private DaggerIntegrationComponent() {
  }

  public static IntegrationComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements IntegrationComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Preconditions.checkNotNull throws NullPointerException right here, so a null application
      // is rejected at the setter rather than later.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public IntegrationComponent build() {
      // Throws IllegalStateException if application() was never called, so the component is never
      // built without its one required input.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new IntegrationComponentImpl(application);
    }
  }

  private static final class IntegrationComponentImpl implements IntegrationComponent {
    private final IntegrationComponentImpl integrationComponentImpl = this;

    private final Application application;

    /**
     * These provider fields are assigned once in initialize() during construction and are not
     * reassigned afterwards.
     */
    private Provider<CoroutineScope> providesAppCoroutineScopeProvider;

    private Provider<Application> applicationProvider;

    private Provider<Context> providesContextProvider;

    private Provider<IterableApiService> iterableServiceProvider;

    private Provider<IterableApi> iterableApiInstanceProvider;

    private Provider<IterableIntegrationHelper> iterableIntegrationHelperProvider;

    private Provider<IterablePushNotificationHelper> iterablePushNotificationHelperProvider;

    private Provider<Branch> branchApiInstanceProvider;

    private Provider<BranchIntegrationHelper> branchIntegrationHelperProvider;

    private IntegrationComponentImpl(Application applicationParam) {
      this.application = applicationParam;
      initialize(applicationParam);
    }

    /**
     * Derives a Context from the stored application on each call, without going through
     * providesContextProvider.
     */
    private Context context() {
      return ApplicationContextModule_Companion_ProvidesContextFactory.providesContext(application);
    }

    /**
     * The order of assignments matters. The Iterable helper needs the coroutine scope, context and
     * service providers to be set first. The Iterable API and push helper need the Iterable
     * helper, and the Branch API needs the Branch helper. Reordering would hand a still-null
     * provider to a factory.
     */
    private void initialize(Application applicationParam) {
      this.providesAppCoroutineScopeProvider = BelvirexBaseApplicationModule_Companion_ProvidesAppCoroutineScopeFactory.create(BelvirexBaseApplication_Factory.create());
      // InstanceFactory wraps the existing application so provider-based factories can use it;
      // every get() returns that same object.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.providesContextProvider = ApplicationContextModule_Companion_ProvidesContextFactory.create(applicationProvider);
      this.iterableServiceProvider = IntegrationModule_Companion_IterableServiceFactory.create(PersistenceModule_Companion_ProvidesPreferencesHelperFactory.create());
      // DoubleCheck.provider caches the first result, so the API instance, the push helper and
      // getIterableIntegrationHelper() all share one IterableIntegrationHelper.
      this.iterableIntegrationHelperProvider = DoubleCheck.provider(IterableIntegrationHelper_Factory.create(IntegrationModule_Companion_ProvidesIntegrationHelperFactory.create(), PersistenceModule_Companion_ProvidesPreferencesHelperFactory.create(), providesAppCoroutineScopeProvider, providesContextProvider, iterableServiceProvider, UserModule_Companion_ProvidesUserRepositoryFactory.create(), LoggingModule_Companion_ProvidesLogHelperFactory.create()));
      // Not memoized itself: each get() reruns the factory against the shared helper.
      this.iterableApiInstanceProvider = IntegrationModule_Companion_IterableApiInstanceFactory.create(iterableIntegrationHelperProvider);
      this.iterablePushNotificationHelperProvider = DoubleCheck.provider(IterablePushNotificationHelper_Factory.create(iterableIntegrationHelperProvider, providesContextProvider, PersistenceModule_Companion_ProvidesPreferencesHelperFactory.create()));
      this.branchIntegrationHelperProvider = DoubleCheck.provider(BranchIntegrationHelper_Factory.create(BuildConfigUtil_Factory.create(), PersistenceModule_Companion_ProvidesPreferencesHelperFactory.create(), IntegrationModule_Companion_ProvidesIntegrationHelperFactory.create(), LoggingModule_Companion_ProvidesLogHelperFactory.create()));
      this.branchApiInstanceProvider = IntegrationModule_Companion_BranchApiInstanceFactory.create(branchIntegrationHelperProvider);
    }

    @Override
    public IterableAnalyticsManager getIterableAnalyticsManager() {
      // A new manager on every call. DoubleCheck.lazy delays obtaining the Iterable API until the
      // manager first reads it, then keeps that value for this manager.
      return new IterableAnalyticsManager(DoubleCheck.lazy(iterableApiInstanceProvider));
    }

    @Override
    public IterableIntegrationHelperInterface getIterableIntegrationHelper() {
      return iterableIntegrationHelperProvider.get();
    }

    @Override
    public IterableMarketingDeepLinkHandler getIterableMarketingDeepLinkHandler() {
      // The handler is new each time but receives the single shared Iterable helper.
      return new IterableMarketingDeepLinkHandler(IntegrationModule_Companion_ProvidesIntegrationHelperFactory.providesIntegrationHelper(), iterableIntegrationHelperProvider.get());
    }

    @Override
    public IterablePushNotificationHelperInterface getIterablePushNotificationHelper() {
      return iterablePushNotificationHelperProvider.get();
    }

    @Override
    public BranchAnalyticsManager getBranchAnalyticsManager() {
      // As with Iterable, the Branch instance is deferred and cached per manager; the context is
      // resolved eagerly.
      return new BranchAnalyticsManager(DoubleCheck.lazy(branchApiInstanceProvider), context());
    }

    @Override
    public BranchIntegrationHelperInterface getBranchIntegrationHelper() {
      return branchIntegrationHelperProvider.get();
    }

    @Override
    public SailthruIntegration sailthruMarketing() {
      // Nothing is cached here; each call goes back to the module method.
      return IntegrationModule.Companion.providesSailthruMarketing(IntegrationModule_Companion_ProvidesIntegrationHelperFactory.providesIntegrationHelper());
    }

    @Override
    public Sailthru sailthru() {
      return IntegrationModule.Companion.providesSailthru();
    }
  }
}
