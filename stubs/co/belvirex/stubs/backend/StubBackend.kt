// Stands in for the app's HTTP back ends (platform API, store API, Iterable's REST API): one JDK
// HttpServer on localhost whose routes, registered by each *Routes.kt file, answer from what they are
// sent and keep their state in memory.
package co.belvirex.stubs.backend

import co.belvirex.app.utils.helpers.RetrofitHelper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class StubRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    /** Lower-case names. */
    val headers: Map<String, String>,
    val body: String
)

class StubResponse(val status: Int, val body: String)

object StubBackend {
    private var server: HttpServer? = null
    private val routes = ConcurrentHashMap<String, (StubRequest) -> StubResponse>()

    /** Starts the server once and points RetrofitHelper at it; returns its base URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
            it.createContext("/", ::handle)
            it.start()
            server = it
            registerIterableRoutes()
            registerAccountRoutes()
            registerPagesRoutes()
            registerCheckoutRoutes()
        }
        return "http://127.0.0.1:${running.address.port}/".also { RetrofitHelper.baseUrl = it }
    }

    /** [path] is matched exactly, after the base URL and without the query. */
    fun route(method: String, path: String, handler: (StubRequest) -> StubResponse) {
        routes["$method $path"] = handler
    }

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val request = StubRequest(
            exchange.requestMethod,
            uri.path.removePrefix("/"),
            uri.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                val (name, value) = (it.split("=", limit = 2) + "").take(2).map { part -> URLDecoder.decode(part, "UTF-8") }
                name to value
            },
            exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
            exchange.requestBody.readBytes().decodeToString()
        )
        val response = try {
            routes["${request.method} ${request.path}"]?.invoke(request) ?: StubResponse(404, """{"error":"no route"}""")
        } catch (e: Exception) {
            StubResponse(500, """{"error":"${e.javaClass.simpleName}"}""")
        }
        val bytes = response.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
