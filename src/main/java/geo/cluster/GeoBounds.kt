/*
 * An inclusive latitude/longitude box that tests whether a point lies inside it or another box
 * overlaps it.
 */
package geo.cluster

class GeoBounds(val north: Double, val west: Double, val south: Double, val east: Double) {

    fun contains(latitude: Double, longitude: Double): Boolean =
        longitude in west..east && latitude in south..north

    // True when the two boxes overlap
    operator fun contains(bounds: GeoBounds): Boolean =
        west <= bounds.east && east >= bounds.west &&
            north >= bounds.south && south <= bounds.north
}
