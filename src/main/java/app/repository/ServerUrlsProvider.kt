/*
 * Declares a single read returning the server URLs as an array of strings.
 */
package app.repository

interface ServerUrlsProvider {
    fun getServerUrls(): Array<String>
}
