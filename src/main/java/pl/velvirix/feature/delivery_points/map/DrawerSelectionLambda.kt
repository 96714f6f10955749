/*
 * Updates the map markers to just the selected point's location, and only while the drawer is
 * open; when it is closed, nothing happens.
 */
package pl.velvirix.feature.delivery_points.map

import app.map.model.Location

class DrawerSelectionLambda(
    private val model: DeliveryPointsMapViewModel,
) {
    suspend operator fun invoke(
        drawerOpen: Boolean,
        selectedPoint: Location,
    ) {
        if (drawerOpen) {
            DeliveryPointsMapViewModel.updateMapMarkersBridge(model, listOf(selectedPoint))
        }
    }
}
