package co.belvirex.app.models.settings.integrations.multipass

import co.belvirex.commondomain.integrations.Integration
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.utilities.extensions.kotlin.orFalse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.ktor.http.Url
import io.ktor.http.fullPath

/**
 * Every field is nullable because Gson fills in only the keys present in the config.
 */
data class MultipassIntegration(
    @SerializedName("authHeaders")
    @Expose
    val authHeaders: Map<String, String>? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("authUrl")
    @Expose
    val authUrl: String? = null,
    @SerializedName("newUserUrl")
    @Expose
    val newUserUrl: String? = null,
    @SerializedName("method")
    @Expose
    val method: String? = null,
    @SerializedName("credentialMapping")
    @Expose
    val credentialMapping: Map<String, String>? = null,
    @SerializedName("responseMapping")
    @Expose
    val responseMapping: Map<String, String>? = null,
    @SerializedName("forgotPasswordWebviewUrl")
    @Expose
    val forgotPasswordUrl: String? = null,
) : Integration() {
    /**
     * Assuming the possibility of a properly formed url in the config, parse the url to extract the base URL.
     * Example url: https://auth.example/users/sign_in?app_id=1234
     * ProtocolName: https
     * Host: auth.example
     * Result: https://auth.example/
     */
    fun baseUrl(): String? {
        // Url(it) parses without failing on a malformed string, so a bad authUrl can still give a
        // protocol and host. Any port, path and query are dropped from the result.
        return authUrl?.let {
            val url = Url(it)
            "${url.protocol.name}://${url.host}/"
        }
    }

    /**
     * Assuming the possibility of a properly formed url in the config, parse the url to extract the path of the main auth url.
     * Example url: https://login.example/login/callback
     * Result: login/callback
     */
    fun path(): String? = authUrl?.let { Url(it).fullPath.removePrefix("/") }

    /**
     * Assuming the possibility of a properly formed url in the config, parse the url to extract the path of the register step.
     * Example url: https://login.example/customers.json?integrationCode=RegistrationApp
     * Result: customers.json?integrationCode=RegistrationApp
     */
    fun newUserPath(): String? = newUserUrl?.let { Url(it).fullPath.removePrefix("/") }

    fun userNameField(): String? {
        return credentialMapping?.get(usernameFieldKey)
    }

    fun passwordField(): String? {
        return credentialMapping?.get(passwordFieldKey)
    }

    fun firstNameField(): String? {
        return credentialMapping?.get(firstNameFieldKey)
    }

    fun lastNameField(): String? {
        return credentialMapping?.get(lastNameFieldKey)
    }

    /**
     * The returned value is a field name, not a URL. It falls back to "return_to" when there is no
     * mapping or no "returnToField" entry, so it is never null.
     */
    fun returnTo(): String {
        return credentialMapping?.get(returnToKey) ?: returnToDefault
    }

    /**
     * The comparison is case-sensitive, so "post" or a null method means not POST.
     */
    fun isPost(): Boolean {
        return method == "POST"
    }

    fun isMerchantIDPConfigured(): Boolean {
        // A disabled integration is simply not configured; only enabled but incomplete setups are reported
        if (!enabled) return false

        // Empty strings count as missing here, so authUrl, userNameField() and passwordField()
        // must all be non-empty and type must be exactly "merchant-idp"; a null value falls back
        // to false through orFalse().
        val isConfigured = authUrl?.isNotEmpty().orFalse() &&
                type == merchantIdentityProviderType && userNameField()?.isNotEmpty().orFalse() &&
                passwordField()?.isNotEmpty().orFalse()

        if (!isConfigured) {
            LogHelper.logWarning(
                LogHelper.getTAG(this),
                "Multipass configuration is incomplete and should not be enabled"
            )
        }

        return isConfigured
    }

    /**
     * Because this calls isMerchantIDPConfigured(), an incomplete base setup logs both warnings,
     * and a disabled integration still logs the account-creation warning.
     */
    fun isMerchantIDPAccountCreationConfigured(): Boolean {
        val isConfigured =
            isMerchantIDPConfigured() && firstNameField()?.isNotEmpty().orFalse() && lastNameField()?.isNotEmpty().orFalse()

        if (!isConfigured) {
            LogHelper.logWarning(
                LogHelper.getTAG(this),
                "Multipass account creation configuration is incomplete and should not be enabled"
            )
        }

        return isConfigured
    }

    fun isBelvirexMultipassConfigured(): Boolean {
        // Unlike the merchant-idp check, this needs no credential mapping and logs nothing when it
        // is incomplete.
        return enabled && type == belvirexMultipassType && authUrl?.isNotEmpty().orFalse()
    }

    companion object {
        private const val merchantIdentityProviderType = "merchant-idp"
        private const val belvirexMultipassType = "shopify-multipass"
        private const val usernameFieldKey = "usernameField"
        private const val passwordFieldKey = "passwordField"
        private const val firstNameFieldKey = "firstNameField"
        /**
         * The stored key is spelled "lastnameField", with a lowercase n, so the config must use
         * that exact spelling for lastNameField() to find it.
         */
        private const val lastNameFieldKey = "lastnameField"
        private const val returnToKey = "returnToField"
        private const val returnToDefault = "return_to"
    }
}
