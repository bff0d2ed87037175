package remote

/**
 * The server answered with a status other than 2xx.
 */
class RequestFailedException(message: String) : Exception(message)
