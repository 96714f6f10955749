/*
 * A map point that also carries a title, a snippet and a z-index.
 */
package geo.cluster

interface ClusterItem : GeoPoint {

    val title: String?

    val snippet: String?

    val zIndex: Float
}
