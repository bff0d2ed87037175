/*
 * Gson fills these classes from an events reply, mapping the short wire keys tm, i, t and d onto
 * readable field names.
 */
package com.gurtam.bravaro.remote.item

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * An avl_evts reply: the server time and the changes logged since the previous poll.
 */
data class ItemEventsResponse(@SerializedName("tm") val time: Long, val events: List<Event>) {

    /**
     * data stays a raw JsonElement, so its layout for each event type is read by whoever uses the
     * event.
     */
    data class Event(
            @SerializedName("i") val itemId: Long,
            @SerializedName("t") val type: String,
            @SerializedName("d") val data: JsonElement?
    )
}
