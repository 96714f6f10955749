/*
 * Holds the latitude and longitude limits of a rectangular area.
 */
package app.data

data class BoundingBox(
        val minLatitude: Double,
        val maxLatitude: Double,
        val minLongitude: Double,
        val maxLongitude: Double
)
