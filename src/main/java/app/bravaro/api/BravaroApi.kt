/*
 * Declares the server calls the app makes. Most of them take a base endpoint, a params JSON string
 * built by the caller and a session id, and they return an ApiResult holding the parsed value. Two
 * members, changeDataFlags and addCustomProperty, work differently: they take a BatchBuilder, add
 * a request to it and return that same builder, so several calls can be chained on one batch.
 */
package app.bravaro.api

import batch.BatchBuilder
import com.google.gson.Gson
import com.gurtam.bravaro.remote.item.ItemEventsResponse
import com.gurtam.bravaro.remote.item.ProfileType
import com.gurtam.bravaro.remote.model.Item
import com.gurtam.bravaro.remote.model.NotificationTemplate
import com.gurtam.bravaro.remote.model.Position
import com.gurtam.bravaro.remote.model.Sensor
import domain.ItemCategory
import network.ApiResult
import parsing.EventUpdates

internal interface BravaroApi {

    fun loadMessages(endpoint: String, paramsJson: String, sid: String): ApiResult<List<Position>>

    fun loadItems(endpoint: String, paramsJson: String, sid: String): ApiResult<List<Item>>

    fun loadNotificationTemplates(notificationId: Long,
                                  endpoint: String, paramsJson: String, sid: String): ApiResult<List<NotificationTemplate>>

    /**
     * Takes no params JSON. The implementation sends only the sid, as a GET to endpoint/avl_evts.
     */
    fun loadAvlEvents(endpoint: String, sid: String): ApiResult<ItemEventsResponse>

    /**
     * The two data-flag lists default to null, so a caller can change unit membership alone.
     * hostUrl and gson go to the parser that reads this request's response.
     */
    fun changeDataFlags(builder: BatchBuilder,
                        addUnits: List<Long>, removeUnits: List<Long>,
                        addDataFlags: List<Long>? = null, removingDataFlags: List<Long>? = null,
                        hostUrl: String, gson: Gson): BatchBuilder

    fun loadDataFlags(endpoint: String, paramsJson: String, sid: String): ApiResult<Map<ItemCategory, List<Item>>>

    fun countItems(endpoint: String, paramsJson: String, sid: String): ApiResult<Int>

    fun addCustomProperty(builder: BatchBuilder, itemId: Long, key: String, value: String, gson: Gson): BatchBuilder

    fun loadUnitItems(endpoint: String, paramsJson: String, sid: String): ApiResult<List<Item>>

    fun loadProfileTypes(endpoint: String, paramsJson: String, sid: String): ApiResult<List<ProfileType>>

    fun loadSensors(sensorId: Long, endpoint: String, paramsJson: String, sid: String): ApiResult<List<Sensor>>

    fun loadItemsList(endpoint: String, paramsJson: String, sid: String): ApiResult<List<Item>>

    /**
     * Despite its name, the implementation posts item/update_custom_property, the same svc that
     * addCustomProperty queues, and yields only Unit.
     */
    fun loadCustomProperty(endpoint: String, paramsJson: String, sid: String): ApiResult<Unit>

    fun checkUpdates(endpoint: String, paramsJson: String, sid: String): ApiResult<EventUpdates>

    fun loadHwTypes(endpoint: String, paramsJson: String, sid: String): ApiResult<String>

    fun updateVideoSettings(apiUrl: String, paramsJson: String, sid: String): ApiResult<Unit>
}
