/*
 * Declares a single call that takes a user id, a token and an app id and returns nothing.
 */
package app.repository

interface DeviceTokenStore {
    fun saveDeviceTokenIfNeeded(userId: Long, token: String, appId: String)
}
