/*
 * Declares an update of a user by numeric id and optional string id, and one clear-and-fill call
 * that takes a unit id, three Long lists and an Int and String.
 */
package app.repository

interface ResourceSyncer {

    fun updateUser(userId: Long, userIdString: String?)

    fun clearAndFillResources(
        unitId: Long,
        users: List<Long>,
        resources: List<Long>,
        flags: List<Long>, id: Int, s: String
    )
}
