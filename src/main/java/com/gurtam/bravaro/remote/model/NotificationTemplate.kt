/*
 * Holds one notification template together with the id of the resource it was found in.
 */
package com.gurtam.bravaro.remote.model

data class NotificationTemplate(val resourceId: Long, val id: Long, val name: String, val text: String)
