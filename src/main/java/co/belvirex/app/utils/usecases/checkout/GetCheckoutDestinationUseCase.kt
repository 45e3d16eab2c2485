/*
 * Chooses where checkout goes for a payment type. If the routing repository reports full web
 * checkout, it builds a web destination through the web-URL use case. Otherwise it returns a
 * native destination carrying the same payment type.
 */
package co.belvirex.app.utils.usecases.checkout

import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.app.utils.repositories.checkoutrouting.CheckoutRoutingRepository
import co.belvirex.app.utils.sealeds.CheckoutNavigation
import co.belvirex.commonui.enums.PaymentType

class GetCheckoutDestinationUseCase(
    private val getWebCheckoutUrlUseCase: GetWebCheckoutUrlUseCase = GetWebCheckoutUrlUseCase(),
    private val checkoutRoutingRepository: CheckoutRoutingRepository = CheckoutRoutingRepository,
    private val checkoutRepository: CheckoutRepositoryInterface = CheckoutRepository,
) {

    /**
     * @param paymentType: passed to the routing repository to choose web or native checkout; may be null.
     */
    suspend operator fun invoke(paymentType: PaymentType?): CheckoutNavigation {
        val checkoutNavigation = if (checkoutRoutingRepository.isFullWebCheckout(paymentType)) {
            getWebCheckoutUrlUseCase(paymentType)
        } else {
            CheckoutNavigation.NativeCheckout(paymentType)
        }
        // The payment type is saved locally after either branch, so both the web and native paths
        // record it before the destination is returned.
        checkoutRepository.saveLocalCheckout(paymentType)
        return checkoutNavigation
    }
}
