/*
 * Builds a 24 by 24 vector icon of a ring around two stacked upward chevrons the first time it is
 * read, and returns that same ImageVector on every later read. The getter checks a file-private
 * cache and, if the cache is empty, fills it through ImageVector.Builder with one black path
 * before returning it. The receiver is never read, so every ResourceHolder gets the same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ScrollUpCircle24: ImageVector
    get() {
        // Once the icon has been built, it is returned without running the path data again.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "ScrollUpCircle24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Every shape is a subpath of this one filled path, and NonZero winding uses each
            // subpath's drawing direction to decide which areas become holes.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The inner circle has radius 9 around (12,12) and is drawn top, left, bottom,
                // right. Each quarter's control offset is 9 × 0.5523 ≈ 4.9706, so 12 − 4.9706 =
                // 7.0294.
                moveTo(12.0f, 3.0f)
                curveTo(7.0294f, 3.0f, 3.0f, 7.0294f, 3.0f, 12.0f)
                curveTo(3.0f, 16.9706f, 7.0294f, 21.0f, 12.0f, 21.0f)
                curveTo(16.9706f, 21.0f, 21.0f, 16.9706f, 21.0f, 12.0f)
                curveTo(21.0f, 7.0294f, 16.9706f, 3.0f, 12.0f, 3.0f)
                close()
                // The outer circle has radius 10 and is drawn in the opposite direction. Inside
                // radius 9 the two windings cancel, so only a 1-unit ring is filled.
                moveTo(12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.4772f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.4772f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.4772f, 6.4772f, 2.0f, 12.0f, 2.0f)
                close()
                // The upper chevron has its apex near y 7.65, and its arms end in half-circle caps
                // of radius 0.5 centred at (8.5,11.5) and (15.5,11.5). It lies where the ring
                // windings cancel, so it is filled whichever way it is drawn.
                moveTo(15.1464f, 11.8536f)
                lineTo(12.0f, 8.7071f)
                lineTo(8.8536f, 11.8536f)
                curveTo(8.6583f, 12.0488f, 8.3417f, 12.0488f, 8.1464f, 11.8536f)
                curveTo(7.9512f, 11.6583f, 7.9512f, 11.3417f, 8.1464f, 11.1464f)
                lineTo(11.6464f, 7.6464f)
                curveTo(11.8417f, 7.4512f, 12.1583f, 7.4512f, 12.3536f, 7.6464f)
                lineTo(15.8536f, 11.1464f)
                curveTo(16.0488f, 11.3417f, 16.0488f, 11.6583f, 15.8536f, 11.8536f)
                curveTo(15.6583f, 12.0488f, 15.3417f, 12.0488f, 15.1464f, 11.8536f)
                close()
                // The lower chevron is the same outline moved down by 4 units.
                moveTo(12.0f, 12.7071f)
                lineTo(8.8536f, 15.8536f)
                curveTo(8.6583f, 16.0488f, 8.3417f, 16.0488f, 8.1464f, 15.8536f)
                curveTo(7.9512f, 15.6583f, 7.9512f, 15.3417f, 8.1464f, 15.1464f)
                lineTo(11.6464f, 11.6464f)
                curveTo(11.8417f, 11.4512f, 12.1583f, 11.4512f, 12.3536f, 11.6464f)
                lineTo(15.8536f, 15.1464f)
                curveTo(16.0488f, 15.3417f, 16.0488f, 15.6583f, 15.8536f, 15.8536f)
                curveTo(15.6583f, 16.0488f, 15.3417f, 16.0488f, 15.1464f, 15.8536f)
                lineTo(12.0f, 12.7071f)
                close()
            }
        }.build()

        return cachedIcon!!
    }

/**
 * Holds the built icon and stays null until the getter first runs.
 */
@Suppress("ObjectPropertyName")
private var cachedIcon: ImageVector? = null

@Suppress("FunctionName")
private fun ScrollUpCircle24Preview() {
}
