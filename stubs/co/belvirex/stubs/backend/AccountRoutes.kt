// Stands in for the platform's device-identify API, a merchant identity provider (Multipass) and
// the store's customer API (sign-in, sign-up, customer by token, password recovery). Customers and
// their tokens are kept in memory; any non-empty email and password sign in, a known email only
// with its own password.
package co.belvirex.stubs.backend

import co.belvirex.app.utils.helpers.RetrofitHelper
import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

private class StoreCustomer(val id: String, val email: String, val password: String, val firstName: String?, val lastName: String?)

private val gson = Gson()
private val customers = ConcurrentHashMap<String, StoreCustomer>()
private val tokens = ConcurrentHashMap<String, StoreCustomer>()

/** The device links the platform was sent, as "customerId appId deviceId". */
val identifiedDevices = CopyOnWriteArrayList<String>()

private fun json(vararg fields: Pair<String, Any?>) = StubResponse(200, gson.toJson(mapOf(*fields)))

private fun fields(body: String): Map<String, String> =
    gson.fromJson<Map<String, String>>(body, Map::class.java).orEmpty()

private fun create(email: String, password: String, firstName: String?, lastName: String?) =
    StoreCustomer("gid://shopify/Customer/${customers.size + 1}", email, password, firstName, lastName)
        .also { customers[email] = it }

/** A token for the customer, created on first sign-in; null for a wrong password or empty fields. */
private fun signIn(email: String?, password: String?, firstName: String? = null, lastName: String? = null): String? {
    if (email.isNullOrEmpty() || password.isNullOrEmpty()) return null
    val customer = customers[email] ?: create(email, password, firstName, lastName)
    return UUID.randomUUID().toString().takeIf { customer.password == password }?.also { tokens[it] = customer }
}

private fun StoreCustomer.toJson() = mapOf("id" to id, "email" to email, "firstName" to firstName, "lastName" to lastName)

fun registerAccountRoutes() {
    StubBackend.route("POST", "api/devices/identify") { request ->
        identifiedDevices += fields(request.body).let { "${it["customerId"]} ${it["appId"]} ${it["deviceId"]}" }
        json()
    }
    StubBackend.route("POST", "store/customers/sign_in") { request ->
        val sent = fields(request.body)
        signIn(sent["email"], sent["password"])?.let { json("token" to it) }
            ?: json("error" to "Unrecognized email or password")
    }
    StubBackend.route("POST", "store/customers") { request ->
        val sent = fields(request.body)
        val email = sent["email"].orEmpty()
        when {
            email.isEmpty() || sent["password"].isNullOrEmpty() -> json("error" to "Email and password are required")
            customers.containsKey(email) -> json("error" to "Email has already been taken")
            else -> json("customer" to create(email, sent["password"]!!, sent["firstName"], sent["lastName"]).toJson())
        }
    }
    StubBackend.route("GET", "store/customers/me") { request ->
        tokens[request.headers["x-customer-token"]]?.let { json("customer" to it.toJson()) }
            ?: json("error" to "Invalid customer token")
    }
    StubBackend.route("POST", "store/customers/recover") { json() }
    // Merchant identity provider: the email is the sent value with an '@', the password another
    // non-empty value, names the values under names holding "first" / "last".
    for (path in listOf("multipass/login", "multipass/register")) for (method in listOf("GET", "POST")) {
        StubBackend.route(method, path) { request ->
            val sent = if (method == "GET") request.query else fields(request.body)
            val email = sent.values.firstOrNull { '@' in it }
            val named = { part: String -> sent.entries.firstOrNull { part in it.key.lowercase() }?.value }
            val password = (sent.values - email - named("first") - named("last")).firstOrNull { !it.isNullOrEmpty() }
            signIn(email, password, named("first"), named("last"))?.let {
                json("data" to mapOf("access_token" to it, "multipass_url" to "${RetrofitHelper.baseUrl}account/login/multipass/$it"))
            } ?: json("error" to "Invalid credentials")
        }
    }
}
