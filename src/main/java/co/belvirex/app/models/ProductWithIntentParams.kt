package co.belvirex.app.models

/**
 * A product to open in product details, with the variant to preselect if any.
 */
data class ProductWithIntentParams(
    val productId: String,
    val variantId: String? = null
)
