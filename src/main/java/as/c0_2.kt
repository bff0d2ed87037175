package `as`

/**
 * One HTTP response: its status code and its body text.
 */
class c0_2(val code: Int, private val body: String?) {

    /**
     * True for a 2xx status.
     */
    fun u(): Boolean = code in 200..299

    /**
     * The body text, or null when the response had none.
     */
    fun a(): String? = body
}
