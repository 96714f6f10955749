/*
 * Launches centerSlide and secondaryAnimation as two sibling coroutines in the receiver scope, so
 * both run at the same time, and returns only the second one's Job.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.runtime.MutableFloatState

import animation.BezierEasing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchSplit(
    widthPx: Float,
    scaledSize: Float,
    leftSize: Float,
    easing: BezierEasing,
    offset: MutableFloatState,
    secondaryOffset: MutableFloatState,
): Job {
    launch { centerSlide(widthPx, scaledSize, leftSize, easing, offset) }
    // Joining or cancelling the returned Job affects only secondaryAnimation. The slide keeps
    // running until it ends or the scope is cancelled.
    return launch { secondaryAnimation(easing, secondaryOffset) }
}
