/*
 * Companion functions for the integration graph. Each providesIntegrationHelper call builds an
 * IntegrationHelper, and providesSailthruMarketing reads the SAILTHRU entry through one.
 * iterableService reads the API-key header from preferences when the service is built, so a key
 * stored later does not reach a service built earlier. The Iterable, Branch and both Sailthru
 * functions can return null, so their consumers must accept absence.
 */
package co.belvirex.app.di.app

import co.belvirex.app.models.sailthru.SailthruIntegration
import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.utils.helpers.BranchIntegrationHelper
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.iterable.IterableApiService
import co.belvirex.app.utils.iterable.IterableIntegrationHelper
import co.belvirex.app.utils.sailthru.Sailthru
import co.belvirex.commondomain.integrations.IntegrationValues
import com.iterable.iterableapi.IterableApi
import dagger.Module
import io.branch.referral.Branch

@Module
class IntegrationModule {
    companion object {
        /**
         * Each call builds a new IntegrationHelper, which reads and parses the bundled JSON again.
         */
        fun providesIntegrationHelper(): IntegrationHelper = IntegrationHelper()

        /** Iterable's REST API under "iterable/", sending the stored API key. */
        fun iterableService(preferencesHelper: PreferencesHelperInterface): IterableApiService =
            RetrofitHelper().create(
                IterableApiService::class.java,
                "iterable/",
                headers = mapOf(IterableIntegrationHelper.API_KEY_HEADER to preferencesHelper.iterableApiKey.orEmpty())
            )

        /** Null until the helper has initialised Iterable. */
        fun iterableApiInstance(iterableIntegrationHelper: IterableIntegrationHelper): IterableApi? =
            iterableIntegrationHelper.instance

        /** Null until the helper has set Branch up. */
        fun branchApiInstance(branchIntegrationHelper: BranchIntegrationHelper): Branch? =
            branchIntegrationHelper.getInstance()

        /**
         * Null unless the entry exists, deserializes as SailthruIntegration and is enabled; for
         * example, an entry with enabled false gives null just like an absent one.
         */
        fun providesSailthruMarketing(integrationHelper: IntegrationHelper): SailthruIntegration? =
            (integrationHelper.getIntegration(IntegrationValues.SAILTHRU) as? SailthruIntegration)?.takeIf { it.enabled }

        fun providesSailthru(): Sailthru? = Sailthru.instance
    }
}
