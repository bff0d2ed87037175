/*
 * Declares reading a unit's user messages with a reload flag and a string filter, and adding a
 * message with an Int type.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.UserMessage

interface UserMessageRepository {
    fun getUserMessages(reload: Boolean, unitId: Long, filter: String): List<UserMessage>
    fun addMessage(type: Int, unitId: Long, text: String)
}
