/*
 * Defines the closed set of commands the box warning feature handles: dismissing, adding a product
 * by id, or showing a warning with its origin and target.
 */
package pl.velvirix.feature.box_warning

import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget

sealed interface BoxWarningCommand : BatchEventsMarker {
    object Dismiss : BoxWarningCommand
    /**
     * Identifies the product only by its string id.
     */
    data class AddToBasketRecommendations(val productId: String) : BoxWarningCommand
    data class BoxWarning(
        val requestOrigin: BoxWarningRequestOrigin,
        val requestTarget: BoxWarningRequestTarget,
    ) : BoxWarningCommand
}
