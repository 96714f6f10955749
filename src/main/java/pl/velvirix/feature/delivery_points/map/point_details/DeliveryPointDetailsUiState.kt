/*
 * Holds one immutable snapshot of the point-details view. It combines the map markers and
 * viewport, an optional message, the details, the toolbar state, a pending one-off command and a
 * loading flag.
 */
package pl.velvirix.feature.delivery_points.map.point_details

import app.map.model.DeliveryPointDetailsData
import app.map.model.MapData
import app.map.model.MapViewport
import pl.velvirix.lib_ui_common.UIMessage

internal data class DeliveryPointDetailsUiState(
    val mapData: MapData,
    val uiMessage: UIMessage?,
    val deliveryPointDetailsData: DeliveryPointDetailsData?,
    val toolbarState: DeliveryPointDetailsViewModel.ToolbarState?,
    val command: DeliveryPointDetailsViewModel.UiEvent?,
    val loading: Boolean
) {
    companion object {
        /**
         * Built once, with no markers, the default viewport, every nullable field null and loading
         * false.
         */
        private val EMPTY =
            DeliveryPointDetailsUiState(
                mapData = MapData(
                    markers = emptyList(),
                    viewport = MapViewport.getDefaultViewport()
                ),
                uiMessage = null,
                deliveryPointDetailsData = null,
                toolbarState = null,
                command = null,
                loading = false
            )

        /**
         * Each read returns that same shared instance, so derive changes with copy().
         */
        val empty: DeliveryPointDetailsUiState
            get() =
                EMPTY
    }
}
