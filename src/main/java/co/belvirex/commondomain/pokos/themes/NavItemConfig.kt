/*
 * Each subtype keeps only what its display needs. Icon, cart and side-menu items require an image,
 * while the title-bar center's image may be null.
 */
package co.belvirex.commondomain.pokos.themes

import co.belvirex.commondomain.appconfig.Image
import co.belvirex.commondomain.models.Destination

/** A nav item typed by how it shows. */
sealed class NavItemConfig {
    data class NavItemIcon(val title: String?, val icon: Image, val destination: Destination?) : NavItemConfig()
    data class NavItemTitleBarCenter(val image: Image?) : NavItemConfig()
    data class NavItemCart(val title: String?, val icon: Image) : NavItemConfig()
    /**
     * One shared object, as this item carries no data.
     */
    object NavItemCountryPicker : NavItemConfig()
    data class NavItemText(val text: String?) : NavItemConfig()
    data class NavItemSideMenu(val icon: Image) : NavItemConfig()
}
