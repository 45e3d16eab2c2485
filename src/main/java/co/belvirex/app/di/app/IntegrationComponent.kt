/*
 * Dagger component for the integration objects, scoped with @Singleton so singleton-scoped
 * bindings from its three modules live as long as one built component. The Builder must receive
 * the Application before build(). That Application is the only instance supplied from outside, and
 * ApplicationContextModule turns it into the graph's Context. Callers read the integration
 * managers and helpers as properties and the two Sailthru objects through functions.
 */
package co.belvirex.app.di.app

import android.app.Application
import co.belvirex.app.analytics.managers.BranchAnalyticsManager
import co.belvirex.app.analytics.managers.IterableAnalyticsManager
import co.belvirex.app.models.sailthru.SailthruIntegration
import co.belvirex.app.utils.helpers.BranchIntegrationHelperInterface
import co.belvirex.app.utils.iterable.IterableIntegrationHelperInterface
import co.belvirex.app.utils.iterable.IterableMarketingDeepLinkHandler
import co.belvirex.app.utils.iterable.IterablePushNotificationHelperInterface
import co.belvirex.app.utils.sailthru.Sailthru
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/** The app-wide integrations graph (Iterable, Branch, Sailthru); built by DaggerIntegrationComponent. */
@Singleton
@Component(modules = [IntegrationModule::class, ApplicationContextModule::class, BelvirexBaseApplicationModule::class])
interface IntegrationComponent {
    /**
     * Exposed as properties so callers pull these objects straight from the component.
     */
    val iterableAnalyticsManager: IterableAnalyticsManager
    val iterableIntegrationHelper: IterableIntegrationHelperInterface
    val iterableMarketingDeepLinkHandler: IterableMarketingDeepLinkHandler
    val iterablePushNotificationHelper: IterablePushNotificationHelperInterface
    val branchAnalyticsManager: BranchAnalyticsManager
    val branchIntegrationHelper: BranchIntegrationHelperInterface

    /** Null when the Sailthru integration is off. */
    fun sailthruMarketing(): SailthruIntegration?
    fun sailthru(): Sailthru?

    @Component.Builder
    interface Builder {
        // Without this call, build() throws IllegalStateException, since a @BindsInstance value is
        // required unless marked nullable.
        fun application(@BindsInstance application: Application): Builder
        fun build(): IntegrationComponent
    }
}
