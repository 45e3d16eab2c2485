/*
 * Signs in through the account repository and wraps the result in AuthenticatedUser.
 */
package co.belvirex.app.account.utils.usecases

import co.belvirex.app.account.utils.poko.AuthenticatedUser
import co.belvirex.app.utils.repositories.user.AccountRepositoryInterface
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import javax.inject.Inject

class ShopifyAuthenticateUserUseCase @Inject constructor(
    private val userRepository: UserRepositoryInterface
) {
    /**
     * The cast assumes the injected repository also implements AccountRepositoryInterface; if it
     * does not, the call throws ClassCastException.
     */
    suspend operator fun invoke(email: String, password: String) =
        AuthenticatedUser((userRepository as AccountRepositoryInterface).signIn(email, password))
}
