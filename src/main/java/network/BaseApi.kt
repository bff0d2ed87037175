/*
 * Gives API classes two helpers. runRequest turns exceptions into error results, and
 * throwResponseError builds the exception for a non-2xx reply.
 */
package network

import `as`.c0_2
import remote.RequestFailedException

abstract class BaseApi {

    /**
     * Gives back the block's result, or a result holding whatever the block threw.
     */
    protected fun <T> runRequest(block: () -> ApiResult<T>): ApiResult<T> {
        // Only Exception is caught, so an Error thrown by the block still propagates.
        return try {
            block()
        } catch (e: Exception) {
            ApiResult(e)
        }
    }

    /**
     * The message has the form "HTTP 500: boom". The Nothing return type lets a call stand as an
     * expression branch; outside runRequest the exception reaches the caller.
     */
    protected fun throwResponseError(response: c0_2): Nothing {
        throw RequestFailedException("HTTP ${response.code}: ${response.a()}")
    }
}
