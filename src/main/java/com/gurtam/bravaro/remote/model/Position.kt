package com.gurtam.bravaro.remote.model

/**
 * One message's position: time in unix seconds and speed as the unit reported it.
 */
data class Position(val time: Long, val latitude: Double, val longitude: Double, val speed: Int)
