/*
 * Assembles a DeliveryPointsMapUiState from separately supplied pieces of map, toolbar, drawer and
 * list state. When a location exists, it also adds a user location marker to the map data. The
 * class has no fields, so it keeps no state between calls.
 */
package pl.velvirix.feature.delivery_points.map

import app.map.model.Location
import app.map.model.MapData
import app.map.model.MapViewport
import app.map.model.XDMapMarker
import pl.velvirix.feature.delivery_points.R
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.DeliveryPointsAvailability
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.DrawerState
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.MapEffect
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.ToolbarState
import pl.velvirix.feature.delivery_points.map.composable.DeliveryPointItem
import pl.velvirix.lib_ui_common.UIMessage

internal class UiStateLambda {
    suspend operator fun invoke(
        markers: List<XDMapMarker>,
        location: Location?,
        viewport: MapViewport,
        toolbarState: ToolbarState,
        drawerState: DrawerState,
        mapEffect: MapEffect?,
        availability: DeliveryPointsAvailability?,
        uiMessage: UIMessage?,
        deliveryPoints: List<DeliveryPointItem>,
        isEmpty: Boolean,
    ): DeliveryPointsMapUiState {
        // Marker for the user's own position, only when a location is known
        val locRes = location?.let {
            XDMapMarker("", it.latitude, it.longitude, R.drawable.ic_user_location, false, false)
        }
        // A null location gives a null locRes, which MapData receives as its third argument.
        val mapData = MapData(markers, viewport, locRes)
        // Several fields are renamed here: toolbarState fills strings, mapEffect fills command,
        // availability fills header, and isEmpty drives loading, so loading is true exactly when
        // isEmpty is.
        val uiState = DeliveryPointsMapUiState(
            mapData = mapData,
            strings = toolbarState,
            drawerState = drawerState,
            deliveryPointsList = deliveryPoints,
            command = mapEffect,
            header = availability,
            uiMessage = uiMessage,
            loading = isEmpty
        )
        return uiState
    }
}
