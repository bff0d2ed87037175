package errors

/**
 * The server refused the call with {"error": code}.
 */
class ApiErrorException(val code: Int) : Exception("API error $code")
