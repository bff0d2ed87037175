/*
 * Tests BravaroApiImpl against a RecordingServer on loopback. Each test sets the reply status and
 * body, makes one call and checks the parsed value or error. It then checks the single request the
 * server saw: its method, path and decoded form fields. JUnit creates a fresh instance, and so a
 * fresh server, for every test, and stop closes it afterwards.
 */
package app.bravaro.api

import batch.BatchBuilder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.gurtam.bravaro.remote.item.ProfileType
import com.gurtam.bravaro.remote.model.Item
import com.gurtam.bravaro.remote.model.NotificationTemplate
import com.gurtam.bravaro.remote.model.Position
import domain.ItemCategory
import errors.ApiErrorException
import network.HttpClient
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import parsing.EventUpdates
import remote.RequestFailedException

class BravaroApiImplTest {

    /**
     * Created per test instance and closed in stop, so recorded requests never carry over between
     * tests.
     */
    private val server = RecordingServer()
    /**
     * Read once after the server starts, so it holds the bound port.
     */
    private val endpoint = server.endpoint
    private val client = HttpClient()
    private val api = BravaroApiImpl(client)
    /**
     * Passed through as params text and compared as an exact string in assertSent.
     */
    private val search = """{"spec":{"itemsType":"avl_unit","propValueMask":"*"},"from":0,"to":0}"""
    /**
     * Reused in several replies; its sens object holds sensor 5 for the sensor test, and its uri
     * forms the expected icon URL.
     */
    private val truck = """{"id":1,"nm":"Truck 1","cls":"avl_unit","uri":"/img/1.png","sens":{"5":{"id":5,"n":"Fuel","t":"fuel level"}}}"""

    @AfterEach
    fun stop() = server.close()

    /**
     * single() fails when the call made no request or more than one, so each test must trigger
     * exactly one request.
     */
    private fun assertSent(method: String, path: String, fields: Map<String, String>) {
        val request = server.requests.single()
        assertEquals(listOf(method, path, fields), listOf(request.method, request.path, request.fields))
    }

    /**
     * Most calls post svc, params and sid to /bravaro/ajax.html. The params string must arrive
     * exactly as given, so the client forwards the text unchanged.
     */
    private fun assertSent(svc: String, params: String, method: String = "POST") {
        assertSent(method, "/bravaro/ajax.html", mapOf("svc" to svc, "params" to params, "sid" to "s1"))
    }

    @Test
    fun searchesItems() {
        server.body = """{"totalItemsCount":1,"items":[$truck]}"""
        // The icon URL is the endpoint followed by the item's uri.
        assertEquals(listOf(Item(1, "Truck 1", "$endpoint/img/1.png")), api.loadItems(endpoint, search, "s1").value)
        assertSent("core/search_items", search)
    }

    @Test
    fun countsItems() {
        server.body = """{"totalItemsCount":7,"items":[$truck]}"""
        assertEquals(7, api.countItems(endpoint, search, "s1").value)
        assertSent("core/search_items", search)
    }

    @Test
    fun loadsMessages() {
        server.body = """{"count":1,"messages":[{"t":1700000000,"pos":{"y":53.9,"x":27.56,"s":42,"c":90}}]}"""
        val params = """{"itemId":1,"timeFrom":0,"timeTo":2,"loadCount":100}"""
        assertEquals(listOf(Position(1700000000, 53.9, 27.56, 42)), api.loadMessages(endpoint, params, "s1").value)
        assertSent("messages/load_interval", params)
    }

    @Test
    fun loadsSensorsTaggedWithTheirUnit() {
        // The second item has no cls and an empty uri; each sensor still takes the id of the item
        // it came from as unitId.
        server.body = """{"items":[$truck,{"id":2,"nm":"Van","uri":"","sens":{"6":{"id":6,"n":"Odometer","t":"mileage"}}}]}"""
        val sensors = api.loadSensors(0, endpoint, search, "s1").value!!
        // Each sensor is rendered as id, name, type and unitId in one string, so one assertion
        // covers all four fields.
        assertEquals(listOf("5 Fuel fuel level 1", "6 Odometer mileage 2"), sensors.map { "${it.id} ${it.name} ${it.type} ${it.unitId}" })
        assertSent("core/search_items", search)
    }

    @Test
    fun loadsNotificationTemplates() {
        // Resource 21 only has notification 4, so asking for 3 leaves it out.
        server.body = """{"items":[{"id":20,"nm":"R","uri":"","unf":{"3":{"id":3,"n":"Speeding","txt":"%UNIT% went %SPEED%"}}},
            {"id":21,"nm":"S","uri":"","unf":{"4":{"id":4,"n":"Other","txt":""}}}]}"""
        assertEquals(listOf(NotificationTemplate(20, 3, "Speeding", "%UNIT% went %SPEED%")),
                api.loadNotificationTemplates(3, endpoint, search, "s1").value)
        assertSent("core/search_items", search)
    }

    @Test
    fun loadsDataFlagsGroupedByCategory() {
        // The four entries cover each path: a unit kept, a group kept, a null d dropped and an
        // unknown class dropped.
        server.body = """[{"i":1,"f":1,"d":$truck},{"i":10,"f":1,"d":{"id":10,"nm":"Fleet","cls":"avl_unit_group","uri":"/g"}},
            {"i":2,"f":0,"d":null},{"i":30,"f":1,"d":{"id":30,"nm":"Relay","cls":"avl_retranslator","uri":""}}]"""
        // mode 0 is only text that the client forwards as given.
        val params = """{"spec":[{"type":"col","data":[1,10,2,30],"flags":1,"mode":0}]}"""
        assertEquals(mapOf(ItemCategory.UNIT to listOf(Item(1, "Truck 1", "$endpoint/img/1.png")),
                ItemCategory.UNIT_GROUP to listOf(Item(10, "Fleet", "$endpoint/g"))),
                api.loadDataFlags(endpoint, params, "s1").value)
        assertSent("core/update_data_flags", params)
    }

    @Test
    fun sendsDataFlagsAndCustomPropertyInOneBatch() {
        val builder = BatchBuilder()
        // One add unit and no remove units; the request checked below shows a single add entry
        // with flags 1 and mode 1.
        api.changeDataFlags(builder, listOf(1), emptyList(), hostUrl = endpoint, gson = Gson())
        api.addCustomProperty(builder, 1, "color", "red", Gson())
        // The reply array follows queue order. The data-flags reply, itself an array, comes first
        // and the custom property reply second.
        server.body = """[[{"i":1,"f":1,"d":$truck}],{"n":"color","v":"red"}]"""

        val results = builder.send(client, endpoint, "s1").value!!
        assertEquals(mapOf(ItemCategory.UNIT to listOf(Item(1, "Truck 1", "$endpoint/img/1.png"))),
                results[builder.indexOf("batch_key_units_data_flags")].value)
        // The custom property reply goes through a parser that yields Unit.
        assertEquals(Unit, results[1].value)
        // The whole batch form field is compared as text, so the JSON field order of each queued
        // call matters.
        assertSent("core/batch", """{"params":[{"svc":"core/update_data_flags","params":{"spec":[{"type":"col","data":[1],"flags":1,"mode":1}]}},""" +
                """{"svc":"item/update_custom_property","params":{"itemId":1,"name":"color","value":"red"}}],"flags":0}""")
    }

    @Test
    fun setsCustomProperty() {
        server.body = """{"n":"color","v":"red"}"""
        val params = """{"itemId":1,"name":"color","value":"red"}"""
        assertEquals(Unit, api.loadCustomProperty(endpoint, params, "s1").value)
        assertSent("item/update_custom_property", params)
    }

    @Test
    fun loadsAvlEvents() {
        // The events reply maps to server time and a list of events whose d stays raw JSON.
        server.body = """{"tm":1700000500,"events":[{"i":1,"t":"u","d":{"prp":{"color":"red"}}}]}"""
        val response = api.loadAvlEvents(endpoint, "s1").value!!
        assertEquals(1700000500, response.time)
        assertEquals(listOf("1 u {\"prp\":{\"color\":\"red\"}}"), response.events.map { "${it.itemId} ${it.type} ${it.data}" })
        // Events are fetched with GET on /avl_evts, and sid is the only field.
        assertSent("GET", "/avl_evts", mapOf("sid" to "s1"))
    }

    @Test
    fun checksUpdates() {
        server.body = """{"1":2,"20":1}"""
        assertEquals(EventUpdates(mapOf(1L to 2, 20L to 1)), api.checkUpdates(endpoint, "{}", "s1").value)
        // Pins the svc text exactly as the client sends it for this call.
        assertSent("/events/check_updates", "{}")
    }

    @Test
    fun loadsProfileTypesWithGet() {
        server.body = """[{"id":"truck","n":"Truck"}]"""
        assertEquals(listOf(ProfileType("truck", "Truck")), api.loadProfileTypes(endpoint, "{}", "s1").value)
        // Sent as GET, so RecordingServer reads the fields from the query string.
        assertSent("file/type_library", "{}", "GET")
    }

    @Test
    fun loadsHwTypesAsJsonText() {
        server.body = """[ {"id":1, "name":"Acme GT06"} ]"""
        val params = """{"filterType":"name","filterValue":["Acme*"]}"""
        // The parsed trees are compared, so whitespace in the server body does not matter even
        // though the client returns re-serialized text.
        assertEquals(JsonParser.parseString(server.body), JsonParser.parseString(api.loadHwTypes(endpoint, params, "s1").value))
        assertSent("core/get_hw_types", params)
    }

    @Test
    fun updatesVideoSettings() {
        val params = """{"itemId":1,"settings":{"fps":25}}"""
        // The body stays at its default "{}", which holds no error key and so yields Unit.
        assertEquals(Unit, api.updateVideoSettings(endpoint, params, "s1").value)
        assertSent("/unit/update_video_settings", params)
    }

    @Test
    fun errorObjectComesBackAsApiErrorException() {
        server.body = """{"error":1}"""
        // An empty sid is still sent. The error object comes back as ApiErrorException with its
        // code from both the search parser and the sensor parser.
        assertEquals(1, (api.loadItems(endpoint, search, "").error as ApiErrorException).code)
        assertEquals(1, (api.loadSensors(0, endpoint, search, "").error as ApiErrorException).code)
    }

    @Test
    fun failedStatusIsHeldInsideRunRequestAndThrownOutsideIt() {
        // A 500 status reaches the client before any JSON is read.
        server.status = 500
        server.body = "boom"
        // countItems hands the failure back inside its result with the status and body in the
        // message.
        val error = api.countItems(endpoint, search, "s1").error
        assertEquals("HTTP 500: boom", (error as RequestFailedException).message)
        // These two calls let the same exception escape rather than returning it, which is what
        // assertThrows requires.
        assertThrows(RequestFailedException::class.java) { api.loadProfileTypes(endpoint, "{}", "s1") }
        assertThrows(RequestFailedException::class.java) { api.updateVideoSettings(endpoint, "{}", "s1") }
    }

    @Test
    fun sensorsOfReplyWithoutItemsAreEmpty() {
        server.body = """{"totalItemsCount":0}"""
        // A reply with no items array gives an empty sensor list, not an error.
        assertEquals(emptyList<Any>(), api.loadSensors(0, endpoint, search, "s1").value)
    }
}
