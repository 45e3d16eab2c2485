/*
 * Companion functions that hand out the app's shared services, wired together by Dagger. Results
 * come in two kinds. Kotlin objects such as LogHelper, BelvirexConfiguration and the repositories
 * are the same instance on every call. Constructor calls such as RetrofitHelper(), Gson() and
 * ProductsDataSource() give a new instance on every call. PagesApiModule and VersionsModule take
 * the RetrofitHelper as a parameter and call create with their service interface, and
 * VersionsModule also takes the LogHelperInterface. The Context and the application CoroutineScope
 * both come from the running Application.
 */
package co.belvirex.app.di.app

import android.app.Application
import android.content.Context
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.apiservices.BelvirexMobileVersionsService
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.wishlist.WishlistRepository
import co.belvirex.app.utils.repositories.wishlist.WishlistRepositoryInterface
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.global.BelvirexConfigurationInterface
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import co.belvirex.commondomain.repositories.AppSwitchRepositoryInterface
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.commonservices.datasources.products.ProductsDataSource
import co.belvirex.commonservicesapi.apiservices.PagesService
import co.belvirex.commonservicesapi.datasources.ProductsDataSourceInterface
import co.belvirex.utilities.LogHelperInterface
import com.google.gson.Gson
import dagger.Module
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

// The app's small Dagger modules: each companion provides one app-wide object or service.

@Module
class AnalyticsModule {
    companion object {
        /**
         * The analytics helper comes from AnalyticsHelper.newInstance() on each call and is
         * exposed only as AnalyticsInterface.
         */
        fun providesAnalyticsHelper(): AnalyticsInterface = AnalyticsHelper.newInstance()
    }
}

@Module
class ApplicationContextModule {
    companion object {
        /**
         * The Application is itself a Context, so it is returned unchanged; anything injecting
         * Context here gets the application-level one rather than a screen's.
         */
        fun providesContext(application: Application): Context = application
    }
}

@Module
class BelvirexBaseApplicationModule {
    companion object {
        /**
         * Consumers must ask for this scope with the same "Application" name; it is the appScope
         * property of the running BelvirexBaseApplication, not a new scope.
         */
        @Named("Application")
        fun providesAppCoroutineScope(application: BelvirexBaseApplication): CoroutineScope = application.appScope
    }
}

@Module
class BelvirexModule {
    companion object {
        /**
         * BelvirexConfiguration is named as an object, so each call returns that one instance.
         */
        fun providesBelvirexConfiguration(): BelvirexConfigurationInterface = BelvirexConfiguration
    }
}

@Module
class LoggingModule {
    companion object {
        fun providesLogHelper(): LogHelperInterface = LogHelper
    }
}

@Module
class NetworkModule {
    companion object {
        /**
         * Built by constructor, so each call gives a new RetrofitHelper.
         */
        fun providesRetrofitHelper(): RetrofitHelper = RetrofitHelper()
    }
}

@Module
class PagesApiModule {
    companion object {
        /**
         * RetrofitHelper.create builds the PagesService implementation from the interface class.
         */
        fun providesPagesService(retrofitHelper: RetrofitHelper): PagesService =
            retrofitHelper.create(PagesService::class.java)
    }
}

@Module
class PersistenceModule {
    companion object {
        fun providesPreferencesHelper(): PreferencesHelperInterface = PreferencesHelper.instance
    }
}

@Module
class RepositoryModule {
    companion object {
        /**
         * The four repositories are named as objects, so callers share one instance of each
         * whatever scope the binding has.
         */
        fun providesAppSwitchRepository(): AppSwitchRepositoryInterface = AppSwitchRepository

        fun providesCartRepository(): CartRepositoryInterface = CartRepository

        fun providesWishListRepository(): WishlistRepositoryInterface = WishlistRepository

        fun providesCheckoutRepository(): CheckoutRepositoryInterface = CheckoutRepository
    }
}

@Module
class ResourcesModule {
    companion object {
        fun providesResourceRepository(): ResourceRepositoryInterface = ResourceRepository
    }
}

@Module
class SerializationModule {
    companion object {
        /**
         * A default Gson with no registered type adapters, new on each call.
         */
        fun providesGson(): Gson = Gson()
    }
}

@Module
class ShopifyModule {
    companion object {
        fun providesProductsDataSource(): ProductsDataSourceInterface = ProductsDataSource()
    }
}

@Module
class UserModule {
    companion object {
        fun providesUserRepository(): UserRepositoryInterface = UserRepository
    }
}

@Module
class VersionsModule {
    companion object {
        /**
         * Built like PagesService, by create on the helper passed in.
         */
        fun providesBelvirexMobileVersionsService(
            retrofitHelper: RetrofitHelper,
            logger: LogHelperInterface
        ): BelvirexMobileVersionsService = retrofitHelper.create(BelvirexMobileVersionsService::class.java)
    }
}
