/*
 * Lists recently viewed products, each with its optional selected variant.
 */
package co.belvirex.app.utils.repositories.recentlyviewed

import co.belvirex.app.utils.pokos.ProductWithVariantId

interface RecentlyViewedRepositoryInterface {
    suspend fun getItems(): List<ProductWithVariantId>
}
