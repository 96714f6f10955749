/*
 * Sealed route type with a single object case, BoxHowToUse, also typed as BatchEventsMarker.
 */
package pl.velvirix.ui.feature.box.box_how_to_use_drawer

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed interface BoxHowToUseRoute: BatchEventsMarker {
    data object BoxHowToUse: BoxHowToUseRoute
}
