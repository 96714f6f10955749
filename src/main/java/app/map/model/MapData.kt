package app.map.model

/**
 * Immutable data class that represents map parameters and data
 */
data class MapData(

    val markers: List<XDMapMarker>,
    val viewport: MapViewport,

    val userMarker: XDMapMarker? = null

)
