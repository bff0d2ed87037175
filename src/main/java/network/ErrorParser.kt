/*
 * Recognizes the server's error object in a parsed reply and turns it into an ApiErrorException.
 */
package network

import com.google.gson.JsonElement
import errors.ApiErrorException

object ErrorParser {

    /**
     * An {"error": N} object gives ApiErrorException(N); anything else gives null.
     */
    fun parseError(json: JsonElement?): ApiErrorException? {
        // A null element, an array, a primitive or an object without error all give null, so a
        // batch reply array never counts as an error.
        val error = json?.takeIf { it.isJsonObject }?.asJsonObject?.get("error") ?: return null
        // {"error":1} gives code 1; a non-numeric error value makes asInt throw.
        return ApiErrorException(error.asInt)
    }
}
