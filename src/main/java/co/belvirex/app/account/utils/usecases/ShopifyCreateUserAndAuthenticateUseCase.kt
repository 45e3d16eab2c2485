/*
 * Creates a Shopify customer and then signs in with the same email and password through
 * ShopifyAuthenticateUserUseCase.
 */
package co.belvirex.app.account.utils.usecases

import co.belvirex.app.account.utils.poko.AuthenticatedUser
import co.belvirex.app.utils.repositories.user.AccountRepositoryInterface
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import javax.inject.Inject

class ShopifyCreateUserAndAuthenticateUseCase @Inject constructor(
    private val userRepository: UserRepositoryInterface,
    private val shopifyAuthenticateUserUseCase: ShopifyAuthenticateUserUseCase
) {
    suspend operator fun invoke(
        firstName: String, lastName: String, email: String, password: String
    ): AuthenticatedUser {
        (userRepository as AccountRepositoryInterface).createCustomer(firstName, lastName, email, password)
        // Runs only if createCustomer returned without throwing; the sign-in result becomes the
        // value of the whole call.
        return shopifyAuthenticateUserUseCase(email, password)
    }
}
