/*
 * Builds a 32 by 32 glyph of three stacked dots as a Compose ImageVector the first time
 * ResourceHolder.MoreVertical32 is read, then returns that same object on every later read. All
 * three dots share one black path with no stroke.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read. It is private to this file, and the getter fills it once for all
 * ResourceHolder receivers.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.MoreVertical32: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!

        cachedIcon = ImageVector.Builder(
            name = "MoreVertical32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                // Each dot is a circle of radius 2 made from four cubic quarter arcs. The control
                // offset 1.1046 is 2 times the usual 0.5523 circle constant. This first dot is
                // centred at 16, 9.
                moveTo(16f, 7f)
                curveTo(17.1046f, 7f, 18f, 7.8954f, 18f, 9f)
                curveTo(18f, 10.1046f, 17.1046f, 11f, 16f, 11f)
                curveTo(14.8954f, 11f, 14f, 10.1046f, 14f, 9f)
                curveTo(14f, 7.8954f, 14.8954f, 7f, 16f, 7f)
                close()
                // The middle dot is centred at 16, 16, which is the centre of the 32 unit
                // viewport, and sits 7 units below the first.
                moveTo(16f, 14f)
                curveTo(17.1046f, 14f, 18f, 14.8954f, 18f, 16f)
                curveTo(18f, 17.1046f, 17.1046f, 18f, 16f, 18f)
                curveTo(14.8954f, 18f, 14f, 17.1046f, 14f, 16f)
                curveTo(14f, 14.8954f, 14.8954f, 14f, 16f, 14f)
                close()
                // The last dot is centred at 16, 23, another 7 units down, so the three dots are
                // placed symmetrically about the middle.
                moveTo(16f, 21f)
                curveTo(17.1046f, 21f, 18f, 21.8954f, 18f, 23f)
                curveTo(18f, 24.1046f, 17.1046f, 25f, 16f, 25f)
                curveTo(14.8954f, 25f, 14f, 24.1046f, 14f, 23f)
                curveTo(14f, 21.8954f, 14.8954f, 21f, 16f, 21f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
