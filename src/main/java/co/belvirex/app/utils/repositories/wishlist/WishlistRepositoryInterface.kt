/*
 * Tells whether the wishlist feature is turned on.
 */
package co.belvirex.app.utils.repositories.wishlist

interface WishlistRepositoryInterface {
    fun isWishlistEnabled(): Boolean
}
