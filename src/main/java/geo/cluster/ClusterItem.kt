package geo.cluster

/**
 * Adds title, snippet and z-index to a GeoPoint position.
 */
interface ClusterItem : GeoPoint {

    fun getTitle(): String

    fun getSnippet(): String

    fun getZIndex(): Float
}
