package co.belvirex.app.utils.repositories.wishlist

import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.commondomain.integrations.IntegrationValues

/**
 * Wishlists; the feature is on when the WISHLIST integration is configured and enabled.
 */
object WishlistRepository : WishlistRepositoryInterface {

    /**
     * A missing integration counts as off.
     */
    override fun isWishlistEnabled(): Boolean =
        IntegrationHelper().getIntegration(IntegrationValues.WISHLIST)?.enabled == true
}
