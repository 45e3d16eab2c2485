/*
 * One cart addition: a variant id and how many to add.
 */
package co.belvirex.commondomain.pokos.cart

data class AddToCartItem(val variantId: String, val quantity: Int)
