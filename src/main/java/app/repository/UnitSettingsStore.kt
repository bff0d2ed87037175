/*
 * Declares per-device settings for units and the app: last and selected unit ids, icons, filter,
 * colours and sort indices, theme, language and locale, and several flags. It mixes mutable var
 * properties, read-only vals, and getter and setter methods.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.UnitIconsModel

interface UnitSettingsStore {
    /**
     * getLastUnitId returns a non-null Long, while getSelectedUnitId returns a nullable one.
     */
    fun getLastUnitId(): Long
    fun setLastUnitId(id: Long)
    /**
     * The result is nullable, so a setting string with no icons yields null.
     */
    fun getUnitIcons(setting: String): UnitIconsModel?
    var userLocale: String
    fun getSelectedUnitId(): Long?
    fun setSelectedUnitId(id: Long)
    fun setUnitFilter(filter: Long)
    fun getUnitFilter(): Long
    var isDarkMode: Boolean
    var isNotificationsEnabled: Boolean
    var isSoundEnabled: Boolean
    var isShowOnlineOnly: Boolean
    fun clearCache()
    val serverToken: String?
    val isFirstLaunch: Boolean
    val lastGroupId: Long?
    var lastUpdateTime: Long
    fun getUnitColor(id: Long): Int
    fun getUnitSortIndex(id: Long): Int
    fun setUnitColor(id: Long)
    fun setUnitSortIndex(id: Long)
    var language: String
    fun getSortOrder(): String
    fun setTheme(theme: Int)
    val defaultTab: Int?
    val isTrackingEnabled: Boolean
}
