/*
 * Builds at most one exclusion rectangle from the tracked bounds and the measured height, then
 * hands the resulting list to the listener. When not visible, or when no bounds are present, the
 * list is empty.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import app.bubble.BubblePlacement

import androidx.compose.ui.geometry.Rect

private class ComparisonBoundsEffect(
    private val listener: ProductEventListener,
    private val boundsState: MutableState<Rect>,
    private val isVisible: Boolean,
    private val margin: Int,
    private val extra: Int,
    private val heightState: MutableIntState
) {
    /**
     * Both vertical edges come from bounds.bottom; bounds.top is never read. Horizontal edges come
     * from left and right.
     */
    private suspend fun invokeSuspend() {
        val areas = (if (isVisible) {
            // Left and right are widened by margin. Example: bottom = 500, height 60, margin 8, extra
            // 16 gives top 508 and bottom 416.
            boundsState.value?.let { bounds ->
                listOf(
                    BubblePlacement.Rectangle(
                        xLeft = bounds.left.toInt() - margin,
                        xRight = bounds.right.toInt() + margin,
                        yTop = bounds.bottom.toInt() + margin,
                        yBottom = bounds.bottom.toInt() - heightState.intValue - margin - extra,
                    )
                )
            }
        } else {
            // Both this null and a null bounds value fall through the elvis operator to an empty
            // list, so the listener is called on every run.
            null
        }) ?: emptyList()

        listener.onExclusionAreas(areas)
    }
}
