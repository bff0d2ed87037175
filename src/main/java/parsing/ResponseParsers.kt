/*
 * Collects the parsers for single-call replies. Each goes through parseBody, which parses the text
 * to a JSON tree, turns an error object into a failed result and passes anything else to a read
 * block. Exceptions thrown while parsing or reading are not caught here; they reach the caller, or
 * runRequest where one wraps the call.
 */
package parsing

import `as`.c0_2
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.gurtam.bravaro.remote.item.ItemEventsResponse
import com.gurtam.bravaro.remote.item.ProfileType
import com.gurtam.bravaro.remote.model.Item
import com.gurtam.bravaro.remote.model.Position
import jsonutils.JsonUtils
import network.ApiResult
import network.ErrorParser

object ResponseParsers {

    /**
     * The default Gson for parseBody and for the Gson-mapped replies; callers with their own pass
     * it to parseBody.
     */
    private val gson = Gson()

    /**
     * Reads the body as JSON. An error object gives its ApiErrorException; any other body goes to
     * read.
     */
    fun <T> parseBody(response: c0_2, gson: Gson = this.gson, read: (JsonElement) -> T): ApiResult<T> {
        // Malformed text throws Gson's syntax exception out of this method.
        val json = gson.fromJson(response.a(), JsonElement::class.java)
        // The return inside also leaves parseBody at once, so an error object never reaches read.
        ErrorParser.parseError(json)?.also { return ApiResult(it) }
        return ApiResult(read(json))
    }

    /**
     * An item as the server sends it; its icon URL is the item's "uri" on endpoint.
     */
    fun parseItem(item: JsonObject, endpoint: String): Item {
        return Item(JsonUtils.getLong(item, "id"), item.get("nm").asString, endpoint + item.get("uri").asString)
    }

    /**
     * A reply without items gives an empty list.
     */
    fun parseItems(response: c0_2, endpoint: String): ApiResult<List<Item>> = parseBody(response) { json ->
        items(json).map { parseItem(it.asJsonObject, endpoint) }
    }

    /**
     * Reads only totalItemsCount and ignores the items array; the test expects 7 while one item is
     * listed.
     */
    fun parseItemsCount(response: c0_2, endpoint: String): ApiResult<Int> = parseBody(response) { json ->
        json.asJsonObject.get("totalItemsCount").asInt
    }

    /**
     * A missing messages array gives an empty list.
     */
    fun parsePositions(response: c0_2): ApiResult<List<Position>> = parseBody(response) { json ->
        (JsonUtils.getArray(json.asJsonObject, "messages") ?: JsonArray()).mapNotNull { element ->
            val message = element.asJsonObject
            // Messages without a pos object are skipped.
            JsonUtils.getObject(message, "pos")?.let {
                // y is latitude, x is longitude and s is speed. The test message t 1700000000 with
                // pos {y:53.9, x:27.56, s:42} gives Position(1700000000, 53.9, 27.56, 42).
                Position(JsonUtils.getLong(message, "t"), it.get("y").asDouble, it.get("x").asDouble, it.get("s").asInt)
            }
        }
    }

    /**
     * Gson maps the tree straight onto ItemEventsResponse through its SerializedName keys.
     */
    fun parseItemEvents(response: c0_2): ApiResult<ItemEventsResponse> = parseBody(response) { json ->
        gson.fromJson(json, ItemEventsResponse::class.java)
    }

    /**
     * Keys are item ids as strings, converted with toLong, so a non-numeric key throws.
     * {"1":2,"20":1} gives {1:2, 20:1}.
     */
    fun parseUpdates(response: c0_2): ApiResult<EventUpdates> = parseBody(response) { json ->
        EventUpdates(json.asJsonObject.entrySet().associate { (id, count) -> id.toLong() to count.asInt })
    }

    /**
     * Expects a top-level array; any other non-error reply makes asJsonArray throw.
     */
    fun parseProfileTypes(response: c0_2): ApiResult<List<ProfileType>> = parseBody(response) { json ->
        json.asJsonArray.map { gson.fromJson(it, ProfileType::class.java) }
    }

    /**
     * The hardware types are handed on as the reply's JSON text.
     */
    fun parseHwTypes(response: c0_2): ApiResult<String> = parseBody(response) { json ->
        json.asJsonArray.toString()
    }

    /**
     * The "items" array of a core/search_items reply; none gives an empty array.
     */
    fun items(json: JsonElement): JsonArray = JsonUtils.getArray(json.asJsonObject, "items") ?: JsonArray()
}
