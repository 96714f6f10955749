/*
 * Describes a map area by its north-east and south-west corners; the companion supplies one fixed
 * fallback area.
 */
package app.map.model

data class MapViewport(

    val northEastLatitude: Double,
    val northEastLongitude: Double,

    val southWestLatitude: Double,
    val southWestLongitude: Double

) {

    companion object {

        private val DEFAULT_VIEWPORT = MapViewport(
            northEastLatitude = 53.5,
            northEastLongitude = 24.0,
            southWestLatitude = 49.0,
            southWestLongitude = 14.0
        )

        /**
         * Returns the same shared instance on every call.
         */
        fun getDefaultViewport() = DEFAULT_VIEWPORT
    }
}
