/*
 * Declares reading a unit's tracking positions between two timestamps and switching tracking on or
 * off, and the switch declares RequestFailedException.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.Position
import remote.RequestFailedException

interface PositionRepository {
    fun collectTrackingData(unitId: Long, lastTrackingTimestamp: Long, currentTimestamp: Long): List<Position>
    @Throws(RequestFailedException::class)
    fun setTrackingEnabled(unitId: Long, enabled: Boolean)
}
