/*
 * Declares the callbacks a presenter uses to render geofence lists, groups, edit mode and per-item
 * selection.
 */
package geofence

import com.gurtam.bravaro.domain.entities.geofences.GeoFenceDomainEntity
import com.gurtam.bravaro.domain.entities.geofences.GeoFencesGroup
import base.ProgressEmptyView

interface GeoFenceListView : ProgressEmptyView {
    fun setEditMode(editMode: Boolean)
    fun showGeofences(items: List<GeoFenceListItem>)
    fun showGeofencesAndGroups(geofences: List<GeoFenceDomainEntity>, groups: List<GeoFencesGroup>)
    /**
     * Selection is addressed by item id rather than by list position.
     */
    fun setGeofenceSelected(itemId: Long, isSelected: Boolean)
}
