/*
 * Turns a latitude-longitude pair into a formatted string and a Position into a list of Address
 * values.
 */
package app.repository

import com.gurtam.bravaro.domain.entities.Address
import com.gurtam.bravaro.domain.entities.Position

interface AddressRepository {
    fun getFormattedPosition(lat: Double, lng: Double): String
    fun getListOfAddresses(position: Position): List<Address>
}
