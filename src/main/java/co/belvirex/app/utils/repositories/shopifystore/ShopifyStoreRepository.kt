package co.belvirex.app.utils.repositories.shopifystore

import co.belvirex.app.utils.helpers.BuildConfigUtil

/**
 * Store data derived from the configured store domain.
 */
object ShopifyStoreRepository {

    /**
     * The store's web account page.
     */
    val accountURL get() = "https://${BuildConfigUtil().storeDomain}/account"
}
