package co.belvirex.hybridpages.di

import co.belvirex.commondomain.models.PageInfo

/**
 * Hybrid pages already loaded, by page type, with their customer fields substituted. Cleared on
 * sign-in so pages are substituted again for the new customer.
 */
interface HybridPageCacheInterface {
    /**
     * Null means the page has not been loaded since the last clear, or never.
     */
    fun get(pageType: String): PageInfo.Hybrid?
    fun put(pageType: String, page: PageInfo.Hybrid)
    fun clear()
}
