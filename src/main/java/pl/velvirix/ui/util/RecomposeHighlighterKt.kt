/*
 * Builds a debug modifier that outlines content according to how often it was composed in the last
 * three seconds. Each composition increments a remembered counter. An effect keyed on that counter
 * copies it into state after a 3 s delay. The draw pass then colors and thickens the outline by
 * the gap between the two values.
 */
package pl.velvirix.ui.util

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp
import kotlin.math.min
import kotlinx.coroutines.delay

/**
 * Draws a border around the content whose color and width depend on
 * the number of recompositions within the last 3 seconds.
 */
private val highlightModifier = Modifier.composed(inspectorInfo = debugInspectorInfo { }) {
    // A plain array, not state, so the increment during composition does not itself schedule
    // another recomposition.
    val totalCompositions = remember { arrayOf(0L) }
    totalCompositions[0]++
    val delayedTotalCompositions = remember { mutableStateOf(0L) }

    // Keyed on the count, so every new composition restarts the 3 s wait; the delayed copy catches
    // up only after three seconds with no composition.
    LaunchedEffect(totalCompositions[0]) {
        delay(3000)
        delayedTotalCompositions.value = totalCompositions[0]
    }

    Modifier.drawWithCache {
        onDrawWithContent {
            drawContent()
            // Compositions not yet matched by the delayed copy; for example, 7 counted and 4
            // copied gives 3.
            val totalOffsetDelayedRecompositions = totalCompositions[0] - delayedTotalCompositions.value
            if (size.minDimension > 0f && totalOffsetDelayedRecompositions > 0) {
                // Above 2, the color moves from yellow toward red over 100 steps and the width
                // grows by 1 dp per composition: a gap of 3 gives fraction 0.02 and a 3 dp stroke.
                val (color, strokeWidth) = when (totalOffsetDelayedRecompositions) {
                    1L -> Color.Blue to 1f
                    2L -> Color.Green to 2.dp.toPx()
                    else ->
                        lerp(
                            Color.Yellow.copy(alpha = 0.8f),
                            Color.Red.copy(alpha = 0.5f),
                            min(1f, (totalOffsetDelayedRecompositions - 1).toFloat() / 100f)
                        ) to totalOffsetDelayedRecompositions.toInt().dp.toPx()
                }
                // Insetting by half the stroke width keeps the centered stroke inside the bounds.
                val halfStroke = strokeWidth / 2
                val topLeft = Offset(halfStroke, halfStroke)
                val strokeSize = Size(size.width - strokeWidth, size.height - strokeWidth)
                // a stroke wider than half of the area fills the whole area instead
                val fillArea = 2 * strokeWidth > size.minDimension
                drawRect(
                    brush = SolidColor(color),
                    topLeft = if (fillArea) Offset.Zero else topLeft,
                    size = if (fillArea) size else strokeSize,
                    style = if (fillArea) Fill else Stroke(width = strokeWidth),
                )
            }
        }
    }
}

/**
 * Recomposition debug helper. The highlighting is not applied, the receiver is returned unchanged.
 */
fun Modifier.recomposeModifier(): Modifier = this.then(Modifier)
