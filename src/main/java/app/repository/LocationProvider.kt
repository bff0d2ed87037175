/*
 * Declares a nullable read of the saved location, plus pause and resume calls for location
 * updates.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.Location

interface LocationProvider {
    fun getSavedLocation(): Location?
    fun pauseLocationUpdates()
    fun resumeLocationUpdates()
}
