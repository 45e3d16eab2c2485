/*
 * Creates an account and signs the new customer in on the store path or the merchant identity
 * provider path, as the Multipass settings pick. It then records the email for tracking and runs
 * the shared post-sign-in step.
 */
package co.belvirex.app.account.utils.usecases

import co.belvirex.app.account.utils.poko.AuthenticatedUser
import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration
import javax.inject.Inject

class CreateAccountAndAuthenticateUseCase @Inject constructor(
    private val onAuthenticationUseCase: OnAuthenticationUseCase,
    private val shopifyCreateUserAndAuthenticateUseCase: ShopifyCreateUserAndAuthenticateUseCase,
    private val multipassIntegration: MultipassIntegration,
    private val multipassMerchantIDPCreateUserAndAuthenticateUseCase: MultipassMerchantIDPCreateUserAndAuthenticateUseCase,
    private val captureEmailForTrackingUseCase: CaptureEmailForTrackingUseCase
) {
    /**
     * Creates the account where sign-in happens (the merchant's identity provider when configured,
     * else the store) and signs the new customer in.
     */
    suspend operator fun invoke(
        firstName: String, lastName: String, email: String, password: String
    ): AuthenticatedUser =
        if (multipassIntegration.isMerchantIDPConfigured()) {
            multipassMerchantIDPCreateUserAndAuthenticateUseCase(firstName, lastName, email, password)
        } else {
            shopifyCreateUserAndAuthenticateUseCase(firstName, lastName, email, password)
        }.also {
            // Runs only after the chosen path returns, with the email passed in rather than one
            // read from the customer; a throw from either path skips this step and the next.
            captureEmailForTrackingUseCase(email)
            onAuthenticationUseCase(it.customer)
        }
}
