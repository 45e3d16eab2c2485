package co.belvirex.app.utils.repositories.recentlyviewed

import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.pokos.ProductWithVariantId

/**
 * Recently viewed products as stored in the preferences, in stored order.
 */
object RecentlyViewedRepository : RecentlyViewedRepositoryInterface {

    override suspend fun getItems(): List<ProductWithVariantId> =
        PreferencesHelper.instance.recentlyViewedItems.map {
            // Order and duplicates are kept as stored.
            ProductWithVariantId(it.productId, it.variantId)
        }
}
