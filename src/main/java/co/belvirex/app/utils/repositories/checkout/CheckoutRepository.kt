package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.LocalCheckout
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.commonui.enums.PaymentType

object CheckoutRepository : CheckoutRepositoryInterface {

    /**
     * Sends the stored cart items and discount codes to the store; null when the store does not
     * answer with a URL.
     */
    override suspend fun completeWebCheckout(paymentType: PaymentType?): String? =
        try {
            // The request reads the stored items and the codes at call time.
            RetrofitHelper().create(CheckoutService::class.java).createWebCheckout(
                WebCheckoutRequest(
                    items = PreferencesHelper.instance.cartItems,
                    discountCodes = CartRepository.discountCodes,
                    paymentType = paymentType?.name
                )
            ).webUrl
        } catch (e: Exception) {
            // Any failure, whether network or parsing, is logged and returned as null, the same
            // result as a missing URL.
            LogHelper.logError(LogHelper.getTAG(this), "Failed to create the web checkout", e)
            null
        }

    /** Keeps the cart as it was when checkout started, with the chosen payment type. */
    override fun saveLocalCheckout(paymentType: PaymentType?) {
        // Overwrites any earlier saved checkout. Discount codes are not part of it.
        PreferencesHelper.instance.localCheckout =
            LocalCheckout(paymentType, PreferencesHelper.instance.cartItems)
    }
}
