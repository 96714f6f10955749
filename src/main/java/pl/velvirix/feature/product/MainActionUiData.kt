/*
 * Groups the icon position, color palette and two Int label resources describing the main action
 * button.
 */
package pl.velvirix.feature.product

import pl.velvirix.ui.XDButton
import pl.velvirix.ui.resources.XDColorPalette

data class MainActionUiData(
    val mainActionIconPosition: XDButton.IconPosition,
    val mainActionPalette: XDColorPalette,
    val mainActionLabelRes: Int,
    val accessibilityLabelRes: Int
)
