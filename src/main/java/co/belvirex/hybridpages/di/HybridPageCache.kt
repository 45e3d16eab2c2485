/*
 * In-memory map from page type to hybrid page; putting the same type again replaces the earlier
 * page.
 */
package co.belvirex.hybridpages.di

import co.belvirex.commondomain.models.PageInfo

class HybridPageCache : HybridPageCacheInterface {
    private val pages = HashMap<String, PageInfo.Hybrid>()

    override fun get(pageType: String) = pages[pageType]

    override fun put(pageType: String, page: PageInfo.Hybrid) {
        pages[pageType] = page
    }

    override fun clear() = pages.clear()
}
