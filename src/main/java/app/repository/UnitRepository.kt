/*
 * Declares access to units and related data: lists and groupings, per-unit state, counters,
 * properties, positions and parameters, plus selection and refresh. Some reads take a reload or
 * force flag, and getAppUnits is overloaded with and without that flag. All calls are
 * non-suspending.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.AppUnit
import com.gurtam.bravaro.domain.entities.Group
import com.gurtam.bravaro.domain.entities.Parameter
import com.gurtam.bravaro.domain.entities.Position
import com.gurtam.bravaro.domain.entities.Resource
import com.gurtam.bravaro.domain.entities.Sensor
import com.gurtam.bravaro.domain.entities.SimpleUnit
import com.gurtam.bravaro.domain.entities.UnitState

interface UnitRepository {
    fun getSensors(): List<Sensor>
    fun setUnitListSorted(sorted: Boolean)
    fun getAppUnits(): List<AppUnit>
    fun getUnitGroups(): List<Group>
    /**
     * Counters come back keyed by Long as lists of Triple<Int, Int, String>, the same shape
     * updateUnitCounters accepts.
     */
    fun getCounters(unitIds: LongArray): Map<Long, List<Triple<Int, Int, String>>>
    fun getUnitProperty(id: Long, property: String): String
    fun getAllResources(): List<Resource>
    fun deleteUnit(unitId: Long)
    /**
     * The state is nullable per unit, while getUnitStatesMap returns all states in one map keyed
     * by Long.
     */
    fun getUnitState(unitId: Long): UnitState?
    fun getUnitStatesMap(): Map<Long, UnitState>
    fun updateUnitCounters(unitId: Long, counters: List<Triple<Int, Int, String>>)
    fun fetchSimpleUnits(): List<SimpleUnit>
    /**
     * enabled is nullable, so null is a legal third value beside true and false.
     */
    fun updateUnitProperty(unitId: Long, property: String, value: String, enabled: Boolean?)
    fun getGroupedUnits(reload: Boolean): Map<Group, List<AppUnit>>
    fun getAppUnits(reload: Boolean): List<AppUnit>
    fun getAllUnits(): List<AppUnit>
    fun getUnitPositions(type: String, unitId: Long, from: Long, to: Long): List<Position>
    fun getLastPosition(unitId: Long): Position
    /**
     * getUnitParameters and updateUnitParameters share one signature, and both return nested lists
     * of Parameter.
     */
    fun getUnitParameters(unitIds: List<Long>, reload: Boolean): List<List<Parameter>>
    fun updateUnitParameters(unitIds: List<Long>, reload: Boolean): List<List<Parameter>>

    fun setSelectedUnit(unitId: Long?)
    /**
     * updateUnits reports its outcome as a Boolean.
     */
    fun updateUnits(force: Boolean): Boolean
    fun getUnit(unitId: Long): AppUnit
    fun getLastUpdateTime(): Long
    fun getUnitsCount(): Int
}
