package co.belvirex.app.models.settings.integrations

import co.belvirex.commondomain.integrations.Integration
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Subscriptions settings; [showSubscriptionsOnWeb] sends the customer to the web page to manage them. */
class SubscriptionsIntegration(
    @Expose @SerializedName("showSubscriptionsOnWeb")
    val showSubscriptionsOnWeb: Boolean = false
) : Integration()
