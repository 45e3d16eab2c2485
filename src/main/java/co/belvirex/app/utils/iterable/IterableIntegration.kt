package co.belvirex.app.utils.iterable

import co.belvirex.commondomain.integrations.Integration
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Iterable settings; [urls] are the marketing link addresses whose hosts Iterable handles. */
class IterableIntegration(
    @Expose @SerializedName("urls")
    val urls: List<String>? = null
) : Integration()
