/*
 * Holds the measured child and the start offset from ChatBubble's measure policy. Invoking it
 * rounds the offset to whole pixels and uses placeRelative, which mirrors the position in
 * right-to-left layouts.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.math.roundToInt

/**
 * Places the bubble content at the given horizontal offset.
 */
internal class ChatBubbleLayoutBlock(
    private val placeable: Placeable,
    private val offsetX: Float,
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        with(scope) {
            placeable.placeRelative(offsetX.roundToInt(), 0)
        }
    }
}
