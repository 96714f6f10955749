/*
 * Builds a 20 by 20 heart outline as a Compose ImageVector on the first read of
 * ResourceHolder.Heart20, then returns that same object on every later read. The getter never uses
 * its receiver, so all ResourceHolder instances share the one vector held in cachedIcon.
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
 * Null until the first read. Being private at top level, it is visible only in this file, so it
 * does not clash with the caches of the same name in the other icon files.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Heart20: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!

        // The viewport and the default size are equal, so one path unit draws as one dp at 20 dp.
        cachedIcon = ImageVector.Builder(
            name = "Heart20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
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
                // The inner contour runs bottom, right lobe, centre notch, left lobe, back to
                // bottom. It winds opposite to the outer contour, so the default nonzero fill
                // leaves it empty.
                moveTo(10.1925f, 15.9702f)
                lineTo(15.8494f, 10.3133f)
                curveTo(17.021f, 9.1417f, 17.021f, 7.2423f, 15.8494f, 6.0707f)
                curveTo(14.6778f, 4.8991f, 12.7783f, 4.8991f, 11.6068f, 6.0707f)
                lineTo(10.1925f, 7.4849f)
                lineTo(8.7783f, 6.0707f)
                curveTo(7.6068f, 4.8991f, 5.7073f, 4.8991f, 4.5357f, 6.0707f)
                curveTo(3.3641f, 7.2423f, 3.3641f, 9.1417f, 4.5357f, 10.3133f)
                lineTo(10.1925f, 15.9702f)
                close()
                // The outer contour's tip at y 17.3844 lies 1.4142 below the inner tip at 15.9702,
                // along 45 degree edges, so the outline is 1 unit thick.
                moveTo(10.8997f, 5.3636f)
                curveTo(12.4618f, 3.8015f, 14.9944f, 3.8015f, 16.5565f, 5.3636f)
                curveTo(18.1186f, 6.9257f, 18.1186f, 9.4583f, 16.5565f, 11.0204f)
                lineTo(10.1925f, 17.3844f)
                lineTo(3.8286f, 11.0204f)
                curveTo(2.2665f, 9.4583f, 2.2665f, 6.9257f, 3.8286f, 5.3636f)
                curveTo(5.3907f, 3.8015f, 7.9233f, 3.8015f, 9.4854f, 5.3636f)
                lineTo(10.1925f, 6.0707f)
                lineTo(10.8997f, 5.3636f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
