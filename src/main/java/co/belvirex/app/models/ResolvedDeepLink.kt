/*
 * Closed set of deep-link destinations, so a when over the type can cover every case. Fixed
 * screens are singleton objects compared by identity, while product, collection, URL, route and
 * tab targets carry their data in data classes compared by value.
 */
package co.belvirex.app.models

/**
 * The in-app destination a link or notification resolves to.
 */
sealed class ResolvedDeepLink {
    /** The link is resolved asynchronously by AppsFlyer; see AppsFlyerDeepLinkHelper. */
    object AppsFlyerOneLink : ResolvedDeepLink()
    object Home : ResolvedDeepLink()
    object Wishlist : ResolvedDeepLink()
    object Cart : ResolvedDeepLink()
    object Account : ResolvedDeepLink()
    object Orders : ResolvedDeepLink()

    /**
     * Handle and variant are both nullable, so a link naming neither still produces this case.
     */
    data class ProductWithHandle(val productHandle: String?, val productVariant: String?) : ResolvedDeepLink()
    data class ProductWithId(val productId: String?) : ResolvedDeepLink()
    data class CollectionWithId(val collectionId: String?) : ResolvedDeepLink()
    data class CollectionWithHandle(val collectionHandle: String?) : ResolvedDeepLink()
    data class Url(val url: String) : ResolvedDeepLink()
    data class Route(val route: String) : ResolvedDeepLink()
    data class DashboardTab(val tabIndex: String) : ResolvedDeepLink()
}
