/*
 * Suspend block that passes the toolbar's scroll bound, a converted velocity and a fresh i0_2 to
 * g1_2.g, along with a FlingDragLambda callback.
 */
package pl.velvirix.ui.feature.notifications

import b0.g1_2
import b0.i0_2
import j0.a0_2
import kotlinx.coroutines.CoroutineScope
import l3.x_2
import pl.velvirix.ui.common.composable.CollapsingToolbarState

internal class PostFlingCoroutine(
    private val toolbarState: CollapsingToolbarState,
    private val velocity: Long,
    private val listState: a0_2,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // This is the same sum that FlingDragLambda subtracts from, so a reported value equal to
        // it yields heightOffset = maxHeight.
        val maxFloat = toolbarState.totalScrollRange + toolbarState.minHeight
        val velocity = x_2.i(velocity)
        val defaultDecay = i0_2()
        // The stored scope, not the invoking coroutineScope, goes into FlingDragLambda.
        g1_2.g(maxFloat, velocity, defaultDecay, FlingDragLambda(toolbarState, listState, scope))
    }
}
