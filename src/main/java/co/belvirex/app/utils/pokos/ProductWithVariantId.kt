package co.belvirex.app.utils.pokos

/**
 * A product together with the variant that was selected when it was viewed; variantId is null
 * when no variant was chosen.
 */
data class ProductWithVariantId(val productId: String, val variantId: String?)
