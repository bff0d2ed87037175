/*
 * Declares event tracking with a user id setter and a flush() call, each returning nothing.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.AnalyticsEvent

interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
    fun flush()
    fun setUserId(userId: String)
}
