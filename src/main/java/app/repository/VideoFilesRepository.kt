/*
 * Declares video file operations for a unit: listing over a time range, requesting a new file at a
 * location, removing by string ids, and building a file URL. Every method takes a password string.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.video.VideoFilesDomain

interface VideoFilesRepository {
    fun removeVideoFiles(ids: List<String>, unitId: Long, password: String)
    fun requestVideoFile(
        unitId: Long,
        name: String,
        channel: Int,
        latitude: Double,
        longitude: Double,
        duration: Int,
        password: String
    )
    fun getVideoFiles(unitId: Long, timeFrom: Long, timeTo: Long, password: String): List<VideoFilesDomain>
    /**
     * resourceId is nullable here, so the URL can be requested without one.
     */
    fun getVideoFileUrl(resourceId: Long?, unitId: Long, channel: Int, password: String): String
}
