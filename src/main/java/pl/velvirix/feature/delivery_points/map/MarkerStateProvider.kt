package pl.velvirix.feature.delivery_points.map

import app.map.model.Location2
import app.map.model.MapViewport

internal interface MarkerStateProvider {
    /**
     * Returns a viewport for the given locations. Padding is added only when the caller passes
     * true.
     */
    fun findStateToShowMarkers(locations: List<Location2>, addPadding: Boolean = false): MapViewport
}
