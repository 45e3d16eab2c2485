package co.belvirex.commondomain.integrations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Settings every integration has; subclasses add their own. Filled by Gson.
 */
open class Integration {
    @Expose
    @SerializedName("enabled")
    var enabled: Boolean = false

    @Expose
    @SerializedName("key")
    var key: String? = null
}

/** Names of the integrations in the integration settings. */
enum class IntegrationValues {
    BRANCH_IO,
    ITERABLE,
    MULTIPASS,
    SAILTHRU,
    LOYALTY,
    REFERRAL,
    SUBSCRIPTIONS,
    WISHLIST
}
