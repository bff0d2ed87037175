/*
 * Wraps common Gson tree lookups. getArray and getObject give null for a missing key or a value of
 * another type, while getLong expects the key to be present.
 */
package jsonutils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object JsonUtils {

    /**
     * Throws Gson's syntax exception on malformed text.
     */
    fun parseJson(text: String): JsonElement = JsonParser.parseString(text)

    /**
     * A JSON null or an object under key gives null, the same as an absent key.
     */
    fun getArray(json: JsonObject, key: String): JsonArray? = json.get(key)?.takeIf { it.isJsonArray }?.asJsonArray

    /**
     * Throws when the key is missing or its value is not a number.
     */
    fun getLong(json: JsonObject, key: String): Long = json.get(key).asLong

    fun getObject(json: JsonObject, key: String): JsonObject? = json.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
}
