package co.belvirex.hybridpages.di

import co.belvirex.commondomain.models.PageInfo
import java.util.concurrent.ConcurrentHashMap

class HybridPageCache : HybridPageCacheInterface {
    private val pages = ConcurrentHashMap<String, PageInfo.Hybrid>()

    override fun get(pageType: String) = pages[pageType]

    override fun put(pageType: String, page: PageInfo.Hybrid) {
        pages[pageType] = page
    }

    override fun clear() = pages.clear()
}
