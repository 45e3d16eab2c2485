package co.belvirex.app.loyalty

import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.utils.repositories.loyalty.LoyaltyRepositoryInterface
import co.belvirex.commondomain.integrations.IntegrationValues

/**
 * Loyalty feature held by the Application; on when the LOYALTY integration is.
 */
class LoyaltyFeature {
    val loyaltyRepository = object : LoyaltyRepositoryInterface {
        // Builds a new IntegrationHelper per call, so each check rereads integrations.json. A
        // missing LOYALTY entry counts as off.
        override fun isEnabled() = IntegrationHelper().getIntegration(IntegrationValues.LOYALTY)?.enabled == true
    }
}
