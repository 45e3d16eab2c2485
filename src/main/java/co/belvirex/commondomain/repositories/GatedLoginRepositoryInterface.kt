package co.belvirex.commondomain.repositories

import co.belvirex.commondomain.pokos.cart.AddToCartItem

/** Gate in front of the cart for signed-out users, with the custom-block items waiting for it. */
interface GatedLoginRepositoryInterface {
    /**
     * A read-only List in a var, so changes replace the whole list.
     */
    var customBlockPendingItems: List<AddToCartItem>
    val shouldLaunchGatedLoginDialog: Boolean
    val gatedLoginComplete: Boolean
    fun clearPendingItems()
}
