/*
 * Builds a 24 by 24 right-pointing arrow ImageVector on the first read of
 * ResourceHolder.RightLongArrow24 and keeps it in a file-private cache for later reads. The single
 * outline mixes relative and absolute path commands.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read of RightLongArrow24; separate from the same-named caches in the other
 * icon files.
 */
private var icon: ImageVector? = null

val ResourceHolder.RightLongArrow24: ImageVector
    get() {
        if (icon != null) {
            // The !! is needed because a mutable top-level var is not smart-cast by the null
            // check.
            return icon!!
        }

        icon = ImageVector.Builder(
            name = "RightLongArrow24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f
            ) {
                // Each Relative call offsets from the current point. For example, (15.284, 8.589)
                // + (.07, .057) lands at (15.354, 8.646). Editing one offset shifts every later
                // relative point until an absolute lineTo re-anchors the pen.
                moveTo(15.284f, 8.589f)
                lineToRelative(.07f, .057f)
                lineToRelative(3.5f, 3.5f)
                // These radius-0.5 arcs, with largeArc false and sweep true, round the head's tip
                // and corners.
                arcToRelative(.5f, .5f, 0f, false, true, .057f, .638f)
                lineToRelative(-.057f, .07f)
                lineToRelative(-3.5f, 3.5f)
                arcToRelative(.5f, .5f, 0f, false, true, -.765f, -.638f)
                lineToRelative(.057f, -.07f)
                // The absolute points fix the shaft's lower edge at y 13, from x 17.293 back to
                // 5.5. The arc below it rounds the shaft's left end.
                lineTo(17.293f, 13f)
                lineTo(5.5f, 13f)
                arcToRelative(.5f, .5f, 0f, false, true, -.09f, -.992f)
                lineTo(5.5f, 12f)
                // Starting from (5.5, 12), the offset (11.793, -.001) reaches (17.293, 11.999),
                // which is the shaft's right end on its upper edge.
                lineToRelative(11.793f, -.001f)
                lineToRelative(-2.647f, -2.645f)
                arcToRelative(.5f, .5f, 0f, false, true, -.057f, -.638f)
                lineToRelative(.057f, -.07f)
                // This arc ends at (15.284, 8.589), the moveTo point, so close() adds no visible
                // segment.
                arcToRelative(.5f, .5f, 0f, false, true, .638f, -.057f)
                close()
            }
        }.build()

        return icon!!
    }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewRightLongArrow24() {}

private fun previewHelper() {}
