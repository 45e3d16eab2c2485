/*
 * Implements the custom-block action callbacks with two live behaviours. Customer identity lookups
 * go to the injected use case, and screen-open requests go to the generic navigator with the
 * caller's context. Every other callback (loading, toast, product, collection, cart, discount and
 * multiplier) has an empty body, so those events are dropped here.
 */
package co.belvirex.commondomain.customblock

import android.content.Context
import co.belvirex.commondomain.enums.ToastType
import co.belvirex.commondomain.interfaces.CustomBlockActionListener
import co.belvirex.commondomain.interfaces.GenericNavigatorInterface
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.pokos.cart.AddToCartItem
import co.belvirex.commondomain.pokos.customblock.CustomBlockCustomerIdentity
import co.belvirex.commondomain.usecases.GetCustomerIdentityUseCase
import javax.inject.Inject

/**
 * Both collaborators arrive through the injected constructor, and the class keeps no mutable state
 * of its own.
 */
class CustomBlockActionListenerImpl @Inject constructor(
    private val getCustomerIdentityUseCase: GetCustomerIdentityUseCase,
    private val genericNavigator: GenericNavigatorInterface,
) : CustomBlockActionListener {

    override fun onLoading(blockId: String, loading: Boolean) {
        // No-op
    }

    override suspend fun onCustomerIdentity(): CustomBlockCustomerIdentity? {
        // Suspends until the use case finishes, and a null result is returned to the caller
        // unchanged.
        return getCustomerIdentityUseCase.invoke()
    }

    override fun onToast(
        blockId: String,
        message: String,
        messageType: ToastType
    ) {
        // No-op
    }

    override fun onOpenScreen(
        context: Context,
        destination: Destination,
    ) {
        // The context is passed in on each call, so this listener never holds one between calls.
        genericNavigator.navigateToDestination(context, destination)
    }

    override fun onProductOpen(
        blockId: String,
        productRawId: String,
        variantRawId: String?,
        newActivity: Boolean
    ) {
        // No-op
    }

    override fun onCollectionOpen(
        blockId: String,
        collectionRawId: String
    ) {
        // No-op
    }

    override fun onCartAdd(
        blockId: String,
        cartItems: List<AddToCartItem>
    ) {
        // No-op
    }

    override fun onApplyDiscount(blockId: String, discountCode: String) {
        // No-op
    }

    override fun onRemoveDiscounts(blockId: String) {
        // No-op
    }

    /**
     * The multiplier is ignored, so no range is checked for it.
     */
    override fun onMultiplier(blockId: String, multiplier: Float) {
        // No-op
    }
}
