package pl.velvirix.ui.feature.chat.composable.util

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.debugInspectorInfo
import kotlin.math.sqrt

private const val RevealDurationMillis = 150

private fun computeMaxRadius(normalizedOrigin: Offset, size: Size): Float {
    // Take the farther side from the origin on each axis, so the circle reaches the farthest
    // corner. Origin (0.2, 0.5) on 100x100 gives 80 and 50, radius about 94.3.
    val halfWidth = if (normalizedOrigin.x > 0.5f) normalizedOrigin.x else (1 - normalizedOrigin.x)
    val halfHeight = if (normalizedOrigin.y > 0.5f) normalizedOrigin.y else (1 - normalizedOrigin.y)
    val maxX = halfWidth * size.width
    val maxY = halfHeight * size.height
    return sqrt(maxX * maxX + maxY * maxY)
}

fun Modifier.drawCircularReveal(
    transitionProgress: State<Float>,
    origin: Offset = Offset(0.5f, 0.5f),
) = drawWithCache {
    // Reading the progress here rebuilds the cached path on each animation frame. Negative
    // progress is clamped to a zero radius, which hides the content.
    val path = Path().apply {
        addOval(
            Rect(
                center = scaleOrigin(origin, size),
                radius = computeMaxRadius(origin, size).times(
                    transitionProgress.value.coerceAtLeast(0f)
                )
            )
        )
    }

    onDrawWithContent {
        // At progress 0 the clip is empty and nothing is drawn.
        withTransform({ clipPath(path, ClipOp.Intersect) }) {
            this@onDrawWithContent.drawContent()
        }
    }
}

/**
 * Apply a circular reveal transition to the content. The [enabled] parameter determines whether to
 * reveal or hide the content.
 *
 * @param enabled Whether to reveal or hide the content.
 * @param origin The origin of the reveal from normalized coordinates (0.0 to 1.0) of the width and height of the container.
 * @param onEnd Called when the reveal transition is finished and the content is hidden.
 * @return The modifier with the circular reveal applied.
 */
@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.circularReveal(
    enabled: Boolean,
    origin: Offset = Offset(0.5f, 0.5f),
    onEnd: (() -> Unit)? = null
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "circularReveal"
    }
) {
    val transition = updateTransition(enabled, label = "Visibility")
    val revealFactor = transition.animateFloat(
        label = "revealFactor",
        transitionSpec = { tween(durationMillis = RevealDurationMillis) },
        targetValueByState = { if (it) 1.0f else 0.0f }
    )
    val currentOnEnd by rememberUpdatedState(onEnd)
    // Seeded with the current state so the first effect run is not taken as an animation stopping.
    val previousRunning = remember { mutableStateOf(transition.isRunning) }

    // Fire onEnd once the hide animation has stopped running at zero radius
    LaunchedEffect(transition.isRunning) {
        val running = transition.isRunning
        // A hide that is reversed before it finishes never reaches zero here, so it does not call
        // onEnd.
        if (previousRunning.value && !running && !enabled && revealFactor.value == 0f) {
            currentOnEnd?.invoke()
        }
        previousRunning.value = running
    }

    drawCircularReveal(revealFactor, origin)
}

/**
 * (0.5, 0.5) on 200x100 maps to (100, 50).
 */
private fun scaleOrigin(normalizedOrigin: Offset, size: Size) = Offset(
    x = normalizedOrigin.x * size.width,
    y = normalizedOrigin.y * size.height
)
