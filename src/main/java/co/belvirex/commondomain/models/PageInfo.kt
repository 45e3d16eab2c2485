package co.belvirex.commondomain.models

import co.belvirex.commondomain.pokos.themes.NavItemConfig
import co.belvirex.commondomain.settings.CartPageSettings

/** A platform page, parsed for the screen that shows it. */
sealed class PageInfo {
    /**
     * An Account page lists only icon items.
     */
    data class Account(val menu: List<NavItemConfig.NavItemIcon>) : PageInfo()
    data class Hybrid(val contentUrl: String, val titleBar: String, val isCustomerAuthRequired: Boolean) : PageInfo()
    data class Cart(val settings: CartPageSettings) : PageInfo()
}
