/*
 * Builds a 24 by 24 dp vector image as a read-only extension property on ResourceHolder and keeps
 * it in a file-level variable, so the path data is assembled only once. On the first read the
 * getter runs ImageVector.Builder with seven black-filled paths in a 24-unit viewport and stores
 * the result. That read and every later one return the stored instance. Because the cache is one
 * top-level variable rather than per-receiver state, every ResourceHolder gets the same
 * ImageVector object.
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

/**
 * Null until the property is first read. After that the getter only reads it and never clears it.
 */
private var addressDetails24Cache: ImageVector? = null

/**
 * The getter never touches its receiver, so the result is the same whichever ResourceHolder it is
 * read from.
 */
public val ResourceHolder.AddressDetails24: ImageVector
    get() {
        // This null check is the only thing that decides whether the seven paths below are built.
        // Once it fails, the builder code is skipped for the rest of the process.
        if (addressDetails24Cache == null) {
            // The viewport matches the default size, so one path unit is one dp at default size.
            // For example, the point (17, 4) lands 17 dp from the left and 4 dp from the top.
            addressDetails24Cache = ImageVector.Builder(
                name = "AddressDetails24",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Draws a ring from two circles centred on (17, 7), an outer one of radius 3 and
                // an inner one of radius 2. EvenOdd leaves the area covered by both contours
                // unpainted, so only the 1-unit band between the circles is filled.
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineMiter = 4f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Each circle is four cubic quarter-arcs with control points offset by about
                    // 0.552 of the radius along the tangent. For radius 3 the offset is 1.657,
                    // giving 15.343 = 17 - 1.657. For radius 2 it is 1.105, giving 15.895 in the
                    // inner contour below.
                    moveTo(17f, 4f)
                    curveTo(15.343f, 4f, 14f, 5.343f, 14f, 7f)
                    curveTo(14f, 8.657f, 15.343f, 10f, 17f, 10f)
                    curveTo(18.657f, 10f, 20f, 8.657f, 20f, 7f)
                    curveTo(20f, 5.343f, 18.657f, 4f, 17f, 4f)
                    close()
                    moveTo(15f, 7f)
                    curveTo(15f, 5.895f, 15.895f, 5f, 17f, 5f)
                    curveTo(18.105f, 5f, 19f, 5.895f, 19f, 7f)
                    curveTo(19f, 8.105f, 18.105f, 9f, 17f, 9f)
                    curveTo(15.895f, 9f, 15f, 8.105f, 15f, 7f)
                    close()
                }
                // Draws a teardrop outline around the ring. An outer contour spans x 12 to 22 and
                // y 2 to 14.5, and an inner one spans x 13 to 21 and y 3 to about 13.8. EvenOdd
                // cuts the inner area out, leaving a band about 1 unit wide at the top and sides.
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineMiter = 4f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Starts at the bottom point (17, 14.5) and climbs the left side through (12,
                    // 6.864) to the top at (17, 2). It then comes down the right side and ends at
                    // the same point. The tiny line steps near the start and end keep both sides
                    // meeting at that point.
                    moveTo(17f, 14.5f)
                    curveTo(16.668f, 14.874f, 16.668f, 14.874f, 16.668f, 14.873f)
                    lineTo(16.666f, 14.872f)
                    lineTo(16.663f, 14.87f)
                    lineTo(16.652f, 14.86f)
                    lineTo(16.612f, 14.823f)
                    curveTo(16.577f, 14.791f, 16.527f, 14.744f, 16.463f, 14.684f)
                    curveTo(16.336f, 14.564f, 16.155f, 14.389f, 15.939f, 14.168f)
                    curveTo(15.508f, 13.726f, 14.932f, 13.098f, 14.354f, 12.351f)
                    curveTo(13.22f, 10.884f, 12f, 8.86f, 12f, 6.864f)
                    curveTo(12f, 4.163f, 14.253f, 2f, 17f, 2f)
                    curveTo(19.747f, 2f, 22f, 4.163f, 22f, 6.864f)
                    curveTo(22f, 8.86f, 20.78f, 10.884f, 19.646f, 12.351f)
                    curveTo(19.068f, 13.098f, 18.492f, 13.726f, 18.061f, 14.168f)
                    curveTo(17.845f, 14.389f, 17.664f, 14.564f, 17.537f, 14.684f)
                    curveTo(17.473f, 14.744f, 17.423f, 14.791f, 17.388f, 14.823f)
                    lineTo(17.348f, 14.86f)
                    lineTo(17.337f, 14.87f)
                    lineTo(17.333f, 14.873f)
                    curveTo(17.333f, 14.873f, 17.332f, 14.874f, 17f, 14.5f)
                    close()
                    // The inner contour starts at (17, 3), widens to x 13 and x 21 at y 6.864, and
                    // narrows to (17, 13.814). That is about 0.7 units above the outer point, so
                    // the bottom of the band is thicker than the sides.
                    moveTo(17f, 3f)
                    curveTo(14.776f, 3f, 13f, 4.744f, 13f, 6.864f)
                    curveTo(13f, 8.504f, 14.03f, 10.298f, 15.146f, 11.74f)
                    curveTo(15.693f, 12.448f, 16.242f, 13.047f, 16.654f, 13.469f)
                    curveTo(16.785f, 13.602f, 16.902f, 13.718f, 17f, 13.814f)
                    curveTo(17.098f, 13.718f, 17.215f, 13.602f, 17.346f, 13.469f)
                    curveTo(17.758f, 13.047f, 18.307f, 12.448f, 18.854f, 11.74f)
                    curveTo(19.97f, 10.298f, 21f, 8.504f, 21f, 6.864f)
                    curveTo(21f, 4.744f, 19.224f, 3f, 17f, 3f)
                    close()
                }
                // Fills a small rounded cap below the teardrop's bottom point. It runs from
                // (16.668, 14.873) to (17.333, 14.873), with its curve pulled down by control
                // points at y 15.042. This single contour has no hole, so NonZero is enough.
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineMiter = 4f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(17f, 14.5f)
                    lineTo(17.333f, 14.873f)
                    curveTo(17.143f, 15.042f, 16.857f, 15.042f, 16.668f, 14.873f)
                    lineTo(17f, 14.5f)
                    close()
                }
                // Draws a 1-unit-wide frame around x 2 to 21 and y 4 to 20 as one closed contour
                // that traces the inner edge one way and the outer edge back. Corners are rounded
                // at radius 1.5 outside and 0.5 inside. The top edge stops at x 11 and the right
                // edge starts at y 14, both with half-round ends. This leaves the top-right corner
                // open where the ring and teardrop sit.
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineMiter = 4f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Begins at the inner top-left corner. The curve pair after the first
                    // horizontal run is the half-round end at x 11 that turns back onto the outer
                    // edge.
                    moveTo(3f, 5.5f)
                    curveTo(3f, 5.224f, 3.224f, 5f, 3.5f, 5f)
                    horizontalLineTo(10.5f)
                    curveTo(10.776f, 5f, 11f, 4.776f, 11f, 4.5f)
                    curveTo(11f, 4.224f, 10.776f, 4f, 10.5f, 4f)
                    horizontalLineTo(3.5f)
                    curveTo(2.672f, 4f, 2f, 4.672f, 2f, 5.5f)
                    verticalLineTo(18.5f)
                    curveTo(2f, 19.328f, 2.672f, 20f, 3.5f, 20f)
                    horizontalLineTo(19.5f)
                    curveTo(20.328f, 20f, 21f, 19.328f, 21f, 18.5f)
                    verticalLineTo(14.5f)
                    curveTo(21f, 14.224f, 20.776f, 14f, 20.5f, 14f)
                    curveTo(20.224f, 14f, 20f, 14.224f, 20f, 14.5f)
                    verticalLineTo(18.5f)
                    curveTo(20f, 18.776f, 19.776f, 19f, 19.5f, 19f)
                    horizontalLineTo(3.5f)
                    curveTo(3.224f, 19f, 3f, 18.776f, 3f, 18.5f)
                    verticalLineTo(5.5f)
                    close()
                }
                // Draws the first of three horizontal bars, each 1 unit tall with half-round ends
                // of radius 0.5. This one runs from x 4 to 9 between y 10 and 11.
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineMiter = 4f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(4.5f, 10f)
                    curveTo(4.224f, 10f, 4f, 10.224f, 4f, 10.5f)
                    curveTo(4f, 10.776f, 4.224f, 11f, 4.5f, 11f)
                    horizontalLineTo(8.5f)
                    curveTo(8.776f, 11f, 9f, 10.776f, 9f, 10.5f)
                    curveTo(9f, 10.224f, 8.776f, 10f, 8.5f, 10f)
                    horizontalLineTo(4.5f)
                    close()
                }
                // Draws the second bar, from x 4 to 11 between y 13 and 14, so it is 2 units
                // longer than the first.
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineMiter = 4f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(4f, 13.5f)
                    curveTo(4f, 13.224f, 4.224f, 13f, 4.5f, 13f)
                    horizontalLineTo(10.5f)
                    curveTo(10.776f, 13f, 11f, 13.224f, 11f, 13.5f)
                    curveTo(11f, 13.776f, 10.776f, 14f, 10.5f, 14f)
                    horizontalLineTo(4.5f)
                    curveTo(4.224f, 14f, 4f, 13.776f, 4f, 13.5f)
                    close()
                }
                // Draws the third bar, from x 4 to 13 between y 16 and 17, the longest of the
                // three.
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineMiter = 4f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(4.5f, 16f)
                    curveTo(4.224f, 16f, 4f, 16.224f, 4f, 16.5f)
                    curveTo(4f, 16.776f, 4.224f, 17f, 4.5f, 17f)
                    horizontalLineTo(12.5f)
                    curveTo(12.776f, 17f, 13f, 16.776f, 13f, 16.5f)
                    curveTo(13f, 16.224f, 12.776f, 16f, 12.5f, 16f)
                    horizontalLineTo(4.5f)
                    close()
                }
            }.build()
        }
        // The not-null assertion holds because the branch above stores a non-null build result
        // whenever the cache was null.
        return addressDetails24Cache!!
    }

private fun AddressDetails24ResourceHolderPreview() {
}

@Suppress("UnusedReceiverParameter")
public fun ResourceHolder.previewAddressDetails24() {
}
