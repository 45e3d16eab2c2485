package co.belvirex.app.utils.repositories.cart

import co.belvirex.app.models.cart.PersistableCartItem
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.commondomain.pokos.cart.AddToCartItem

/**
 * Cart kept on the device: items live in PreferencesHelper.cartItems, discount codes in memory
 * until the next checkout is built.
 */
object CartRepository : CartRepositoryInterface {
    private val preferencesHelper: PreferencesHelperInterface
        get() = PreferencesHelper.instance

    /**
     * Kept in memory only, so the codes are lost when the process ends.
     */
    var discountCodes: List<String> = emptyList()
        private set

    /**
     * Quantities of a variant already in the cart are added up; new variants go to the end.
     */
    override suspend fun addItems(items: List<AddToCartItem>) {
        // Example: cart [A×2] plus [A×1, B×3] gives [A×3, B×3]. groupingBy keeps first-seen key
        // order, so existing variants keep their place.
        preferencesHelper.cartItems = (preferencesHelper.cartItems.map { it.variantId to it.quantity } +
                items.map { it.variantId to it.quantity })
            .groupingBy { it.first }.fold(0) { sum, item -> sum + item.second }
            .map { PersistableCartItem(it.key, it.value) }
    }

    override suspend fun applyDiscount(code: String) {
        // A code already applied is skipped, so applying it twice sends it once.
        if (code !in discountCodes) discountCodes = discountCodes + code
    }

    override suspend fun removeDiscounts() {
        discountCodes = emptyList()
    }
}
