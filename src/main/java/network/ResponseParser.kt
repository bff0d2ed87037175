/*
 * Declares the single parse call that BatchBuilder makes once per reply of a batch.
 */
package network

import `as`.c0_2

/**
 * Turns one response into a result. Every parser that a BatchBuilder can queue is one of these.
 */
interface ResponseParser<T> {
    fun parse(response: c0_2): ApiResult<T>
}
