// A stand-in for the app's REST backend, which can't be had here: a small in-memory HTTP server on
// localhost that serves the /api/v1 endpoints the app calls (see RetrofitService), doing each
// endpoint's work from the request. It starts empty; data goes in through its endpoints.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A route handler: reads the request through [Call], answers a [Reply] or throws [HttpError]. */
typealias Handler = (Call) -> Reply

/**
 * Usage: `val backend = Backend(); val url = backend.start()` (e.g. "http://127.0.0.1:41234"),
 * point the app at it (system property "backend.url"), and `backend.stop()` at the end.
 *
 * Routes live in a table of (method, path under /api/v1/) → handler; add one with [route], as the
 * files AuthRoutes.kt and UserRoutes.kt do.
 */
class Backend {
    /** All data; public so tests can look inside. */
    val store = Store()

    private val routes = linkedMapOf<Pair<String, String>, Handler>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Uploaded files by path, as files/image?path=… serves them. */
    val files = linkedMapOf<String, ByteArray>()
    private var nextFile = 1L

    /** Each area's own data, made on first use (see [state]). */
    private val areas = hashMapOf<String, Any>()

    init {
        authRoutes()
        userRoutes()
        fileRoutes()
        loginAreaRoutes()
        homeRoutes()
        goodsRoutes()
        servicesRoutes()
        educationRoutes()
        partnersRoutes()
    }

    /** The data an area keeps, under [key], made by [make] on first use. Handlers run under one lock. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> state(key: String, make: () -> T): T = synchronized(store) { areas.getOrPut(key, make) as T }

    /** Keeps an uploaded file and answers the path that files/image?path=… serves it under. */
    fun saveFile(part: Part): String = synchronized(store) {
        val path = "uploads/${nextFile++}-${part.fileName ?: "file"}"
        files[path] = part.bytes
        path
    }

    /** Adds a route; [path] is relative to /api/v1/, e.g. "auth/login". */
    fun route(method: String, path: String, handler: Handler) {
        routes[method.uppercase() to path.trim('/')] = handler
    }

    /** Starts the server on 127.0.0.1 on a free port and answers its base URL. */
    @Synchronized
    fun start(): String {
        server?.let { return baseUrl(it) }
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend-http").apply { isDaemon = true } }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        s.executor = pool
        s.start()
        server = s
        executor = pool
        val url = baseUrl(s)
        println("[backend] listening on $url")
        return url
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** The base URL while running, else null. */
    val url: String? @Synchronized get() = server?.let { baseUrl(it) }

    // ---- test hooks -------------------------------------------------------------------------

    /** The text of the last mail "sent" to [email] (e.g. "temporary password 12345678"), or null. */
    fun lastMail(email: String): String? = store.mailsTo(email).lastOrNull()

    /** Every mail "sent" to [email], oldest first. */
    fun mailsTo(email: String): List<String> = store.mailsTo(email)

    // ---- dispatch ---------------------------------------------------------------------------

    private fun baseUrl(s: HttpServer) = "http://127.0.0.1:${s.address.port}"

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.path
        val reply: Reply = try {
            val rel = if (path.startsWith(API)) path.substring(API.length).trim('/') else null
            val handler = rel?.let { routes[method to it] }
            when {
                handler != null -> synchronized(store) { handler(Call(exchange, this)) }
                rel != null && routes.keys.any { it.second == rel } -> throw HttpError(405, "method $method not allowed")
                else -> throw HttpError(404, "no route for $method $path")
            }
        } catch (e: HttpError) {
            Reply(e.status, mapOf("status" to e.status, "error" to (e.message ?: "")))
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, mapOf("status" to 500, "error" to e.toString()))
        }
        println("[backend] $method ${exchange.requestURI} -> ${reply.status}")
        try {
            val raw = reply.body as? ByteArray
            val bytes = raw ?: gson.toJson(reply.body).toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.set("Content-Type", if (raw != null) "application/octet-stream" else "application/json; charset=utf-8")
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        } finally {
            exchange.close()
        }
    }

    private companion object {
        const val API = "/api/v1/"
    }
}
