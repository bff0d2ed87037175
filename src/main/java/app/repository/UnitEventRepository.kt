/*
 * Declares one query of a unit's events by an Int type, with nullable start and end times and
 * limit and a reverse flag.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.UnitEvent

interface UnitEventRepository {
    fun getEvents(unitId: Long, eventType: Int, startTime: Int?, endTime: Int?, limit: Int?, reverse: Boolean): List<UnitEvent>
}
