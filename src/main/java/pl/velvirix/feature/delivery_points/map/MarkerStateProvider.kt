/*
 * Turns a list of locations into a MapViewport; addPadding defaults to false.
 */
package pl.velvirix.feature.delivery_points.map

import app.map.model.Location
import app.map.model.MapViewport

interface MarkerStateProvider {
    fun findStateToShowMarkers(locations: List<Location>, addPadding: Boolean = false): MapViewport
}
