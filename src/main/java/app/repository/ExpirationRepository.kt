/*
 * Declares one non-suspending read of ExpirationInfo, with a flag the caller passes for a forced
 * update.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.ExpirationInfo

interface ExpirationRepository {
    fun getExpirationInfo(forceUpdate: Boolean): ExpirationInfo
}
