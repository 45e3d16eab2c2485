/*
 * Signs a customer in through the multipass service, at the path and under the form field names
 * that the multipass integration supplies.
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
 * Signs in with the merchant's identity provider, under the field names its settings map.
 */
class MultipassMerchantIDPAuthenticateUserUseCase @Inject constructor(
    private val multipassIntegration: MultipassIntegration,
    private val userRepository: UserRepositoryInterface,
    private val service: Lazy<MultipassService>,
    private val logger: LogHelperInterface
) {
    /**
     * A null field name turns into an empty key; if both names are null, the two entries share
     * that key and mapOf keeps only the later one, the password.
     */
    suspend operator fun invoke(email: String, password: String) = multipassIntegration.run {
        // The service is created on the first call and the same instance is reused after that.
        service.get().signIn(
            this, path(),
            mapOf(userNameField().orEmpty() to email, passwordField().orEmpty() to password),
            userRepository
        )
    }
}
