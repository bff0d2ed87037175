/*
 * Drives the client from the command line. It searches units, then loads the first unit's
 * positions and the units' sensors. It queues a data-flags change and a custom property into one
 * batch and sends it, then polls events. Every result passes through show, which prints the value
 * or the error and returns the value or null, so a null stops main where later steps need it.
 */
package app.bravaro.api

import batch.BatchBuilder
import com.google.gson.Gson
import network.ApiResult
import network.HttpClient

/**
 * Runs the client against a server: mvn -q exec:java -Dexec.args="ENDPOINT SID"
 */
fun main(args: Array<String>) {
    // Destructuring needs at least two arguments; with fewer, component2 throws before any request
    // is made.
    val (endpoint, sid) = args
    val client = HttpClient()
    val api = BravaroApiImpl(client)
    val gson = Gson()
    val searchUnits = """{"spec":{"itemsType":"avl_unit","propName":"sys_name","propValueMask":"*","sortType":"sys_name"},"force":1,"flags":1,"from":0,"to":0}"""

    val units = show("Units", api.loadItems(endpoint, searchUnits, sid)) { units ->
        units.joinToString("") { "\n  ${it.id} ${it.name}, icon ${it.iconUrl}" }
    } ?: return
    // first() throws when the search found no units.
    val unit = units.first()
    // timeTo is now in unix seconds; for example, 1700000000123 ms gives 1700000000.
    val messages = """{"itemId":${unit.id},"timeFrom":0,"timeTo":${System.currentTimeMillis() / 1000},"flags":1,"flagsMask":65281,"loadCount":100}"""
    show("Positions of ${unit.name}", api.loadMessages(endpoint, messages, sid)) { positions ->
        positions.joinToString("") { "\n  at ${it.time}: ${it.latitude}, ${it.longitude}, speed ${it.speed}" }
    }
    show("Sensors", api.loadSensors(0, endpoint, searchUnits, sid)) { sensors ->
        sensors.joinToString("") { "\n  ${it.name} (${it.type}) of unit ${it.unitId}" }
    }

    val builder = BatchBuilder()
    api.changeDataFlags(builder, listOf(unit.id), emptyList(), hostUrl = endpoint, gson = gson)
    api.addCustomProperty(builder, unit.id, "color", "red", gson)
    val results = show("Batch", builder.send(client, endpoint, sid)) { "${it.size} replies" } ?: return
    // indexOf gives the position of the call queued under this key; a -1 would make this lookup
    // throw.
    show("Data flags", results[builder.indexOf("batch_key_units_data_flags")]) { "$it" }
    // Results follow queue order, so index 1 is the second queued call, the custom property.
    show("Custom property color=red on ${unit.name}", results[1]) { "set" }

    show("Events", api.loadAvlEvents(endpoint, sid)) { response ->
        "server time ${response.time}" + response.events.joinToString("") { "\n  item ${it.itemId} changed (${it.type}): ${it.data}" }
    }
}

private fun <T> show(title: String, result: ApiResult<T>, describe: (T) -> String): T? {
    val value = result.value
    println("$title: " + if (value != null) describe(value) else "failed, ${result.error}")
    return value
}
