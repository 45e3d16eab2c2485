package co.belvirex.app.account.utils.multipass.network

import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration
import co.belvirex.utilities.LogHelperInterface
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * A merchant identity provider's answer: the store customer token, the web sign-in URL and an
 * error message.
 */
data class MultiPassResponse(val token: String?, val authUrl: String?, val error: String?)

class MultiPassResponseParser @Inject constructor(
    private val multipassIntegration: MultipassIntegration,
    private val logger: LogHelperInterface
) {

    /**
     * Reads "token", "authUrl" and "error" from the dotted JSON paths `responseMapping` gives
     * for them (e.g. "data.access_token").
     */
    fun parse(json: JsonElement): MultiPassResponse {
        // Each dotted segment indexes into an object. An unmapped key, a step through a
        // non-object, or a non-primitive end gives null. For example, "data.access_token" on
        // {"data":{"access_token":"abc"}} gives "abc".
        fun field(key: String) = multipassIntegration.responseMapping?.get(key)?.split('.')
            ?.fold<String, JsonElement?>(json) { element, name -> (element as? JsonObject)?.get(name) }
            ?.takeIf { it.isJsonPrimitive }?.asString
        // Only a missing token is logged; a null authUrl or error passes silently.
        return MultiPassResponse(field("token"), field("authUrl"), field("error")).also {
            if (it.token == null) logger.logError(TAG, "No mapped token in the Multipass response")
        }
    }

    companion object {
        private const val TAG = "MultiPassResponseParser"
    }
}
