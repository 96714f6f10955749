package pl.velvirix.ui.feature.checkout

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * Places the popup below the anchor given by [coordinates], or at the top-left when none is known.
 */
internal class CoordinatesPositionProvider(
    private val coordinates: PopupMenuCoordinates?,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        if (coordinates == null) return IntOffset.Zero
        val x = (coordinates.menuX + coordinates.menuWidth - popupContentSize.width)
            .coerceIn(0, (windowSize.width - popupContentSize.width).coerceAtLeast(0))
        val y = (coordinates.menuY + coordinates.menuHeight)
            .coerceIn(0, (windowSize.height - popupContentSize.height).coerceAtLeast(0))
        return IntOffset(x, y)
    }
}
