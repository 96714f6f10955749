/*
 * Immutable latitude and longitude pair, compared by value as a data class.
 */
package app.map.model

data class Location(

    val latitude: Double,
    val longitude: Double

)
