/*
 * Per-step callback that sets the collapsing toolbar's scroll flag and height offset from a scroll
 * position.
 */
package pl.velvirix.ui.feature.notifications

import j0.a0_2
import kotlinx.coroutines.CoroutineScope
import pl.velvirix.ui.common.composable.CollapsingToolbarState
import zp.a2_2

internal class FlingDragLambda(
    private val toolbarState: CollapsingToolbarState,
    private val listState: a0_2,
    private val scope: CoroutineScope,
) : (Float, Float) -> Unit {
    override operator fun invoke(scrollY: Float, velocity: Float) {
        // Scrolling stays enabled only while both s() and t() on the list state return 0.
        toolbarState.scrollEnabled = listState.s() == 0 && listState.t() == 0

        // For example, maxHeight 200, totalScrollRange 100, minHeight 50 and scrollY 120 give 200
        // - (120 - 150) = 230, and scrollY 150 gives exactly maxHeight.
        toolbarState.heightOffset = toolbarState.maxHeight - (scrollY - (toolbarState.totalScrollRange + toolbarState.minHeight))

        if (toolbarState.maxHeight == 0f) {
            a2_2.i(scope.coroutineContext, null, 1, null)
        }
    }
}
