package co.belvirex.hybridpages.usecases

import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface

/**
 * Applies a discount code from a hybrid page to the cart.
 */
class ApplyDiscountUseCase(private val cartRepository: CartRepositoryInterface) {
    /**
     * The code is passed as given, with no trimming and no blank check.
     */
    suspend operator fun invoke(code: String) = cartRepository.applyDiscount(code)
}
