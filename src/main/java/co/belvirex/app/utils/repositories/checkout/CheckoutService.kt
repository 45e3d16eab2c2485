/*
 * Retrofit API that posts the cart items, discount codes and payment type name to "checkouts".
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.cart.PersistableCartItem
import retrofit2.http.Body
import retrofit2.http.POST

/** Store API creating a web checkout for the cart. */
interface CheckoutService {
    @POST("checkouts")
    suspend fun createWebCheckout(@Body body: WebCheckoutRequest): WebCheckoutResponse
}

class WebCheckoutRequest(
    val items: List<PersistableCartItem>,
    val discountCodes: List<String>,
    val paymentType: String?
)

/**
 * webUrl may be missing, and CheckoutRepository then yields null.
 */
class WebCheckoutResponse(val webUrl: String?)
