/*
 * Holds the immutable screen state for the location-hints search, with a shared Empty value to
 * start from.
 */
package pl.velvirix.feature.delivery_points.location_hints

import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.feature.delivery_points.location_hints.composables.LocationHintItem
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.ui.XDResources

/**
 * Being a data class, each change is made with copy(); the nullable members use null to mean none:
 * no left-icon click handler, no message to show, no map-bounds command pending.
 */
data class LocationHintsUiState(
    val toolbarTitle: DeferrableString,
    val query: TextFieldValue,
    val searchBarLeftIcon: XDResources.Icon,
    val searchBarLeftIconOnClick: (() -> Unit)?,
    val locationHints: List<LocationHintItem>,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: LocationHintsViewModel.MapBoundsState?,
) {
    companion object {
        /**
         * Starts with a blank title and query, the loupe icon, no hints and loading off.
         */
        val Empty = LocationHintsUiState(
            toolbarTitle = emptyDeferrableString(),
            query = TextFieldValue(),
            searchBarLeftIcon = XDResources.Icon.Loupe20,
            searchBarLeftIconOnClick = null,
            locationHints = emptyList(),
            loading = false,
            uiMessage = null,
            command = null
        )
    }
}
