package co.belvirex.app.utils.repositories.checkoutrouting

import co.belvirex.commonui.enums.PaymentType

/**
 * Chooses between native and web checkout from the store setting and the payment type.
 */
object CheckoutRoutingRepository {

    /**
     * Store setting: whether the app has a native checkout at all. Off by default, so every
     * checkout goes to the web.
     */
    var isNativeCheckoutEnabled: Boolean = false

    /**
     * Web checkout unless the store enables native checkout and the user did not choose the web
     * checkout explicitly; a null payment type leaves the choice to the native checkout.
     */
    fun isFullWebCheckout(paymentType: PaymentType?): Boolean =
        !isNativeCheckoutEnabled || paymentType == PaymentType.WEB_CHECKOUT
}
