/*
 * Sends requests with HttpURLConnection and returns status and body text as c0_2. post and get
 * share read, which picks the stream by status and disconnects every time. Network failures are
 * not caught and reach the caller.
 */
package network

import `as`.c0_2
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder

/**
 * Plain HTTP over java.net. post sends the params form-encoded and get puts them in the query
 * string. Both hand back the response whatever its status.
 */
class HttpClient {

    class Params {
        /**
         * Pairs keep insertion order and allow repeated keys, unlike a map.
         */
        private val values = mutableListOf<Pair<String, String>>()

        fun add(key: String, value: String) {
            values.add(key to value)
        }

        /**
         * Both sides are UTF-8 URL-encoded. For example, params={"a":1} becomes
         * params=%7B%22a%22%3A1%7D, and spaces become +.
         */
        internal fun encode(): String = values.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, Charsets.UTF_8) + "=" + URLEncoder.encode(value, Charsets.UTF_8)
        }
    }

    fun post(url: String, params: Params): c0_2 {
        val connection = URI(url).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
        // toByteArray encodes as UTF-8, matching the charset in the header; use closes the stream
        // before the response is read.
        connection.outputStream.use { it.write(params.encode().toByteArray()) }
        return read(connection)
    }

    fun get(url: String, params: Params): c0_2 {
        // The query is appended with "?", so url must not already carry a query string.
        return read(URI("$url?${params.encode()}").toURL().openConnection() as HttpURLConnection)
    }

    private fun read(connection: HttpURLConnection): c0_2 {
        try {
            val code = connection.responseCode
            // For 400 and above, the input stream throws, so the error stream is read instead; a
            // missing error stream leaves the body null.
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            return c0_2(code, stream?.bufferedReader()?.use { it.readText() })
        } finally {
            // Runs even when responseCode throws; the exception then still reaches the caller.
            connection.disconnect()
        }
    }
}
