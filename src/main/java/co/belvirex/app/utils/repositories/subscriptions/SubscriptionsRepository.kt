/*
 * Each flag fetches the integration anew on every read, so nothing is cached; a missing
 * integration makes both flags false.
 */
package co.belvirex.app.utils.repositories.subscriptions

import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.models.settings.integrations.SubscriptionsIntegration
import co.belvirex.commondomain.integrations.IntegrationValues

/**
 * Subscriptions settings from the SUBSCRIPTIONS integration.
 */
object SubscriptionsRepository : SubscriptionsRepositoryInterface {

    private val integration get() = IntegrationHelper().getIntegration(IntegrationValues.SUBSCRIPTIONS)

    override val isEnabled get() = integration?.enabled == true

    /**
     * False unless the integration is a SubscriptionsIntegration with this flag set.
     */
    override val showSubscriptionsOnWeb get() = (integration as? SubscriptionsIntegration)?.showSubscriptionsOnWeb == true
}
