/*
 * Turns navigation routes and configured images into icon loads. A route maps to a default icon
 * name, and imageStringToRes converts that name into a resource id. getIcon either attaches that
 * id to a configured Image as its fallback or builds an INTERNAL Image that names the default
 * icon. processImage then passes the Image to a local or a network callback supplied by the
 * caller.
 */
package co.belvirex.commondomain.appconfig

import android.webkit.URLUtil
import co.belvirex.commondomain.R
import co.belvirex.commondomain.extensions.imageStringToRes

object IconProcessor {

    const val DEFAULT_ICON_SEARCH = "menu-icon-search"
    const val DEFAULT_ICON_CART = "menu-icon-bag"
    const val DEFAULT_ICON_WISHLIST = "menu-icon-heart"
    const val DEFAULT_ICON_ORDERS = "menu-icon-delivery"
    const val DEFAULT_ICON_NOTIFICATIONS = "menu-icon-alerts"
    const val DEFAULT_ICON_LOYALTY = "menu-icon-award"
    const val DEFAULT_ICON_HOME = "menu-icon-about"
    const val DEFAULT_ICON_SMS = "menu-icon-sale"
    const val DEFAULT_ICON_PRODUCT = "menu-icon-blog"
    const val DEFAULT_ICON_SIDE_NAV = "menu-icon-fullhamburger"
    const val DEFAULT_ICON_ACCOUNT = "menu-icon-account"
    const val DEFAULT_ICON_COLLECTIONS = "menu-icon-grid"
    const val DEFAULT_ICON_SUBSCRIPTIONS = "menu-icon-subscriptions"
    const val DEFAULT_ICON_HYBRID_PAGES = "menu-icon-more"
    const val DEFAULT_ICON_WEBVIEW = "menu-icon-globe"
    const val DEFAULT_ICON_CONTACT_SHARING = "menu-icon-speaker"
    private const val TRANSPARENT = "transparent"

    /**
     * Exact route names are checked first, then prefixes. For example, "web-checkout" yields the
     * globe icon, while an unknown or null route yields null.
     */
    private fun getDefaultIconFromRoute(route: String?): String? =
        when (route) {
            "side-menu" -> DEFAULT_ICON_SIDE_NAV
            "account" -> DEFAULT_ICON_ACCOUNT
            "orders" -> DEFAULT_ICON_ORDERS
            "wishlists", "wishlist" -> DEFAULT_ICON_WISHLIST
            "search" -> DEFAULT_ICON_SEARCH
            "sms-optin" -> DEFAULT_ICON_SMS
            "product" -> DEFAULT_ICON_PRODUCT
            "cart" -> DEFAULT_ICON_CART
            "home" -> DEFAULT_ICON_HOME
            "loyalty" -> DEFAULT_ICON_LOYALTY
            "notifications" -> DEFAULT_ICON_NOTIFICATIONS
            "collections" -> DEFAULT_ICON_COLLECTIONS
            "subscriptions" -> DEFAULT_ICON_SUBSCRIPTIONS
            "contact-sharing" -> DEFAULT_ICON_CONTACT_SHARING

            else -> when {
                route != null && route.startsWith("hybrid-pages") -> DEFAULT_ICON_HYBRID_PAGES
                route != null && route.startsWith("web") -> DEFAULT_ICON_WEBVIEW
                else -> null
            }
        }

    /**
     * This is the resource id of the route's default icon, which getIcon stores on an Image as its
     * fallback.
     */
    private fun getDefaultIconResourceFromRoute(route: String?): Int? =
        getDefaultIconFromRoute(route).imageStringToRes()

    fun NavItem.getIcon(route: String?): Image {
        return if (image != null) {
            // This mutates the shared Image. Because defaultIcon is declared outside the
            // constructor, copy leaves it null and equals ignores it.
            image.defaultIcon = getDefaultIconResourceFromRoute(route)
            image
        } else {
            // With no configured image, the icon name itself becomes the url. For an unmatched
            // route, that url is null and defaultIcon stays unset.
            getDefaultIcon(route)
        }
    }

    fun NavigationItem.getIcon(route: String?): Image {
        return if (image != null) {
            image.defaultIcon = getDefaultIconResourceFromRoute(route)
            image
        } else {
            getDefaultIcon(route)
        }
    }

    private fun getDefaultIcon(route: String?): Image {
        return Image(
            ImageType.INTERNAL,
            getDefaultIconFromRoute(route)
        )
    }

    /**
     * Exactly one callback runs, except for a null Image or an INTERNAL "transparent" url, where
     * neither runs.
     */
    fun Image?.processImage(onLoadLocalIcon: (icon: Int) -> Unit, onLoadNetworkIcon: (url: String, defaultValue: Int) -> Unit) {
        if (this == null)
        {
            return
        }

        // The placeholder is used when no route default was attached, for example on an Image
        // built by the iconName overload.
        val defaultValue = defaultIcon ?: R.drawable.placeholder


        url?.let {
            if (type == ImageType.INTERNAL) {

                // Handles transparent logic
                if(it == TRANSPARENT)
                {
                    // This returns from processImage itself, so no callback fires.
                    return
                }

                // An icon name without a matching resource falls back to defaultValue.
                onLoadLocalIcon(it.imageStringToRes() ?: defaultValue)
            } else if (it.isNotEmpty()) {
                // Any non-INTERNAL type, including a null type, with a non-empty url goes to the
                // network loader; an empty or null url loads the fallback locally.
                onLoadNetworkIcon(it, defaultValue)
            } else {
                onLoadLocalIcon(defaultValue)
            }
        } ?: onLoadLocalIcon(defaultValue)
    }

    /** [processImage] for a bare icon name; a web address loads from the network. */
    fun processImage(iconName: String?, applyLocalIcon: (icon: Int) -> Unit, loadWebIcon: (url: String, defaultValue: Int) -> Unit) =
        Image(if (URLUtil.isNetworkUrl(iconName)) ImageType.NETWORK else ImageType.INTERNAL, iconName).processImage(applyLocalIcon, loadWebIcon)
}
