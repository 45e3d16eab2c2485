package co.belvirex.hybridpages.usecases

import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.commondomain.pokos.cart.AddToCartItem

/**
 * Adds the items a hybrid page asks for to the cart.
 */
class AddToCartUseCase(private val cartRepository: CartRepositoryInterface) {
    /**
     * The list is passed on unchanged, so an empty list still reaches the repository.
     */
    suspend operator fun invoke(items: List<AddToCartItem>) = cartRepository.addItems(items)
}
