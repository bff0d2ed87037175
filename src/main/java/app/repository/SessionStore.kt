/*
 * Exposes read-only session state (liveness, a timed-out flag, token, retry count and timeout)
 * plus two setters for the logged-in state.
 */
package app.repository

interface SessionStore {
    val isSessionAlive: Boolean
    val isSessionTimedOut: Boolean
    val currentToken: String
    val currentRetryCount: Int
    val sessionTimeout: Int
    fun setUserLoggedIn(loggedIn: Boolean)
    fun setNotLoggedIn()
}
