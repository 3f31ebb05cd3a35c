package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.sun.net.httpserver.HttpExchange
import okhttp3.MultipartReader
import okio.Buffer
import java.net.URLDecoder

/**
 * Request helpers shared by every route of the stand-in backend: query parameters, the JSON
 * body, the current user from the Authorization token, JSON answers and error codes.
 */

/** Thrown by a handler to answer with an HTTP error code; the dispatcher turns it into a reply. */
class HttpError(val status: Int, message: String) : RuntimeException(message)

fun badRequest(message: String): Nothing = throw HttpError(400, message)
fun unauthorized(message: String = "invalid or missing token"): Nothing = throw HttpError(401, message)
fun notFound(message: String): Nothing = throw HttpError(404, message)
fun conflict(message: String): Nothing = throw HttpError(409, message)

/** What a handler returns: a status and a value that is written as JSON. */
class Reply(val status: Int, val body: Any?)

fun ok(body: Any?) = Reply(200, body)

/** Answers a file's bytes as they are. */
fun FileReply(bytes: ByteArray) = Reply(200, bytes)

/** One request as seen by a handler. */
class Call(val exchange: HttpExchange, private val backend: Backend) {
    val method: String get() = exchange.requestMethod

    /**
     * Query parameters, percent-decoded as UTF-8. A literal '+' stays a '+' (OkHttp sends '+' as
     * %2B and a space as %20, so this only matters for hand-written URLs such as
     * "?phone_number=+77001234567").
     */
    val query: Map<String, String> by lazy {
        val raw = exchange.requestURI.rawQuery ?: ""
        raw.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val i = pair.indexOf('=')
            val name = if (i < 0) pair else pair.substring(0, i)
            val value = if (i < 0) "" else pair.substring(i + 1)
            decode(name) to decode(value)
        }
    }

    /** The raw request body, read once. */
    val bodyBytes: ByteArray by lazy { exchange.requestBody.use { it.readBytes() } }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** A query parameter that must be present. */
    fun param(name: String): String = query[name] ?: badRequest("missing query parameter '$name'")

    fun paramOrNull(name: String): String? = query[name]

    fun longParam(name: String): Long =
        param(name).trim().toLongOrNull() ?: badRequest("query parameter '$name' is not a number")

    /** The body as a JSON object; 400 when it is missing or not an object. */
    fun jsonBody(): JsonObject {
        val text = String(bodyBytes, Charsets.UTF_8)
        val element: JsonElement = try {
            JsonParser().parse(text)
        } catch (e: JsonSyntaxException) {
            badRequest("body is not valid JSON")
        }
        if (!element.isJsonObject) badRequest("body must be a JSON object")
        return element.asJsonObject
    }

    /**
     * The parts of a multipart body by name: each part's bytes and its file name (null for a
     * plain field). 400 when the body is not multipart.
     */
    val parts: Map<String, Part> by lazy {
        val type = header("Content-Type") ?: ""
        val boundary = Regex("boundary=\"?([^\";]+)").find(type)?.groupValues?.get(1) ?: badRequest("body is not multipart")
        val out = linkedMapOf<String, Part>()
        MultipartReader(Buffer().write(bodyBytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                out[name] = Part(part.body.readByteArray(), fileName)
            }
        }
        out
    }

    /** A text field of a multipart body; 400 when missing. */
    fun field(name: String): String = parts[name]?.text ?: badRequest("missing part '$name'")

    /** A multipart field that holds JSON, as an object. */
    fun jsonPart(name: String): JsonObject {
        val element = try { JsonParser().parse(field(name)) } catch (e: JsonSyntaxException) { badRequest("part '$name' is not valid JSON") }
        if (!element.isJsonObject) badRequest("part '$name' must be a JSON object")
        return element.asJsonObject
    }

    /** The user whose token is in the Authorization header (the raw token); 401 otherwise. */
    fun currentUser(): UserRecord {
        val token = header("Authorization")?.trim()
        if (token.isNullOrEmpty()) unauthorized()
        return backend.store.userByToken(token) ?: unauthorized()
    }

    private fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")
}

/** One part of a multipart body. */
class Part(val bytes: ByteArray, val fileName: String?) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

/** A string member of a JSON object, trying each key in turn; null when none is a present non-null value. */
fun JsonObject.str(vararg keys: String): String? {
    for (key in keys) {
        val e = get(key)
        if (e != null && !e.isJsonNull) return if (e.isJsonPrimitive) e.asString else e.toString()
    }
    return null
}

/** A numeric member of a JSON object (a number or a numeric string), trying each key in turn. */
fun JsonObject.long(vararg keys: String): Long? {
    for (key in keys) {
        val e = get(key)
        if (e != null && !e.isJsonNull && e.isJsonPrimitive) {
            val p = e.asJsonPrimitive
            val v = if (p.isNumber) p.asNumber.toLong() else p.asString.trim().toLongOrNull()
            if (v != null) return v
        }
    }
    return null
}

internal val gson: Gson = Gson()
