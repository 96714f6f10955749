/*
 * Contract for turning a destination name and coordinates into a map link string.
 */
package maps

interface MapLinkFactory {
    fun buildMapLink(destinationName: String, latitude: Double, longitude: Double): String
}
