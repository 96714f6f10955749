/*
 * A position as latitude and longitude, which is all the quad tree reads.
 */
package geo.cluster

interface GeoPoint {

    val latitude: Double

    val longitude: Double
}
