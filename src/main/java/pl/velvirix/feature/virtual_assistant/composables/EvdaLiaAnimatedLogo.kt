/*
 * Draws a logo from four drawable parts inside a square Box and plays a one-off animation on three
 * of them. EvdaLiaAnimatedLogo scales each design coordinate by the ratio of the requested size to
 * a 150 dp base. It keeps ten animated values in remembered Animatables and hands each to
 * AnimatePart with a rest value and an excursion value. The Images read those values during
 * composition, so each animation frame redraws them with new padding, size, alpha or rotation.
 */
package pl.velvirix.feature.virtual_assistant.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.velvirix.feature.virtual_assistant.resources.EvdaLiaDrawables
import pl.velvirix.ui.common.MethodMarker

/**
 * Design size in dp: at this size multiplier is 1 and the literal coordinates below apply
 * unchanged.
 */
private const val BASE_SIZE = 150

/**
 * AnimatePart uses this as the tween duration in milliseconds, so each transition takes 50 ms; the
 * fixed 500 ms waits do not use it.
 */
private const val DEFAULT_DELAY = 50


@Composable
fun EvdaLiaAnimatedLogo(size: Dp) {
    // Dp divided by Dp gives a plain Float; for the 90 dp preview it is 0.6, so 51.96 becomes
    // about 31.18.
    val multiplier = size / BASE_SIZE.dp
    val easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
    // Each Animatable starts at the value later passed as secondValue, so nothing moves before the
    // first wait and each animation ends where it began; remember has no key, so a later size
    // change keeps the first size's values.
    val s1Height = remember { Animatable(100f) }
    val s2Height = remember { Animatable(51.96f * multiplier) }
    val s3Height = remember { Animatable(32.13f * multiplier) }
    val s1Rotation = remember { Animatable(0f) }
    val s2Rotation = remember { Animatable(1f * multiplier) }
    val s3Rotation = remember { Animatable(57f * multiplier) }
    val xLeftTop = remember { Animatable(50.88f * multiplier) }
    val xLeftBottom = remember { Animatable(99.94f * multiplier) }
    val xRightTop = remember { Animatable(32.14f * multiplier) }
    val s11Rotation = remember { Animatable(0f) }

    // s1Height goes 100 → 0 → 100 while s1Rotation goes 0 → 100 → 0, so the left part and its
    // alternate swap alpha between the two transitions.
    AnimatePart(
        secondValue = 100f,
        firstValue = 0f,
        animatable = s1Height,
        easing = easing
    )
    // At multiplier 0.6 the left part's height drops from about 31.18 to 0.6 dp while its top
    // padding, from s3Height, rises from about 19.28 to 34.2 dp.
    AnimatePart(
        secondValue = 51.96f * multiplier,
        firstValue = 1f * multiplier,
        animatable = s2Height,
        easing = easing
    )
    AnimatePart(
        secondValue = 32.13f * multiplier,
        firstValue = 57f * multiplier,
        animatable = s3Height,
        easing = easing
    )
    AnimatePart(
        secondValue = 0f,
        firstValue = 100f,
        animatable = s1Rotation,
        easing = easing
    )
    AnimatePart(
        secondValue = 1f * multiplier,
        firstValue = 24.2f * multiplier,
        animatable = s2Rotation,
        easing = easing
    )
    AnimatePart(
        secondValue = 57f * multiplier,
        firstValue = 37f * multiplier,
        animatable = s3Rotation,
        easing = easing
    )
    // Degrees for the bottom part's rotation, so this value is not scaled by size.
    AnimatePart(
        secondValue = 0f,
        firstValue = 22.8f,
        animatable = s11Rotation,
        easing = easing
    )
    AnimatePart(
        secondValue = 50.88f * multiplier,
        firstValue = 38f * multiplier,
        animatable = xLeftTop,
        easing = easing
    )
    AnimatePart(
        secondValue = 99.94f * multiplier,
        firstValue = 92f * multiplier,
        animatable = xLeftBottom,
        easing = easing
    )
    AnimatePart(
        secondValue = 32.14f * multiplier,
        firstValue = 30.78f * multiplier,
        animatable = xRightTop,
        easing = easing
    )
    // With contentAlignment Center, each Image's uneven padding shifts it away from the center.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(size)
    ) {
        // requiredSize ignores the Box's constraints, so the part keeps its computed size even
        // when padding leaves less room.
        Image(
            painter = painterResource(EvdaLiaDrawables.logoLeftPart),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = (22.95 * multiplier).dp,
                    top = (s3Height.value).dp,
                )
                .requiredSize(
                    (44.89 * multiplier).dp,
                    (s2Height.value).dp
                )
                .alpha(s1Height.value)
        )
        Image(
            painter = painterResource(EvdaLiaDrawables.logoLeftPartAlternate),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = (22.95 * multiplier).dp,
                    top = (s3Rotation.value).dp
                )
                .requiredSize(
                    (42.93 * multiplier).dp,
                    (s2Rotation.value).dp
                )
                .alpha(s1Rotation.value)
        )
        Image(
            painter = painterResource(EvdaLiaDrawables.logoRightPart),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = (82 * multiplier).dp,
                    top = (32.13 * multiplier).dp,
                    end = (23.11 * multiplier).dp,
                )
                .requiredSize(
                    (44.89 * multiplier).dp,
                    (51.96 * multiplier).dp
                )
        )
        Image(
            painter = painterResource(EvdaLiaDrawables.logoBottomPart),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = xLeftTop.value.dp,
                    top = xLeftBottom.value.dp,
                    end = 0.dp,
                    bottom = xRightTop.value.dp
                )
                .requiredSize(
                    (48.25 * multiplier).dp,
                    (17.92 * multiplier).dp
                )
                .rotate(s11Rotation.value)
        )
    }
}

@MethodMarker
@Composable
private fun EvdaLiaAnimatedLogoPreview() {
    EvdaLiaAnimatedLogo(
        size = 90.dp
    )
}

// Waits, animates to firstValue, waits again and animates back to secondValue.
@Composable
fun AnimatePart(
    secondValue: Float,
    firstValue: Float,
    animatable: Animatable<Float, AnimationVector1D>,
    easing: Easing,
    delay: Int = DEFAULT_DELAY
) {
    // Keyed on Unit, the effect runs once when AnimatePart enters composition and is cancelled
    // when it leaves; new argument values do not restart it.
    LaunchedEffect(Unit) {
        delay(500)
        // launch returns at once, so the next 500 ms wait runs alongside this 50 ms animation and
        // the return starts about 1000 ms after the effect began.
        launch {
            animatable.animateTo(
                targetValue = firstValue,
                animationSpec = tween(
                    durationMillis = delay,
                    easing = easing
                )
            )
        }
        delay(500)
        // A new animateTo on the same Animatable cancels any animation still running on it; with
        // 50 ms durations the first one has finished long before.
        launch {
            animatable.animateTo(
                targetValue = secondValue,
                animationSpec = tween(
                    durationMillis = delay,
                    easing = easing
                )
            )
        }
    }
}
