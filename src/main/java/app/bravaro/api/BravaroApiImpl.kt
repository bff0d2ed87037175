/*
 * Implements BravaroApi on top of one HttpClient. Each direct call builds a form of svc, params
 * and sid, sends it, and passes the response either to a parser or to throwResponseError. Six read
 * calls share searchItems, which posts core/search_items; they differ only in the parser applied
 * to the result. Most direct calls run inside runRequest, but loadProfileTypes and
 * updateVideoSettings call the client without it. changeDataFlags and addCustomProperty only
 * describe a request to a BatchBuilder.
 */
package app.bravaro.api

import `as`.c0_2
import batch.BatchBuilder
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.gurtam.bravaro.remote.item.ItemEventsResponse
import com.gurtam.bravaro.remote.item.ProfileType
import com.gurtam.bravaro.remote.model.Item
import com.gurtam.bravaro.remote.model.NotificationTemplate
import com.gurtam.bravaro.remote.model.Position
import com.gurtam.bravaro.remote.model.Sensor
import dataflags.DataFlagsSpec
import domain.ItemCategory
import jsonutils.DataFlagsParser
import jsonutils.JsonUtils
import jsonutils.SensorParsers
import network.ApiResult
import network.BaseApi
import network.ErrorParser
import network.HttpClient
import network.UnitResponseParser
import notifications.NotificationTemplateParser
import parsing.EventUpdates
import parsing.ResponseParsers

/**
 * Most calls send one svc to endpoint/bravaro/ajax.html with params and sid. A response is parsed
 * only when response.u() is true; otherwise it goes to throwResponseError. The builder methods
 * only queue work and never touch client.
 */
internal class BravaroApiImpl(private val client: HttpClient) : BaseApi(), BravaroApi {

    override fun loadMessages(endpoint: String, paramsJson: String, sid: String): ApiResult<List<Position>> {
        return runRequest {
            val url = "$endpoint/bravaro/ajax.html"
            val request = HttpClient.Params()
            // paramsJson goes into the params field unchanged, so its shape is entirely the
            // caller's responsibility.
            request.add("svc", "messages/load_interval")
            request.add("params", paramsJson)
            request.add("sid", sid)

            val response = client.post(url, request)
            if (response.u()) {
                ResponseParsers.parsePositions(response)
            } else {
                throwResponseError(response)
            }
        }
    }

    /**
     * loadItems, loadUnitItems and loadItemsList run the same search and the same parser. Only the
     * caller's paramsJson makes their results differ.
     */
    override fun loadItems(endpoint: String, paramsJson: String, sid: String): ApiResult<List<Item>> {
        return runRequest {
            val response = searchItems(endpoint, paramsJson, sid)
            if (response.u()) {
                ResponseParsers.parseItems(response, endpoint)
            } else {
                throwResponseError(response)
            }
        }
    }

    override fun loadNotificationTemplates(notificationId: Long, endpoint: String, paramsJson: String, sid: String): ApiResult<List<NotificationTemplate>> {
        return runRequest {
            val response = searchItems(endpoint, paramsJson, sid)
            if (response.u()) {
                // notificationId is never sent to the server. It is used only by
                // NotificationTemplateParser when it reads the search response.
                NotificationTemplateParser.parse(notificationId, response)
            } else {
                throwResponseError(response)
            }
        }
    }

    override fun loadAvlEvents(endpoint: String, sid: String): ApiResult<ItemEventsResponse> {
        return runRequest {
            val url = "$endpoint/avl_evts"
            val request = HttpClient.Params()
            request.add("sid", sid)

            // Uses GET rather than POST, to a path outside ajax.html, with the sid as its only
            // parameter.
            val response = client.get(url, request)
            if (response.u()) {
                ResponseParsers.parseItemEvents(response)
            } else {
                throwResponseError(response)
            }
        }
    }

    override fun changeDataFlags(
            builder: BatchBuilder, addUnits: List<Long>, removeUnits: List<Long>, addDataFlags: List<Long>?,
            removingDataFlags: List<Long>?, hostUrl: String, gson: Gson
    ): BatchBuilder {

        // Null data-flag lists are passed to DataFlagsSpec.build as they are.
        val spec = DataFlagsSpec.build(addUnits, removeUnits, addDataFlags, removingDataFlags)
        val params = JsonObject()
        // The request params are an object whose only member is the spec, for example {"spec":
        // <spec>}.
        params.add("spec", spec)
        // Queued with addKeyed under the fixed key batch_key_units_data_flags. The response will
        // be read by a DataFlagsParser built from the caller's gson and hostUrl.
        builder.addKeyed(
                "core/update_data_flags",
                "batch_key_units_data_flags",
                params,
                DataFlagsParser(gson, hostUrl)
        )
        // Returns the same builder it was given, so further requests can be chained on it.
        return builder
    }

    override fun loadDataFlags(endpoint: String, paramsJson: String, sid: String): ApiResult<Map<ItemCategory, List<Item>>> {
        return runRequest {
            val url = "$endpoint/bravaro/ajax.html"
            val request = HttpClient.Params()
            request.add("svc", "core/update_data_flags")
            request.add("params", paramsJson)
            request.add("sid", sid)

            val response = client.post(url, request)
            if (response.u()) {
                // Uses the same parser class that changeDataFlags queues. Here it is built with a
                // fresh Gson, and the endpoint serves as its host URL.
                DataFlagsParser(Gson(), endpoint).parse(response)
            } else {
                throwResponseError(response)
            }
        }
    }

    override fun countItems(endpoint: String, paramsJson: String, sid: String): ApiResult<Int> {
        return runRequest {
            val response = searchItems(endpoint, paramsJson, sid)
            if (response.u()) {
                // The endpoint is passed to the count parser along with the response.
                ResponseParsers.parseItemsCount(response, endpoint)
            } else {
                throwResponseError(response)
            }
        }
    }

    override fun addCustomProperty(builder: BatchBuilder, itemId: Long, key: String, value: String, gson: Gson): BatchBuilder {
        val svc = "item/update_custom_property"
        // The caller's key is sent in the name field. For example, itemId 42, key "color" and
        // value "red" become itemId 42, name "color", value "red".
        val params = mapOf(
                "itemId" to JsonPrimitive(itemId),
                "name" to JsonPrimitive(key),
                "value" to JsonPrimitive(value)
        )
        // Queued with add, not addKeyed. The reply is read by a UnitResponseParser using the
        // caller's gson.
        builder.add(svc, params, UnitResponseParser(gson))
        return builder
    }

    override fun loadUnitItems(endpoint: String, paramsJson: String, sid: String): ApiResult<List<Item>> {
        return runRequest {
            val response = searchItems(endpoint, paramsJson, sid)
            if (response.u()) {
                ResponseParsers.parseItems(response, endpoint)
            } else {
                throwResponseError(response)
            }
        }
    }

    override fun loadProfileTypes(endpoint: String, paramsJson: String, sid: String): ApiResult<List<ProfileType>> {
        // Runs without runRequest, and sends a GET where most ajax.html calls here send a POST.
        val url = "$endpoint/bravaro/ajax.html"
        val request = HttpClient.Params()
        request.add("svc", "file/type_library")
        request.add("params", paramsJson)
        request.add("sid", sid)

        val response = client.get(url, request)
        return if (response.u()) {
            ResponseParsers.parseProfileTypes(response)
        } else {
            throwResponseError(response)
        }
    }

    override fun loadSensors(sensorId: Long, endpoint: String, paramsJson: String, sid: String): ApiResult<List<Sensor>> {
        return runRequest {
            // Sensors come from the same core/search_items call as the item loads. The found units
            // are read by parseSensorsResponse instead of a shared parser.
            val response = searchItems(endpoint, paramsJson, sid)
            if (response.u()) {
                parseSensorsResponse(response)
            } else {
                throwResponseError(response)
            }
        }
    }

    override fun loadItemsList(endpoint: String, paramsJson: String, sid: String): ApiResult<List<Item>> {
        return runRequest {
            val response = searchItems(endpoint, paramsJson, sid)
            if (response.u()) {
                ResponseParsers.parseItems(response, endpoint)
            } else {
                throwResponseError(response)
            }
        }
    }

    // Collects the sensors of every found unit into one list, each tagged with its unit id
    private fun parseSensorsResponse(response: c0_2): ApiResult<List<Sensor>> {
        val gson = Gson()
        // json stays null when response.a() returns null. If no error is parsed, the json?. chain
        // below then yields an empty items list.
        val json = response.a()?.let { JsonUtils.parseJson(it) }

        // A parsed error ends the method early: it is wrapped in ApiResult and returned before any
        // item is read.
        ErrorParser.parseError(json)?.also { return ApiResult(it) }

        // A missing items array becomes an empty list, so the result is an ApiResult holding no
        // sensors rather than an error.
        val items = json?.asJsonObject?.let { JsonUtils.getArray(it, "items") } ?: emptyList<JsonElement>()
        val sensors = mutableListOf<Sensor>()
        items.forEach { item ->
            if (item.isJsonObject) {
                val id = JsonUtils.getLong(item.asJsonObject, "id")
                // A unit with no sens object adds nothing to the list.
                val sensorsMap = JsonUtils.getObject(item.asJsonObject, "sens")
                sensorsMap?.let {
                    val map = SensorParsers.parseSensorMap(gson, it)

                    // The parsed Sensor objects are modified after parsing. For example, a unit
                    // with id 5 whose sens object yields two sensors adds both, each with unitId
                    // 5. Order follows the items array, then the order of map.values.
                    map.values.forEach {
                        it.unitId = id
                    }
                    sensors.addAll(map.values)
                }
            }
        }
        return ApiResult(sensors)
    }

    /**
     * Returns the raw response without checking it, so each caller applies its own response.u()
     * check and parser. It is not part of BravaroApi but is visible outside the class.
     */
    fun searchItems(endpoint: String, paramsJson: String, sid: String): c0_2 {
        val url = "$endpoint/bravaro/ajax.html"
        val request = HttpClient.Params()
        request.add("svc", "core/search_items")
        request.add("params", paramsJson)
        request.add("sid", sid)
        return client.post(url, request)
    }

    override fun loadCustomProperty(endpoint: String, paramsJson: String, sid: String): ApiResult<Unit> {
        return runRequest {
            val url = "$endpoint/bravaro/ajax.html"
            val request = HttpClient.Params()
            // The immediate counterpart of addCustomProperty. It sends the same svc at once, with
            // params the caller has already serialized, instead of queuing it on a batch.
            request.add("svc", "item/update_custom_property")
            request.add("params", paramsJson)
            request.add("sid", sid)

            val response = client.post(url, request)
            if (response.u()) {
                UnitResponseParser(Gson()).parse(response)
            } else {
                throwResponseError(response)
            }
        }
    }

    override fun checkUpdates(endpoint: String, paramsJson: String, sid: String): ApiResult<EventUpdates> {
        return runRequest {
            val url = "$endpoint/bravaro/ajax.html"
            val request = HttpClient.Params()
            request.add("svc", "/events/check_updates")
            request.add("params", paramsJson)
            request.add("sid", sid)

            val response = client.post(url, request)
            if (response.u()) {
                ResponseParsers.parseUpdates(response)
            } else {
                throwResponseError(response)
            }
        }
    }

    override fun loadHwTypes(endpoint: String, paramsJson: String, sid: String): ApiResult<String> {
        return runRequest {
            val url = "$endpoint/bravaro/ajax.html"
            val request = HttpClient.Params()
            request.add("svc", "core/get_hw_types")
            request.add("params", paramsJson)
            request.add("sid", sid)

            val response = client.post(url, request)
            if (response.u()) {
                // The parsed hardware types come back as a String, not as a model list.
                ResponseParsers.parseHwTypes(response)
            } else {
                throwResponseError(response)
            }
        }
    }

    override fun updateVideoSettings(apiUrl: String, paramsJson: String, sid: String): ApiResult<Unit> {
        val url = "$apiUrl/bravaro/ajax.html"
        val request = HttpClient.Params()
        request.add("svc", "/unit/update_video_settings")
        request.add("params", paramsJson)
        request.add("sid", sid)

        // Runs without runRequest.
        val response = client.post(url, request)
        return if (response.u()) {
            // On this path the response body is never parsed; a positive response.u() alone yields
            // ApiResult(Unit).
            ApiResult(Unit)
        } else {
            throwResponseError(response)
        }
    }
}
