/*
 * Gson fills id, name and type from the keys id, n and t.
 */
package com.gurtam.bravaro.remote.model

import com.google.gson.annotations.SerializedName

/**
 * A unit's sensor as the server sends it. The server does not say which unit it belongs to, so the
 * unit id is set after parsing.
 */
class Sensor(
        val id: Long,
        @SerializedName("n") val name: String,
        @SerializedName("t") val type: String
) {
    /**
     * Stays 0 until a caller assigns it; the tests expect the id of the item whose sens object
     * held the sensor.
     */
    var unitId: Long = 0
}
