/*
 * Starts revealContent as a child coroutine of the receiver scope and returns its Job without
 * waiting, so cancelling the scope stops it.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.runtime.MutableFloatState

import animation.BezierEasing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchContent(
    easing: BezierEasing,
    offset: MutableFloatState,
) = launch {
    revealContent(easing, offset)
}
