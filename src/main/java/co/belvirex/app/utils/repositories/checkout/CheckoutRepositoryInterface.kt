/*
 * Creates a web checkout and gives its URL or null, or saves the cart locally.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.commonui.enums.PaymentType

interface CheckoutRepositoryInterface {
    suspend fun completeWebCheckout(paymentType: PaymentType?): String?
    fun saveLocalCheckout(paymentType: PaymentType?)
}
