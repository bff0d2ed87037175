/*
 * Runs a JDK HttpServer on a free loopback port with one handler for every path. The handler
 * decodes the form from the query for GET or from the body otherwise, records it and answers with
 * the status and body the test last set.
 */
package app.bravaro.api

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * An HTTP server on loopback for the tests: it records each request and answers status and body.
 */
class RecordingServer : AutoCloseable {

    /**
     * fields holds URL-decoded form values.
     */
    class Request(val method: String, val path: String, val fields: Map<String, String>)

    /**
     * Filled on the server's handler thread; tests read it after the call has returned.
     */
    val requests = mutableListOf<Request>()
    /**
     * status and body apply to every later request until a test changes them.
     */
    var status = 200
    var body = "{}"
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Built from the bound address, so it names whichever port the system picked.
     */
    val endpoint get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val form = if (exchange.requestMethod == "GET") exchange.requestURI.rawQuery else exchange.requestBody.readBytes().decodeToString()
            // Fields are split on & and then on the first = only, so a value that contains = keeps
            // it; with repeated keys the last one wins.
            val fields = form.split("&").associate {
                val (key, value) = it.split("=", limit = 2).map { part -> URLDecoder.decode(part, Charsets.UTF_8) }
                key to value
            }
            requests.add(Request(exchange.requestMethod, exchange.requestURI.path, fields))
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer there is no body; otherwise the exact byte count is
            // sent.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /**
     * stop(0) shuts the server down without waiting for open exchanges to finish.
     */
    override fun close() = server.stop(0)
}
