package co.belvirex.app.utils.listeners

import co.belvirex.app.models.ProductWithIntentParams

/**
 * Receives taps on product rows.
 */
interface ItemsClickListener {
    /**
     * The product and its intent params arrive together in one object.
     */
    fun onProductClicked(productWithIntentParams: ProductWithIntentParams)
}
