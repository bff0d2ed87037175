/*
 * Holds one profile type that Gson reads, with the wire key n mapped to name.
 */
package com.gurtam.bravaro.remote.item

import com.google.gson.annotations.SerializedName

data class ProfileType(val id: String, @SerializedName("n") val name: String)
