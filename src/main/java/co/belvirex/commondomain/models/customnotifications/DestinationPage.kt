package co.belvirex.commondomain.models.customnotifications

/** Screens a custom notification can open; pathName is the name used in intent data. */
enum class DestinationPage(val pathName: String) {
    /**
     * pathName is the route fallback in Destination.toRoute, so renaming one changes routes.
     */
    DASHBOARD("dashboard"),
    WISHLIST("wishlist"),
    ROUTE("route"),
    CART("cart"),
    ACCOUNT("account"),
    ORDERS("orders"),
    PRODUCT("product"),
    COLLECTION("collection")
}
