package co.belvirex.app

import android.app.Application
import co.belvirex.app.account.modules.AccountInternalGraphComponent
import co.belvirex.app.account.modules.DaggerAccountInternalGraphComponent
import co.belvirex.app.di.app.AppComponent
import co.belvirex.app.di.app.DaggerIntegrationComponent
import co.belvirex.app.di.app.IntegrationComponent
import co.belvirex.app.loyalty.LoyaltyFeature
import co.belvirex.app.referral.ReferralFeature
import co.belvirex.app.utils.helpers.AppsFlyerDeepLinkHelper
import co.belvirex.app.utils.helpers.BuildConfigUtil
import co.belvirex.hybridpages.di.DaggerHybridPagesInternalGraphComponent
import co.belvirex.hybridpages.di.HybridPageCacheInterface
import co.belvirex.hybridpages.di.HybridPagesInternalGraphComponent
import co.belvirex.hybridpages.di.InternalHybridPagesFeature
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class BelvirexBaseApplication @Inject constructor() : Application() {

    /** Lives as long as the app; one failed child does not cancel the others. */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Built on first read, which is in onCreate; the account graph below takes this same instance,
     * so both see one set of integration helpers.
     */
    val integrationComponent: IntegrationComponent by lazy {
        DaggerIntegrationComponent.builder().application(this).build()
    }
    val appComponent by lazy { AppComponent() }
    val referralFeature by lazy { ReferralFeature() }
    val loyaltyFeature by lazy { LoyaltyFeature() }
    val hybridPageCache: HybridPageCacheInterface by lazy { InternalHybridPagesFeature.providesHybridPageCache() }
    /**
     * Built on first read and kept for the app's life. It shares the app's integrationComponent
     * and hybridPageCache rather than making its own.
     */
    val accountGraph: AccountInternalGraphComponent by lazy {
        DaggerAccountInternalGraphComponent.builder()
            .belvirexBaseApplication(this)
            .integrationComponent(integrationComponent)
            .hybridPageCache(hybridPageCache)
            .build()
    }
    val hybridPagesGraph: HybridPagesInternalGraphComponent by lazy { DaggerHybridPagesInternalGraphComponent.create() }

    /**
     * Stores each integration's setting from the integration settings, then starts it from what is
     * stored (Branch reads its stored flag when its helper is built, so a change applies next start).
     */
    override fun onCreate() {
        super.onCreate()
        // Set before any integration starts, so code reached from these steps that reads instance
        // does not hit an uninitialized lateinit.
        instance = this
        integrationComponent.branchIntegrationHelper.run {
            persistIntegrationEnabled()
            setupApplicationInstance(this@BelvirexBaseApplication)
        }
        integrationComponent.iterableIntegrationHelper.run {
            persistIntegrationEnabled()
            init()
        }
        // AppsFlyer starts only when the build enables it, and its dev key comes from the same
        // BuildConfigUtil.
        BuildConfigUtil().takeIf { it.isAppsFlyerEnabled }?.let {
            AppsFlyerDeepLinkHelper.onApplicationCreate(this, it.appsFlyerDevKey)
        }
    }

    /**
     * Reading instance before onCreate has run throws UninitializedPropertyAccessException.
     */
    companion object {
        /** The running application, set in onCreate. */
        @JvmStatic
        lateinit var instance: BelvirexBaseApplication

        /** Same as [instance], for callers that read it as a function. */
        @JvmName("currentInstance")
        fun getInstance() = instance
    }
}
