// Stands in for Iterable's REST API: the users merge call, under "iterable/".
package co.belvirex.stubs.backend

import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList

/** Merges received so far: Api-Key, current email, new email. */
val iterableMerges = CopyOnWriteArrayList<Triple<String, String, String>>()

fun registerIterableRoutes() {
    StubBackend.route("POST", "iterable/api/users/merge") { request ->
        val apiKey = request.headers["api-key"].orEmpty()
        val body = JsonParser.parseString(request.body).asJsonObject
        val currentEmail = body.get("currentEmail")?.asString.orEmpty()
        val newEmail = body.get("newEmail")?.asString.orEmpty()
        when {
            apiKey.isEmpty() -> StubResponse(401, """{"code":"BadApiKey","msg":"missing Api-Key"}""")
            currentEmail.isEmpty() || newEmail.isEmpty() ->
                StubResponse(400, """{"code":"BadParams","msg":"both emails are needed"}""")
            else -> {
                iterableMerges += Triple(apiKey, currentEmail, newEmail)
                StubResponse(200, """{"code":"Success","msg":"merged $currentEmail into $newEmail"}""")
            }
        }
    }
}
