/*
 * Wraps a BoxHowToUseRoute as the serializable, type-safe destination of the bottom-sheet dialog.
 */
package pl.velvirix.ui.feature.box.box_how_to_use_drawer.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.ui.feature.box.box_how_to_use_drawer.BoxHowToUseRoute

@Serializable
data class BoxHowToUseDialogRoute(val route: BoxHowToUseRoute)
