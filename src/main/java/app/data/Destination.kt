/*
 * Models a destination choice: none, one place of either identified kind, or all locations.
 */
package app.data

sealed class Destination {
    object NoSelection : Destination()
    data class Department(val id: String) : Destination()
    data class InPostPackStation(val id: String) : Destination()
    object AllLocations : Destination()
}
