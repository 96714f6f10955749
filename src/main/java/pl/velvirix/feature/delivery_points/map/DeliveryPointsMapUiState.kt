/*
 * Holds every value the delivery points map screen renders: map markers and viewport, toolbar
 * text, drawer, point list, a pending map command, the availability header, a message and a
 * loading flag. It also supplies a shared starting value with nothing set.
 */
package pl.velvirix.feature.delivery_points.map

import app.map.model.MapData
import app.map.model.MapViewport
import pl.velvirix.feature.delivery_points.map.composable.DeliveryPointItem
import pl.velvirix.lib_ui_common.UIMessage

internal data class DeliveryPointsMapUiState(
    val mapData: MapData,
    val strings: DeliveryPointsMapViewModel.ToolbarState?,
    val drawerState: DeliveryPointsMapViewModel.DrawerState?,
    val deliveryPointsList: List<DeliveryPointItem>,
    val command: DeliveryPointsMapViewModel.MapEffect?,
    val header: DeliveryPointsMapViewModel.DeliveryPointsAvailability?,
    val uiMessage: UIMessage?,
    val loading: Boolean
) {
    companion object {
        /**
         * Built once and shared: every nullable field is null, both lists are empty, the viewport
         * is the default one and loading is false.
         */
        private val EMPTY = DeliveryPointsMapUiState(
            mapData = MapData(emptyList(), MapViewport.getDefaultViewport()),
            strings = null,
            drawerState = null,
            deliveryPointsList = emptyList(),
            command = null,
            header = null,
            uiMessage = null,
            loading = false,
        )

        val empty: DeliveryPointsMapUiState
            get() = EMPTY
    }
}
