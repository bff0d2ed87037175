/*
 * Declares geofence storage in three layers: details keyed by unit and geofence id, domain
 * entities, and groups. It also matches units against geofences and looks up addresses by point.
 * Saving or updating details hands back a GeoFenceDomainEntity, so callers receive a different
 * type from the details they passed in. Lookups by id return nullable values, while the list
 * queries take an optional id that defaults to null.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.Address
import com.gurtam.bravaro.domain.entities.AppUnit
import com.gurtam.bravaro.domain.entities.Position
import com.gurtam.bravaro.domain.entities.UnitState
import com.gurtam.bravaro.domain.entities.geofences.GeoFenceDetails
import com.gurtam.bravaro.domain.entities.geofences.GeoFenceDomainEntity
import com.gurtam.bravaro.domain.entities.geofences.GeoFencesGroup

interface GeoFenceRepository {
    // Details operations
    fun saveGeoFenceDetails(details: GeoFenceDetails): GeoFenceDomainEntity
    /**
     * The result is nullable, so callers must handle a missing details object even when
     * forceUpdate is true.
     */
    fun getGeoFenceDetails(unitId: Long, geoFenceId: Long, forceUpdate: Boolean): GeoFenceDetails?
    fun updateGeoFenceDetails(details: GeoFenceDetails): GeoFenceDomainEntity
    fun deleteGeoFenceDetails(unitId: Long, geoFenceId: Long)
    
    // Domain operations
    fun saveGeoFence(details: GeoFenceDetails): GeoFenceDomainEntity
    /**
     * This method returns nothing; the optional onComplete callback, null by default, is the only
     * completion signal the signature offers.
     */
    fun getGeoFencesByPoint(point: Position, groups: List<String>, onComplete: (() -> Unit)? = null)
    
    // Group operations
    fun saveGeoFencesGroup(group: GeoFencesGroup): GeoFencesGroup
    fun updateGeoFencesGroup(group: GeoFencesGroup): GeoFencesGroup
    /**
     * The result is nullable, so a group id with no match must be handled by the caller.
     */
    fun getGeoFencesGroupById(unitId: Long, groupId: Long): GeoFencesGroup?
    fun deleteGeoFencesGroup(unitId: Long, groupId: Long)
    
    // Match operations
    fun matchGeoFencesByUnits(
        units: List<Pair<AppUnit, UnitState>>,
        names: List<String>
    ): Map<GeoFenceDomainEntity, List<Pair<AppUnit, UnitState>>>
    
    // Query operations
    fun getGeoFences(geoFenceId: Long? = null): List<GeoFenceDomainEntity>
    /**
     * Both query methods default their id to null, so they can be called with no argument at all.
     */
    fun getGeoFencesGroups(groupId: Long? = null): List<GeoFencesGroup>
    
    // Address operations
    fun getAddressesByPoint(position: Position): List<Address>
}
