package co.belvirex.app.utils.sealeds

import co.belvirex.commonui.enums.PaymentType

/**
 * Where a checkout continues: the app's native checkout, or a web page opened with the given
 * request headers.
 */
sealed class CheckoutNavigation {
    data class NativeCheckout(val paymentType: PaymentType?) : CheckoutNavigation()

    /**
     * url may be null. Unlike the native case, paymentType is required here.
     */
    data class WebCheckout(
        val url: String?,
        val headers: HashMap<String, String>,
        val paymentType: PaymentType
    ) : CheckoutNavigation()
}
