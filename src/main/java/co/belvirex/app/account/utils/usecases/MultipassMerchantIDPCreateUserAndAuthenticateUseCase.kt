/*
 * Creates a customer at the merchant's identity provider by posting the first name, last name,
 * email and password to the integration's new-user path, through the same signIn call the plain
 * sign-in uses.
 */
package co.belvirex.app.account.utils.usecases

import co.belvirex.app.account.utils.multipass.network.MultipassService
import co.belvirex.app.account.utils.multipass.network.signIn
import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import co.belvirex.utilities.LogHelperInterface
import dagger.Lazy
import javax.inject.Inject

/**
 * Registers with the merchant's identity provider, which answers as a sign-in does.
 */
class MultipassMerchantIDPCreateUserAndAuthenticateUseCase @Inject constructor(
    private val multipassIntegration: MultipassIntegration,
    private val userRepository: UserRepositoryInterface,
    private val service: Lazy<MultipassService>,
    private val logger: LogHelperInterface
) {
    suspend operator fun invoke(firstName: String, lastName: String, email: String, password: String) =
        multipassIntegration.run {
            // Each key comes from the integration and falls back to an empty string when null;
            // null names collide on that key and mapOf keeps the last of them, so with all four
            // null only the password remains in the map.
            service.get().signIn(
                this, newUserPath(),
                mapOf(
                    firstNameField().orEmpty() to firstName, lastNameField().orEmpty() to lastName,
                    userNameField().orEmpty() to email, passwordField().orEmpty() to password
                ),
                userRepository
            )
        }
}
