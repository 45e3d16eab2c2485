package co.belvirex.hybridpages.usecases

import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface

/**
 * Removes every discount from the cart.
 */
class RemoveDiscountsUseCase(private val cartRepository: CartRepositoryInterface) {
    /**
     * Takes no code, and clears every discount in one repository call.
     */
    suspend operator fun invoke() = cartRepository.removeDiscounts()
}
