// Stands in for the store's checkout API: turns the cart it is sent into a web checkout whose page
// shows what was sent.
package co.belvirex.stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Checkouts created so far, by token: the request bodies they were made from. */
private val checkouts = mutableMapOf<String, JsonObject>()

fun registerCheckoutRoutes() {
    StubBackend.route("POST", "checkouts") { request ->
        val body = JsonParser.parseString(request.body).asJsonObject
        if (body.getAsJsonArray("items")?.isEmpty != false) {
            StubResponse(422, """{"error":"cart is empty"}""")
        } else {
            val token = synchronized(checkouts) {
                (checkouts.size + 1).toString().also { checkouts[it] = body }
            }
            val answer = JsonObject()
            answer.addProperty("webUrl", "http://${request.headers["host"]}/checkout?token=$token")
            StubResponse(200, answer.toString())
        }
    }
    StubBackend.route("GET", "checkout") { request ->
        synchronized(checkouts) { checkouts[request.query["token"]] }
            ?.let { StubResponse(200, it.toString()) }
            ?: StubResponse(404, """{"error":"no such checkout"}""")
    }
}
