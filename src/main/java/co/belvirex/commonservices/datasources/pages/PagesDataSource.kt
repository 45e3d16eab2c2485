/*
 * Fetches page definitions for the current app id from the pages service and turns each response
 * into a domain PageInfo. The response's page type chooses the Gson target type for its raw data.
 * The parsed PageData subtype then decides which PageInfo variant is built. A response with no
 * page type is dropped: fetchPage returns null for it, and fetchPagesByType leaves it out of the
 * list.
 */
package co.belvirex.commonservices.datasources.pages

import co.belvirex.commondomain.appconfig.IconProcessor
import co.belvirex.commondomain.appconfig.NavItem
import co.belvirex.commondomain.appconfig.NavItemType
import co.belvirex.commondomain.models.PageInfo
import co.belvirex.commondomain.pokos.themes.NavItemConfig
import co.belvirex.commondomain.repositories.AppSwitchRepositoryInterface
import co.belvirex.commondomain.settings.CartPageSettings
import co.belvirex.commonservicesapi.apiservices.PagesService
import co.belvirex.commonservicesapi.datasources.PagesDataSourceInterface
import co.belvirex.commonservicesapi.models.PageData
import co.belvirex.commonservicesapi.models.PageResponse
import co.belvirex.utilities.extensions.kotlin.orFalse

import com.google.gson.Gson

import javax.inject.Inject

class PagesDataSource @Inject constructor(
    private val appSwitchRepository: AppSwitchRepositoryInterface,
    private val client: PagesService
) : PagesDataSourceInterface {

    /**
     * A single Gson instance is created on the first parse and reused for all later ones.
     */
    private val gson by lazy { Gson() }

    override suspend fun fetchPage(pageId: String): PageInfo? {
        val pageResponse = client.fetchPage(appSwitchRepository.getCurrentAppId(), pageId)
        return parsePage(pageResponse)
    }

    override suspend fun fetchPagesByType(pageType: String): List<PageInfo> {
        return client.fetchPagesByType(appSwitchRepository.getCurrentAppId(),pageType).mapNotNull { pageResponse ->
            parsePage(pageResponse)
        }
    }

    private fun parsePage(pageResponse: PageResponse): PageInfo? {
        val pageType = pageResponse.pageType ?: return null
        // Missing strings become empty, and a missing auth flag becomes false.
        return when (
            val page: PageData = gson.fromJson(pageResponse.data, pageType.dataType)
        ) {
            is PageData.HybridPage -> PageInfo.Hybrid(
                contentUrl = page.contentUrl.orEmpty(),
                titleBar = page.titleBar?.data?.center?.title.orEmpty(),
                isCustomerAuthRequired = page.isCustomerAuthRequired.orFalse()
            )
            is PageData.AccountPage -> PageInfo.Account(
                menu = page.menu.orEmpty().mapNotNull {
                    // Only icon items are kept in the account menu. Items of any other type, and
                    // untyped items without a route, are dropped here.
                    it.toNavItemConfig() as? NavItemConfig.NavItemIcon
                }
            )
            is PageData.CartPage -> PageInfo.Cart(
                CartPageSettings(
                    headerCartCustomBlocks = page.headerCartCustomBlocks,
                    productsListCartCustomBlocks = page.productsListCartCustomBlocks,
                    footerCartCustomBlocks = page.footerCartCustomBlocks,
                )
            )
        }
    }

    private fun NavItem.toNavItemConfig(): NavItemConfig? {
        // The route is null when the item has no destination. That null still reaches getIcon.
        val url = this.destination?.toRoute()
        val icon = with(IconProcessor) { getIcon(url) }
        return when (this.type) {
            // An item with no type is treated as an icon, but only if it has a route. Otherwise it
            // yields null.
            NavItemType.NAV_ITEM_ICON, null -> if (url != null) {
                NavItemConfig.NavItemIcon(title = this.title, icon = icon, destination = this.destination)
            } else {
                null
            }
            NavItemType.NAV_ITEM_TITLE_BAR_CENTER -> NavItemConfig.NavItemTitleBarCenter(this.image)
            NavItemType.NAV_ITEM_CART -> NavItemConfig.NavItemCart(title = this.title, icon = icon)

            NavItemType.NAV_ITEM_COUNTRY_PICKER -> NavItemConfig.NavItemCountryPicker
            NavItemType.NAV_ITEM_TEXT -> NavItemConfig.NavItemText(text = this.title)
            NavItemType.NAV_ITEM_SIDE_MENU -> NavItemConfig.NavItemSideMenu(icon = icon)
        }
    }
}
