/*
 * Declares notification handling in two halves. One half covers templates, with their enabled
 * state and recipients. The other covers notification messages, with listing, read and viewed
 * marks, per-unit fetches and cache clearing. Bulk calls pass recipients as pairs of Long values,
 * while single-recipient calls pass three strings: template, group and resource id. Every method
 * is non-suspending, and most return nothing.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.NotificationMessage
import com.gurtam.bravaro.domain.entities.NotificationTemplate

interface NotificationRepository {
    /**
     * Unlike saveNotificationTemplate and updateTemplate, this method returns a
     * NotificationTemplate, so the caller gets an object back after the enabled change.
     */
    fun updateNotificationTemplate(template: NotificationTemplate, enabled: Boolean): NotificationTemplate
    fun getNotificationTemplates(): List<NotificationTemplate>
    fun setNotificationsEnabled(enabled: Boolean)
    fun saveNotificationTemplate(template: NotificationTemplate)
    fun removeTemplateRecipients(recipients: List<Pair<Long, Long>>)
    fun updateTemplate(template: NotificationTemplate)
    fun saveNotificationTemplates(templates: List<NotificationTemplate>)

    /**
     * limit is a nullable Int, so null is a legal argument here.
     */
    fun listNotifications(limit: Int?): List<NotificationMessage>
    fun clearNotificationCache()
    fun addNotification(message: NotificationMessage)
    fun markAsRead(id: String)
    fun markAsViewed(id: String)
    /**
     * Unit ids are Strings in these three message calls, unlike the Long unit ids used by the
     * other repositories in this package.
     */
    fun getNotificationsForUnit(unitId: String, count: Int): List<NotificationMessage>
    fun getNotifications(unitId: String): List<NotificationMessage>
    fun loadNotifications(unitId: String, count: Int): List<NotificationMessage>
    /**
     * This is the only Boolean query in the interface; the other reads return lists.
     */
    fun hasUnreadNotifications(): Boolean
    fun getLocalSoundList(): List<String>
    fun getPreviewSoundList(): List<String>
    fun clearNotifications()
    fun deleteNotificationTemplate(template: NotificationTemplate)
    fun setTemplateRecipients(recipients: List<Pair<Long, Long>>)

    /**
     * templateId is a String while recipients are Long pairs, so one call mixes both id types.
     */
    fun addRecipientsToTemplate(templateId: String, resources: List<Pair<Long, Long>>)

    fun addRecipientToTemplate(templateId: String, groupId: String, resourceId: String)

    fun updateTemplateRecipient(templateId: String, groupId: String, resourceId: String)

    fun removeRecipientFromTemplate(templateId: String, groupId: String, resourceId: String)
}
