package co.belvirex.commondomain.navigation

/**
 * The app's internal routes, e.g. "cart" or "collections/summer".
 */
object NavRoutes {
    /**
     * Example: " /collections/summer/ " gives "collections/summer", "cart?x=1" passes as it is,
     * and "shop" gives null.
     */
    private val ROOTS = setOf("home", "account", "cart", "collections", "orders", "wishlists", "pages")

    /**
     * Trims surrounding slashes and blanks; returns null unless the first segment is a known route.
     */
    fun fromString(route: String): String? =
        route.trim().trim('/').takeIf { it.substringBefore('/').substringBefore('?') in ROOTS }
}
