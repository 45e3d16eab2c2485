/*
 * Cart operations: adding items with quantities, and applying or clearing discount codes.
 */
package co.belvirex.app.utils.repositories.cart

import co.belvirex.commondomain.pokos.cart.AddToCartItem

interface CartRepositoryInterface {
    suspend fun addItems(items: List<AddToCartItem>)
    suspend fun applyDiscount(code: String)
    suspend fun removeDiscounts()
}
