/*
 * Reads sensors out of a unit's sens object with Gson, one sensor per entry.
 */
package jsonutils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gurtam.bravaro.remote.model.Sensor

object SensorParsers {

    /**
     * Reads a unit's "sens" object: each key is a sensor id and each value a sensor.
     */
    fun parseSensorMap(gson: Gson, json: JsonObject): Map<String, Sensor> {
        // Keys stay strings and entry order is kept. {"5":{"id":5,"n":"Fuel","t":"fuel level"}}
        // gives "5" to a Sensor with unitId still 0.
        return json.entrySet().associate { (key, value) -> key to gson.fromJson(value, Sensor::class.java) }
    }
}
