/*
 * Signs a customer in by email and password on one of two paths chosen by the Multipass settings,
 * then runs the shared post-sign-in step with the customer.
 */
package co.belvirex.app.account.utils.usecases

import co.belvirex.app.account.utils.poko.AuthenticatedUser
import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration
import javax.inject.Inject

class AuthenticateUserUseCase @Inject constructor(
    private val onAuthenticationUseCase: OnAuthenticationUseCase,
    private val multipassIntegration: MultipassIntegration,
    private val multipassMerchantIDPAuthenticateUserUseCase: MultipassMerchantIDPAuthenticateUserUseCase,
    private val shopifyAuthenticateUserUseCase: ShopifyAuthenticateUserUseCase
) {
    /**
     * Signs in through the merchant's identity provider when it is configured, else at the store.
     */
    suspend operator fun invoke(email: String, password: String): AuthenticatedUser =
        if (multipassIntegration.isMerchantIDPConfigured()) {
            multipassMerchantIDPAuthenticateUserUseCase(email, password)
        } else {
            // If either path throws, the post-sign-in step below is skipped and the exception
            // reaches the caller.
            shopifyAuthenticateUserUseCase(email, password)
        }.also { onAuthenticationUseCase(it.customer) }
}
