/*
 * Declares non-suspending geofence data access by unit, by id and name, from units' last messages,
 * or over a time window, plus a bulk key-value update over an id array.
 */
package app.repository

import geodata.GeoFenceEntity
import geodata.GeoFenceSet
import remote.RequestFailedException

interface GeoDataRepository {
    fun getGeoFenceElements(unitId: Long): Set<GeoFenceSet>
    fun getGeoFenceById(id: Long, name: String): GeoFenceEntity
    fun getUnitsLastMessages(unitIds: LongArray): Map<Long, List<String>>
    fun getGeofencesFromUnitMessagesAfterLastUpdatedTime(unitId: Long, lastUpdatedTime: Long): List<GeoFenceEntity>
    /**
     * updateGeoFences is the only member here that declares RequestFailedException, and it returns
     * nothing.
     */
    @Throws(RequestFailedException::class)
    fun updateGeoFences(ids: LongArray, key: String, value: String)
    /**
     * loadGeoFences returns Any, so callers must cast or type-check the result before using it.
     */
    fun loadGeoFences(unitId: Long, from: Long, to: Long, flags: Int): Any
}
