/*
 * Turns Gson reading of a MultiPassResponse into two steps: the whole JSON value is read into a
 * tree, then the parser pulls fields out by the configured paths.
 */
package co.belvirex.app.account.utils.multipass.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import javax.inject.Inject

/**
 * Reads a raw merchant identity provider response and hands it to the parser.
 */
class MultiPassResponseTypeAdapter @Inject constructor(
    private val parser: MultiPassResponseParser,
    private val gson: Gson
) : TypeAdapter<MultiPassResponse>() {

    override fun read(reader: JsonReader): MultiPassResponse =
        parser.parse(gson.fromJson(reader, JsonElement::class.java))

    /**
     * Writes through the injected Gson instance.
     */
    override fun write(writer: JsonWriter, value: MultiPassResponse?) =
        gson.toJson(value, MultiPassResponse::class.java, writer)
}
