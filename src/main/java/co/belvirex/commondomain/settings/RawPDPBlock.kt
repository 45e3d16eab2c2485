/*
 * Reads typed values from a block's parsed Gson features and metadata, including a nested vendor
 * object. Each getter chains safe calls, so a missing object or key gives null, an empty list or
 * the caller's default, while a present value of the wrong JSON shape goes to Gson's conversion,
 * which can throw.
 */
package co.belvirex.commondomain.settings

import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.settings.enums.RawPDPBlockType
import com.google.gson.JsonObject

/**
 * Every property defaults to null, so a block lacking any field still constructs; replacement
 * nests another block of the same type.
 */
data class RawPDPBlock(
    val type: RawPDPBlockType? = null,
    val id: String? = null,
    val features: JsonObject? = null,
    val metadata: JsonObject? = null,
    val tags: List<String>? = null,
    val replacement: RawPDPBlock? = null,
    val route: Destination? = null,
) {

    fun getFromMetadata(key: String): String? {
        return metadata?.get(key)?.asString
    }

    fun getFromFeatures(key: String): String? {
        return features?.get(key)?.asString
    }

    fun getFromFeaturesAsBoolean(key: String, defaultValue: Boolean): Boolean {
        // The default covers only an absent features object or key; a stored false comes back as
        // false.
        return features?.get(key)?.asBoolean ?: defaultValue
    }

    fun getFromVendor(key: String): String? {
        // The safe cast makes a vendor entry that is not an object read as absent, so
        // {"vendor":"x"} gives null.
        return (metadata?.get("vendor") as? JsonObject)?.get(key)?.asString
    }

    fun getFromVendorAsListOfStrings(key: String): List<String> {
        return (metadata?.get("vendor") as? JsonObject)
            ?.get(key)
            ?.asJsonArray
            ?.map { it.asString }
            ?: emptyList()
    }

    fun getFromMetadataAsListOfStrings(key: String): List<String> {
        return metadata?.get(key)
            ?.asJsonArray
            ?.map { it.asString }
            ?: emptyList()
    }

    fun getFromMetadataAsListOfObjects(key: String): List<JsonObject> {
        return metadata?.get(key)
            ?.asJsonArray
            ?.map { it.asJsonObject }
            ?: emptyList()
    }

    fun getFromMetadataAsBoolean(key: String, defaultValue: Boolean): Boolean {
        return metadata?.get(key)?.asBoolean ?: defaultValue
    }

    fun getFromMetadataAsFloat(key: String): Float? {
        return metadata?.get(key)?.asFloat
    }

    fun getFromMetadataAsJsonObject(key: String): JsonObject? {
        return metadata?.get(key)?.asJsonObject
    }

}
