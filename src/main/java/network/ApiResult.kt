/*
 * Each public constructor fills one side and leaves the other null; callers test value against
 * null to pick a side.
 */
package network

/**
 * The outcome of one call: the parsed value, or the error that stopped it.
 */
class ApiResult<T> private constructor(val value: T?, val error: Throwable?) {

    constructor(value: T) : this(value, null)

    constructor(error: Throwable) : this(null, error)
}
