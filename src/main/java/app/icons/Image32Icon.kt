/*
 * Builds a 32×32 black picture icon on first read: a rounded frame around two peaks and a sun. It
 * caches the icon in this file's private cachedIcon for later reads. The picture is made of holes.
 * The frame is one clockwise outline, and the sky and two hill regions run the opposite way inside
 * it. Under NonZero those regions cancel to empty, and the 1-unit gaps between them remain as
 * filled lines. The sun ring fills inside the sky by its own winding.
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

private var cachedIcon: ImageVector? = null

val ResourceHolder.Image32: ImageVector
    get() {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
            name = "Image32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is the sky hole. It starts on the right inner edge at x 28, goes up and
                // round the top with radius-1.5 corners, then down the left edge to the ridge. It
                // sits 1 unit inside the frame's x 3–29, y 6–26, which sets the frame's thickness.
                moveTo(28f, 21.293f)
                lineTo(28f, 8.5f)
                arcTo(
                    horizontalEllipseRadius = 1.5f,
                    verticalEllipseRadius = 1.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    x1 = 26.5f,
                    y1 = 7f,
                )
                horizontalLineToRelative(-21f)
                arcTo(
                    horizontalEllipseRadius = 1.5f,
                    verticalEllipseRadius = 1.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    x1 = 4f,
                    y1 = 8.5f,
                )
                verticalLineToRelative(11.793f)
                // The ridge climbs at 45 degrees to a peak near x 12.5, falls to x 18.5, climbs to
                // a lower peak near x 21.5, then falls to the right edge. Each tip is rounded by a
                // radius-0.502 arc across a 0.708 chord.
                lineToRelative(8.146f, -8.147f)
                arcToRelative(
                    a = 0.502f,
                    b = 0.502f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0.708f,
                    dy1 = 0f,
                )
                lineToRelative(5.646f, 5.647f)
                lineToRelative(2.646f, -2.647f)
                arcToRelative(
                    a = 0.502f,
                    b = 0.502f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0.708f,
                    dy1 = 0f,
                )
                lineTo(28f, 21.293f)
                close()
                // This is the right hill hole, under the lower peak. At x 28 it starts at y
                // 22.707, while the ridge ends at 21.293. On a 45-degree line that 1.414 vertical
                // gap is 1 unit measured across the line, matching the frame's thickness.
                moveTo(28f, 22.707f)
                lineToRelative(-6.5f, -6.5f)
                lineToRelative(-2.293f, 2.293f)
                lineToRelative(6.5f, 6.5f)
                horizontalLineToRelative(0.793f)
                arcToRelative(
                    a = 1.5f,
                    b = 1.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = 1.5f,
                    dy1 = -1.5f,
                )
                verticalLineToRelative(-0.793f)
                close()
                // This is the left hill hole, under the higher peak. Along the bottom it stops at
                // x 24.293, 1.414 short of the right hill's 25.707, which leaves a 1-unit line
                // between the two hills.
                moveTo(4f, 21.707f)
                lineTo(4f, 23.5f)
                arcTo(
                    horizontalEllipseRadius = 1.5f,
                    verticalEllipseRadius = 1.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    x1 = 5.5f,
                    y1 = 25f,
                )
                horizontalLineToRelative(18.793f)
                lineTo(12.5f, 13.207f)
                lineToRelative(-8.5f, 8.5f)
                close()
                // This is the frame: a rounded rectangle, x 3–29 and y 6–26, with radius-2.5
                // corners. It runs clockwise on screen, the reverse of the three holes. It starts
                // at (3, 21.5) and closes with a 2-unit step back up to that point.
                moveTo(3f, 21.5f)
                verticalLineToRelative(-13f)
                arcTo(
                    horizontalEllipseRadius = 2.5f,
                    verticalEllipseRadius = 2.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 5.5f,
                    y1 = 6f,
                )
                horizontalLineToRelative(21f)
                arcTo(
                    horizontalEllipseRadius = 2.5f,
                    verticalEllipseRadius = 2.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 29f,
                    y1 = 8.5f,
                )
                verticalLineToRelative(15f)
                arcToRelative(
                    a = 2.5f,
                    b = 2.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -2.5f,
                    dy1 = 2.5f,
                )
                horizontalLineToRelative(-21f)
                arcTo(
                    horizontalEllipseRadius = 2.5f,
                    verticalEllipseRadius = 2.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 3f,
                    y1 = 23.5f,
                )
                verticalLineToRelative(-2f)
                close()
                // An SVG-style arc whose endpoints coincide draws nothing, so each sun circle is
                // made of two arcs. This radius-1 circle centred at (21, 11) sweeps opposite to
                // the radius-2 circle below, so NonZero fills only the ring between them.
                moveTo(21f, 10f)
                arcToRelative(
                    a = 1f,
                    b = 1f,
                    theta = 0f,
                    isMoreThanHalf = true,
                    isPositiveArc = false,
                    dx1 = 0f,
                    dy1 = 2f,
                )
                arcToRelative(
                    a = 1f,
                    b = 1f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = 0f,
                    dy1 = -2f,
                )
                close()
                moveTo(21f, 9f)
                arcToRelative(
                    a = 2f,
                    b = 2f,
                    theta = 0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    dx1 = 0.001f,
                    dy1 = 3.999f,
                )
                arcTo(
                    horizontalEllipseRadius = 2f,
                    verticalEllipseRadius = 2f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 21f,
                    y1 = 9f,
                )
                close()
            }
        }.build().also {
            // The icon is saved so that later reads return this instance instead of rebuilding it.
            cachedIcon = it
        }
    }
