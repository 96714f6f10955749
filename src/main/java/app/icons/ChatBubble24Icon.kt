/*
 * Supplies a 24 by 24 dp vector image as a ResourceHolder extension property, kept in a file-level
 * variable after the first build. One black path holds five closed subpaths: an outer outline
 * mostly following a circle of radius 9.5 about (12.5, 11.5) with a pointed tail at the lower
 * left, an inner outline traced the other way so non-zero winding leaves a border about one unit
 * wide, and three dots of radius 0.5 along y = 11.5. Each arc call takes horizontal and vertical
 * radius, rotation, the more-than-half flag, the positive-sweep flag and the end point.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused.
private var chatBubble24: ImageVector? = null

val ResourceHolder.ChatBubble24: ImageVector
    get() {
        // Return the stored vector when one exists; the builder runs only while the variable is
        // still null.
        chatBubble24?.let { return it }
        // The viewport matches the 24 dp size, so coordinates map one to one onto dp.
        return ImageVector.Builder("ChatBubble24", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color(0xff000000)), fillAlpha = 1f, strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
                // Tail tip: starting at (3.5, 21), a short relative curve to (3, 21), then one
                // rising to the right that ends at 3 + 1.823 = 4.823, 21 − 3.903 = 17.097.
                moveTo(3.5f, 21f)
                curveToRelative(
                    -0.084f,
                    0f,
                    -0.417f,
                    0.002f,
                    -0.5f,
                    0f
                )
                curveToRelative(
                    0.81f,
                    -1.139f,
                    1.509f,
                    -2.467f,
                    1.823f,
                    -3.903f
                )
                // From the tail, an arc of radius 9.46 reaches (3, 11.5), the leftmost point of
                // the radius-9.5 circle about (12.5, 11.5).
                arcTo(
                    9.46f,
                    9.46f,
                    0f,
                    false,
                    true,
                    3f,
                    11.5f
                )
                // Quarter arc of the radius-9.5 circle from its leftmost point up to its top point
                // (12.5, 2).
                arcTo(
                    9.5f,
                    9.5f,
                    0f,
                    false,
                    true,
                    12.5f,
                    2f
                )
                // Relative end points on the same circle: (12.5 + 9.5, 2 + 9.5) = (22, 11.5) is
                // the rightmost point, and the next arc returns to the bottom point (12.5, 21).
                arcToRelative(
                    9.5f,
                    9.5f,
                    0f,
                    false,
                    true,
                    9.5f,
                    9.5f
                )
                arcToRelative(
                    9.5f,
                    9.5f,
                    0f,
                    false,
                    true,
                    -9.5f,
                    9.5f
                )
                // Two arcs of radius 9.465 carry the bottom edge left through (8, 19.869) back to
                // the start point, closing the tail.
                arcTo(
                    9.465f,
                    9.465f,
                    0f,
                    false,
                    true,
                    8f,
                    19.869f
                )
                arcTo(
                    9.465f,
                    9.465f,
                    0f,
                    false,
                    true,
                    3.5f,
                    21f
                )
                close()
                // Inner outline, traced opposite to the outer one so the area it encloses is left
                // unfilled. From (7.526, 18.988) a short curve moves 0.948 to the right.
                moveTo(7.526f, 18.988f)
                curveToRelative(
                    0.296f,
                    -0.159f,
                    0.652f,
                    -0.159f,
                    0.948f,
                    0f
                )
                // Arc of more than half the ellipse with negative sweep around the top of the
                // inner outline, ending 2.843 left and 2.481 up at (5.631, 16.507).
                arcToRelative(
                    8.5f,
                    8.5f,
                    0f,
                    true,
                    false,
                    -2.843f,
                    -2.481f
                )
                // A radius-1 bend, then a radius-10.58 arc down to (4.849, 19.894) and a
                // radius-8.428 arc back to the start, forming the inner side of the tail.
                arcToRelative(
                    1f,
                    1f,
                    0f,
                    false,
                    true,
                    0.169f,
                    0.804f
                )
                arcToRelative(
                    10.58f,
                    10.58f,
                    0f,
                    false,
                    true,
                    -0.951f,
                    2.583f
                )
                arcToRelative(
                    8.428f,
                    8.428f,
                    0f,
                    false,
                    false,
                    2.677f,
                    -0.906f
                )
                close()
                // Dot centred at (9.5, 11.5): an arc of radius 0.5 down one unit and a second arc
                // back up make a full circle.
                moveTo(9.5f, 11f)
                arcToRelative(
                    0.5f,
                    0.5f,
                    0f,
                    true,
                    true,
                    0f,
                    1f
                )
                arcToRelative(
                    0.5f,
                    0.5f,
                    0f,
                    false,
                    true,
                    0f,
                    -1f
                )
                close()
                // The same dot 3 units to the right, centred on the outline's centre x of 12.5.
                moveTo(12.5f, 11f)
                arcToRelative(
                    0.5f,
                    0.5f,
                    0f,
                    true,
                    true,
                    0f,
                    1f
                )
                arcToRelative(
                    0.5f,
                    0.5f,
                    0f,
                    false,
                    true,
                    0f,
                    -1f
                )
                close()
                // Third dot at x 15.5, keeping the 3-unit spacing.
                moveTo(15.5f, 11f)
                arcToRelative(
                    0.5f,
                    0.5f,
                    0f,
                    true,
                    true,
                    0f,
                    1f
                )
                arcToRelative(
                    0.5f,
                    0.5f,
                    0f,
                    false,
                    true,
                    0f,
                    -1f
                )
                close()
            }
        }.build().also { chatBubble24 = it }
    }
