package co.belvirex.app.referral

import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.utils.repositories.referral.ReferralRepositoryInterface
import co.belvirex.commondomain.integrations.IntegrationValues

/**
 * Referral (contact sharing) feature held by the Application; on when the REFERRAL integration is.
 */
class ReferralFeature {
    /**
     * Read on every access, so it follows the current integration settings. A missing REFERRAL
     * integration counts as off.
     */
    val referralRepository = object : ReferralRepositoryInterface {
        override val isEnabled: Boolean
            get() = IntegrationHelper().getIntegration(IntegrationValues.REFERRAL)?.enabled == true
    }
}
