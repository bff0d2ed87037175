/*
 * Declares group writes: move a unit to a group id that may be null, clear groups, and apply
 * per-group boolean access flags together with an Int access level.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.Group

interface GroupRepository {
    fun updateUnitGroup(unitId: Long, groupId: Long?)

    fun clearGroups()
    
    fun updateAccessLists(
        accessLevel: Int,
        groups: Map<Group, Boolean>
    )
}
