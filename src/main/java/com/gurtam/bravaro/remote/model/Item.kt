/*
 * Holds an item's id, name and full icon URL, as ResponseParsers.parseItem builds them.
 */
package com.gurtam.bravaro.remote.model

data class Item(val id: Long, val name: String, val iconUrl: String)
