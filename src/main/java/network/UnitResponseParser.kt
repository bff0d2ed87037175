/*
 * Checks a reply only for an error object and otherwise yields Unit.
 */
package network

import `as`.c0_2
import com.google.gson.Gson
import parsing.ResponseParsers

/**
 * For calls whose reply carries nothing but a possible error.
 */
class UnitResponseParser(private val gson: Gson) : ResponseParser<Unit> {

    /**
     * {"n":"color","v":"red"} gives Unit; {"error":4} gives ApiErrorException(4).
     */
    override fun parse(response: c0_2): ApiResult<Unit> = ResponseParsers.parseBody(response, gson) { }
}
