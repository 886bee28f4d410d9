// Stand-in for the app's servers (the Evtalix API, airspace and map services, the sign-in
// service, AWS Cognito and the sign-in portal): one request as the stand-in backend sees it,
// with the JSON, form and multipart readers and the answer helpers its routes use.
package ai.evtalix.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

internal val gson = GsonBuilder().serializeNulls().create()

/** A part of a multipart/form-data body. */
internal class Part(val name: String, val fileName: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

internal class Call(private val exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val host: String = (exchange.requestHeaders.getFirst("Host") ?: "").substringBefore(':')
    val path: String = exchange.requestURI.rawPath
    val body: ByteArray = exchange.requestBody.readBytes()

    /** Query values by name; a name repeated, like appends[], keeps every value. */
    val query: Map<String, List<String>> = parseForm(exchange.requestURI.rawQuery ?: "")

    fun q(name: String): String? = query[name]?.firstOrNull()
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun json(): JsonObject = if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body)).asJsonObject
    fun form(): Map<String, String> = parseForm(String(body)).mapValues { it.value.first() }

    fun parts(): List<Part> {
        val type = header("Content-Type") ?: return emptyList()
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyList()
        val raw = String(body, Charsets.ISO_8859_1)
        return raw.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
            val headEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val head = chunk.substring(0, headEnd)
            val content = chunk.substring(headEnd + 4).removeSuffix("\r\n")
            val disposition = head.lines().firstOrNull { it.lowercase().startsWith("content-disposition") } ?: ""
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            Part(name, fileName, content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    fun send(code: Int, body: Any?, contentType: String = "application/json") {
        val bytes = when (body) {
            null -> ByteArray(0)
            is ByteArray -> body
            is String -> body.toByteArray()
            is JsonElement -> body.toString().toByteArray()
            else -> gson.toJson(body).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    fun redirect(location: String) {
        exchange.responseHeaders.add("Location", location)
        exchange.sendResponseHeaders(302, -1)
        exchange.close()
    }

    /** The account API's envelope. */
    fun ok(data: Any?, meta: Any? = null) = send(200, mapOf("code" to 200, "success" to true, "data" to data, "meta" to meta))

    fun error(code: Int, errors: Map<String, List<String>>) =
        send(code, mapOf("code" to code, "success" to false, "errors" to errors))

    companion object {
        fun parseForm(raw: String): Map<String, List<String>> = raw.split('&').filter { it.isNotEmpty() }
            .map { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            .groupBy({ URLDecoder.decode(it.first, "UTF-8") }, { it.second })
    }
}
