/*
 * Parses the integration settings JSON once, at construction, into a JsonObject. Each
 * getIntegration call then picks the model class for the requested entry and deserializes that
 * entry with a new Gson. Iterable, Multipass, Sailthru and Subscriptions map to their own
 * subclasses so callers can cast, and any other value falls back to the base Integration.
 */
package co.belvirex.app.models.settings.integrations

import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.R
import co.belvirex.app.models.sailthru.SailthruIntegration
import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration
import co.belvirex.app.utils.iterable.IterableIntegration
import co.belvirex.commondomain.integrations.Integration
import co.belvirex.commondomain.integrations.IntegrationValues
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Integration settings: a JSON object keyed by the IntegrationValues name, shipped with the app as
 * res/raw/integrations.json.
 */
class IntegrationHelper(
    settingsJson: String = BelvirexBaseApplication.instance.resources.openRawResource(R.raw.integrations)
        .bufferedReader().use { it.readText() }
) {
    // Parsing here means malformed JSON, or a top level that is not an object, throws while the
    // helper is built, not on lookup.
    private val settings = JsonParser.parseString(settingsJson).asJsonObject

    /** Null when the settings have no entry for [value]. */
    fun getIntegration(value: IntegrationValues): Integration? {
        val type = when (value) {
            IntegrationValues.ITERABLE -> IterableIntegration::class.java
            IntegrationValues.MULTIPASS -> MultipassIntegration::class.java
            IntegrationValues.SAILTHRU -> SailthruIntegration::class.java
            IntegrationValues.SUBSCRIPTIONS -> SubscriptionsIntegration::class.java
            else -> Integration::class.java
        }
        // Lookup is by enum name, so the key must match exactly, e.g. "SAILTHRU". An absent key
        // yields null without calling Gson.
        return settings.get(value.name)?.let { Gson().fromJson(it, type) }
    }
}
