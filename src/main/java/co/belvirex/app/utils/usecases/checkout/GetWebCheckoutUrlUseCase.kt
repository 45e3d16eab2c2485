/*
 * Builds the web checkout destination. The checkout repository supplies the URL, and the header
 * map carries the customer access token only when the user is logged in and the token is
 * non-blank.
 */
package co.belvirex.app.utils.usecases.checkout

import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.sealeds.CheckoutNavigation
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import co.belvirex.commonui.enums.PaymentType

class GetWebCheckoutUrlUseCase(
    private val checkoutRepository: CheckoutRepositoryInterface = CheckoutRepository,
    private val userRepository: UserRepositoryInterface = UserRepository,
) {
    suspend operator fun invoke(paymentType: PaymentType?): CheckoutNavigation.WebCheckout =
        CheckoutNavigation.WebCheckout(
            url = checkoutRepository.completeWebCheckout(paymentType),
            headers = getWebCheckoutHeaders(),
            paymentType = paymentType ?: PaymentType.WEB_CHECKOUT
        )

    private fun getWebCheckoutHeaders(): HashMap<String, String> {
        val accessToken = userRepository.getUserToken()?.token
        // Both conditions must hold, so a logged-in user whose token is null or blank gets an
        // empty map.
        return if (userRepository.isUserLoggedIn && !accessToken.isNullOrBlank()) {
            hashMapOf("X-Shopify-Customer-Access-Token" to accessToken)
        } else {
            hashMapOf()
        }
    }
}
