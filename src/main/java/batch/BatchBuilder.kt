/*
 * Keeps calls and their parsers in one list and sends them as a single form post. Replies come
 * back as a JSON array that is matched to calls by position. Nothing removes calls, so a second
 * send repeats every call queued so far.
 */
package batch

import `as`.c0_2
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import network.ApiResult
import network.BaseApi
import network.HttpClient
import network.ResponseParser
import parsing.ResponseParsers

/**
 * Queues calls and sends them as one core/batch request. Each reply goes to the parser that its
 * call was queued with, and send hands the results back in the order the calls were queued.
 */
class BatchBuilder : BaseApi() {

    /**
     * key is null for calls queued through add, so indexOf only finds calls queued through
     * addKeyed.
     */
    private class Call(val svc: String, val key: String?, val params: JsonObject, val parser: ResponseParser<*>)

    private val calls = mutableListOf<Call>()

    /**
     * Copies the entries into a fresh JsonObject, so later changes to the caller's map do not
     * reach the request.
     */
    fun add(svc: String, params: Map<String, JsonElement>, parser: ResponseParser<*>) {
        val json = JsonObject()
        params.forEach { (name, value) -> json.add(name, value) }
        calls.add(Call(svc, null, json, parser))
    }

    /**
     * Stores the caller's JsonObject itself, not a copy, so changes made to it before send reach
     * the request.
     */
    fun addKeyed(svc: String, key: String, params: JsonObject, parser: ResponseParser<*>) {
        calls.add(Call(svc, key, params, parser))
    }

    /**
     * Where the result of the call queued under key stands in what send hands back; -1 for none.
     */
    fun indexOf(key: String): Int = calls.indexOfFirst { it.key == key }

    /**
     * Any failure comes back as the outer result's error and is not thrown. This includes a
     * non-2xx status, an error object, or a reply array longer than the queue.
     */
    fun send(client: HttpClient, endpoint: String, sid: String): ApiResult<List<ApiResult<*>>> {
        return runRequest {
            val batch = JsonArray()
            calls.forEach { call ->
                val entry = JsonObject()
                entry.addProperty("svc", call.svc)
                entry.add("params", call.params)
                batch.add(entry)
            }
            val params = JsonObject()
            params.add("params", batch)
            params.addProperty("flags", 0)
            val request = HttpClient.Params()
            request.add("svc", "core/batch")
            request.add("params", params.toString())
            request.add("sid", sid)

            val response = client.post("$endpoint/bravaro/ajax.html", request)
            if (response.u()) {
                // Reply i goes to calls[i]'s parser, wrapped with the batch's status code so a
                // parser written for one call reads it as a single response.
                ResponseParsers.parseBody(response) { json ->
                    json.asJsonArray.mapIndexed { i, reply -> calls[i].parser.parse(c0_2(response.code, reply.toString())) }
                }
            } else {
                throwResponseError(response)
            }
        }
    }
}
