/*
 * Computes a map viewport that contains every given location, using the Huawei maps LatLngBounds
 * builder. All points are included first. When padding is requested or there is only one point,
 * the box is widened before the final build. The result is copied corner by corner into a
 * MapViewport.
 */
package pl.velvirix.feature.delivery_points.map.platform

import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import app.map.model.Location
import app.map.model.MapViewport
import kotlin.math.abs
import pl.velvirix.feature.delivery_points.map.MarkerStateProvider

internal class HuaweiMapBoundsCalculator : MarkerStateProvider {
    /**
     * Returns two opposite corners around this point, with the padding added to one and subtracted
     * from the other.
     */
    private fun LatLng.offset(latitudePadding: Double, longitudePadding: Double) = listOf(
        LatLng(latitude + latitudePadding, longitude + longitudePadding),
        LatLng(latitude - latitudePadding, longitude - longitudePadding),
    )

    override fun findStateToShowMarkers(locations: List<Location>, addPadding: Boolean): MapViewport {
        val builder = LatLngBounds.builder()
        locations.forEach { location ->
            builder.include(LatLng(location.latitude, location.longitude))
        }
        // A single point gives a zero-size box, so it is padded by the fixed span even when
        // addPadding is false.
        if (addPadding || locations.size == 1) {
            builder.run {
                val bounds = build()
                // Half the box height, e.g. latitudes 52.0 and 52.4 give 0.2, so the padded box
                // spans 51.8 to 52.6.
                val latitudePadding =
                    if (locations.size == 1) POINT_MAP_INITIAL_COORDINATE_SPAN
                    else abs(bounds.northeast.latitude - bounds.southwest.latitude) / 2
                val longitudePadding =
                    if (locations.size == 1) POINT_MAP_INITIAL_COORDINATE_SPAN
                    else abs(bounds.northeast.longitude - bounds.southwest.longitude) / 2

                bounds.northeast.offset(latitudePadding, longitudePadding).forEach(::include)
                bounds.southwest.offset(latitudePadding, longitudePadding).forEach(::include)
            }
        }

        val latLngBounds = builder.build()
        val ne = latLngBounds.northeast
        val sw = latLngBounds.southwest
        return MapViewport(
            northEastLatitude = ne.latitude,
            northEastLongitude = ne.longitude,
            southWestLatitude = sw.latitude,
            southWestLongitude = sw.longitude,
        )
    }

    companion object {
        private const val POINT_MAP_INITIAL_COORDINATE_SPAN = 0.01
    }
}
