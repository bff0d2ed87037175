/*
 * Declares one broad store of app and user settings. It covers map camera position, zoom and its
 * range, geofence visibility and favorites, unit labels, sort mode, report settings, the
 * navigation menu, screen state and many boolean flags. Reads and writes are separate getter and
 * setter methods, and the navigation menu is the only property. Every method is non-suspending,
 * and logout and changeGeoFencesVisibility carry default arguments.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.AppUnit
import com.gurtam.bravaro.domain.entities.AppUser
import com.gurtam.bravaro.domain.entities.InfoSectionItem
import com.gurtam.bravaro.domain.entities.MapCameraPositionDomain
import com.gurtam.bravaro.domain.entities.ServerTime
import com.gurtam.bravaro.domain.entities.UnitCardConfigurationDomain
import com.gurtam.bravaro.domain.entities.menu.NavigationMenuItem
import com.gurtam.bravaro.domain.entities.reports.ReportExecutionPropertiesDomain

interface SettingsRepository {
    /**
     * currentNavigationMenu is read through this val and replaced through setNavigationMenu.
     */
    val currentNavigationMenu: List<NavigationMenuItem>
    fun getUnitZoom(unitId: Long): Int
    fun isUnitFavorite(): Boolean
    fun isTilesLimitEnabled(): Boolean
    fun isUnitsLabel(): Boolean
    fun getGeoFenceList(visibleOnly: Boolean): List<Long>
    fun getCurrentPosition(): MapCameraPositionDomain
    fun getServerUrl(): String
    fun getCurrentZoom(): Int
    fun isFirstRun(): Boolean
    fun setFirstRun(firstRun: Boolean)
    fun getUnitCardSettings(): UnitCardConfigurationDomain
    fun getLastUnitId(): Long?
    fun saveScreenState(screen: String)
    fun setUnitsLabel(label: String)
    fun setTilesLimit(enabled: Boolean)
    fun isAutoRefresh(): Boolean
    fun setAutoRefresh(enabled: Boolean)
    fun setSortMode(mode: Int)
    fun resetSettings()
    fun isSearchOn(): Boolean
    fun setReportSettings(settings: ReportExecutionPropertiesDomain)

    fun setNavigationMenu(filteredMenus: List<NavigationMenuItem>)
    fun resetUnitFavorite()
    fun setDebugMode(enabled: Boolean)
    fun getZoomRange(): Pair<Int, Int>
    fun isNightMode(): Boolean
    fun isAdmin(): Boolean
    fun getSortMode(): Int
    /**
     * getSelectedUnit and getLastUnitId both return nullable ids, so callers must handle null.
     */
    fun getSelectedUnit(): Long?
    fun getVisibleGroupsCount(): Int
    fun getCurrentUserLogin(): String
    fun isGeoFenceVisible(): Boolean
    fun getTilesLimit(): Int
    fun getUnitCounter(): Long
    fun isDebugMode(): Boolean
    fun setLastScreen(screen: String)
    fun getFavorites(includeGroups: Boolean, includeUnits: Boolean): List<Long>
    /**
     * isCompatibleSdkVersion takes all three versions as strings, so any ordering between them is
     * left to the implementation.
     */
    fun isCompatibleSdkVersion(
        deviceVersion: String,
        whiteStart: String,
        whiteEnd: String
    ): Boolean

    fun setLastLogin(lastLogin: String)
    fun setServerUrl(currentServer: String)
    fun setDarkMode(enabled: Boolean)
    fun setCurrentZoom(zoom: Int)
    fun resetZoom()
    fun isUnitPickerEnabled(): Boolean
    fun getFavoriteString(unitId: Long, ids: LongArray): String
    fun setCurrentMapRotation()
    fun setVisibleGroups(lastVisibleGroups: List<Long>, visible: Boolean)
    fun isPreLoaderNeeded(): Boolean
    fun getLastScreen(): String
    fun setNotification(visible: Boolean)
    fun clearMarkers()

    fun setGeoFenceVisible(visible: Boolean)


    fun getServerTime(): ServerTime
    fun isAuthorized(): Boolean
    fun isNotificationEnabled(): Boolean
    fun isOfflineSupported(): Boolean
    fun isSharedData(): Boolean
    fun setVisibleFavorites(direction: String)
    fun isMinimalMode(): Boolean
    fun isShowPin(): Boolean
    fun getReportSettings(): ReportExecutionPropertiesDomain
    fun isFullscreenEnabled(): Boolean
    fun setNotificationSound(enabled: Boolean)
    fun isFavoriteSettings(): Boolean
    fun setFavoriteSettings(favoriteSettings: Boolean)
    fun setCurrentPosition(position: MapCameraPositionDomain)

    fun setUnitFavorite(favorite: Boolean)
    fun setSearchOn(searchOn: Boolean)
    fun setShowPin(showPin: Boolean)
    fun setMinimalMode(minimalMode: Boolean)
    fun getLastUpdateTime(): Long
    fun getLastSyncTime(): Long
    fun getCurrentUserId(): Long
    fun clearFavorites()
    /**
     * Both map getters are declared as HashMap rather than Map, so the returned object is mutable
     * through its type.
     */
    fun getGeoFenceMap(): HashMap<Long, List<Long>>
    fun getGeoFenceGroupsMap(): HashMap<Long, List<Long>>
    fun getInfoSectionItems(): List<InfoSectionItem>
    fun setInfoSectionItems(items: List<InfoSectionItem>)
    fun getCurrentUser(): AppUser
    /**
     * force defaults to false, so a call passing only reason runs with force = false.
     */
    fun logout(reason: String, force: Boolean = false)
    /**
     * resourceId may be null, and isGroup and all default to false, so
     * changeGeoFencesVisibility(null, ids, true) runs with isGroup = false and all = false.
     */
    fun changeGeoFencesVisibility(
        resourceId: Long?,
        geoFenceIds: List<Long>,
        visible: Boolean,
        isGroup: Boolean = false,
        all: Boolean = false
    )
    /**
     * setZoomRange takes the same Pair<Int, Int> shape that getZoomRange returns.
     */
    fun setZoomRange(range: Pair<Int, Int>)
    fun getCurrentUserInfo(): Pair<Long, String>
    fun getCurrentUnit(): AppUnit
    fun setUnitCardSettings(settings: UnitCardConfigurationDomain)
}
