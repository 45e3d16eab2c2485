package co.belvirex.app.cart.utils.sealeds

/** One row of the cart list. */
sealed class CartViewItem {
    /**
     * The row shows the variant id and quantity as given.
     */
    data class ProductItem(val variantId: String, val quantity: Int) : CartViewItem()

    /** A web block of the cart page; the multiplier sets its height relative to its width. */
    data class CustomViewItem(
        val blockId: String,
        val url: String?,
        val multiplier: Float?
    ) : CartViewItem()
}
