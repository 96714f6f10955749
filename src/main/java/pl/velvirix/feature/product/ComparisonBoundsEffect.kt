package pl.velvirix.feature.product

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import app.bubble.BubblePlacement

import w1.i_2

private class ComparisonBoundsEffect(
    private val listener: ProductEventListener,
    private val boundsState: MutableState<i_2>,
    private val isVisible: Boolean,
    private val margin: Int,
    private val extra: Int,
    private val heightState: MutableIntState
) {
    private suspend fun invokeSuspend() {
        // Hidden or null bounds both give an empty list.
        val areas = (if (isVisible) {
            // Left and right are widened by margin. Example: e = 500, height 60, margin 8, extra
            // 16 gives top 508 and bottom 416.
            boundsState.fetchProductUiState()?.let { bounds ->
                listOf(
                    BubblePlacement.Rectangle(
                        left = bounds.i().toInt() - margin,
                        right = bounds.j().toInt() + margin,
                        top = bounds.e().toInt() + margin,
                        bottom = bounds.e().toInt() - heightState.fetchMutableInt() - margin - extra,
                    )
                )
            }
        } else {
            null
        }) ?: emptyList()

        // Called on every run, so an empty list replaces earlier areas.
        listener.onExclusionAreasChanged(areas)
    }
}
