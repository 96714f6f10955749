/*
 * Builds a scrollable, horizontally centred column holding an illustration, a bold title and a
 * centred description, all loaded from resources. A private spinner composable is overlaid on the
 * illustration. The spinner runs an infinite transition whose float value picks which colour each
 * of eight radial strokes gets, so the coloured pattern steps around the circle. The screen takes
 * no parameters and keeps no state beyond the scroll position and the animation.
 */
package pl.velvirix.ui.feature.checkout.blik_payment.pending.composables

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ComponentPreview

/**
 * Length of one full pass of the spinner's colour pattern; with eight steps, the pattern moves one
 * spark every 125 ms.
 */
private const val LoaderAnimationDurationMillis = 1000

@Composable
fun BlikPaymentConfirmInBank() {
    // There is no top padding, so the illustration sits flush with the top of the column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            Image(
                painter = painterResource(id = R.drawable.blik_confirm_payment),
                contentDescription = null
            )
            // The loader is centred on the image, then pushed 47 dp downward by the top padding.
            BlikPaymentLoader(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = 47.dp)
            )
        }
        Text(
            text = stringResource(id = R.string.blik_payment_confirm_title),
            style = XDThemeValues.typography.title,
            color = XDThemeValues.color.titleText,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(id = R.string.blik_payment_confirm_description),
            style = XDThemeValues.typography.body,
            color = XDThemeValues.color.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

@ComponentPreview
@Composable
fun BlikPaymentConfirmInBankPreview() {
    BlikPaymentConfirmInBank()
}

@Composable
private fun BlikPaymentLoader(
    modifier: Modifier = Modifier,
    size: Dp = 64.dp
) {
    // The colour list below must have exactly this many entries, because the index expression
    // wraps modulo this count.
    val sparksNumber = 8
    val innerRadius = 10.dp
    val outerRadius = 14.dp
    val strokeWidth = 4f
    val color1 = XDThemeValues.color.primary
    val color2 = XDThemeValues.color.neutralColor200()

    // Three sparks get the primary colour, two get the neutral colour, and three get no colour,
    // which falls back to Color.Unspecified in drawLine.
    val colors = listOf(
        color1, color1, color1,
        color2, color2,
        null, null, null
    )

    val infiniteRepeatableSpec = rememberInfiniteTransition()

    // The value runs linearly from 0 to 8 once per second and then restarts. Its integer part, 0
    // to 7, is the current step, and it reaches 8 only at the end value, where modulo 8 maps it
    // back to step 0.
    val spinnerAngle by infiniteRepeatableSpec.animateFloat(
        initialValue = 0f,
        targetValue = 8f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = LoaderAnimationDurationMillis,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // The canvas fills this box, so half of the size parameter is the centre on both axes.
    Box(modifier = modifier.size(size), contentAlignment = Alignment.Center) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // This size is the Dp parameter rather than the canvas size, because the local name
            // takes precedence over the DrawScope member; for 64 dp the centre is at 32 dp.
            val center = size.toPx() / 2f
            val angleStep = 360f / sparksNumber

            with(density) {
                for (i in 0 until sparksNumber) {
                    // Sparks are 45° apart, starting at 3 o'clock. Because y grows downward,
                    // increasing angles go clockwise.
                    val angle = Math.toRadians((i * angleStep).toDouble())

                    // Each stroke starts 4 dp from the centre (14 − 10) and ends at 14 dp, so it
                    // is 10 dp long.
                    val startX = center + cos(angle) * (outerRadius.toPx() - innerRadius.toPx())
                    val startY = center + sin(angle) * (outerRadius.toPx() - innerRadius.toPx())

                    val endX = center + cos(angle) * outerRadius.toPx()
                    // Worked example: at an animated value of 2.5 the step is 2, so spark 2 takes
                    // index 0 (primary), spark 5 takes index 3 (neutral), and spark 7 takes index
                    // 5 (null).
                    val endY = center + sin(angle) * outerRadius.toPx()

                    // Shift the colour pattern around the sparks by the animated step
                    drawLine(
                        color = colors.getOrNull((i - spinnerAngle.toInt() + sparksNumber) % sparksNumber)
                            ?.copy(alpha = 1f)
                            ?: Color.Unspecified,
                        start = Offset(startX.toFloat(), startY.toFloat()),
                        end = Offset(endX.toFloat(), endY.toFloat()),
                        strokeWidth = strokeWidth,
                        cap = StrokeCap.Round
                    )
                }
            }
        }
    }
}
