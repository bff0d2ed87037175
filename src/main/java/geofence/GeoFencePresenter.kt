/*
 * Declares the presenter contract for the geofence list, bound to a GeoFenceListView through
 * MvpPresenter.
 */
package geofence

import base.BasePresenter
import mvp.MvpPresenter

interface GeoFencePresenter :
    BasePresenter,
    MvpPresenter<GeoFenceListView> {
    fun onRefresh()
    fun showGroups(selectedGroup : List<GeoFenceListItem>)
    fun setItemSelected(item: GeoFenceListItem, selected: Boolean)
}
