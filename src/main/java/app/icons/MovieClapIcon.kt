/*
 * Builds and caches a 24 by 24 vector image from two filled paths: a small rounded triangle drawn
 * with the non-zero rule, then an outline whose inner subpaths become holes under the even-odd
 * rule. As in the other icon files, the getter returns the file-private cached value and runs the
 * builder only while it is null, and the builder stores the result before returning.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access, then reused.
private var icon: ImageVector? = null

fun ResourceHolder.getMovieClapIcon(): ImageVector {
    return icon ?: init()
}

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewMovieClapIcon() = Unit

private fun previewContent() = Unit

private fun init(): ImageVector {
    val image = ImageVector.Builder(
        name = "MovieClap24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Rounded triangle with its left edge on x = 11 from y ≈ 13.6 to 17.4 and its tip near
            // (14.5, 15.5). It sits inside the area the second path leaves empty below y = 12, so
            // it shows as a solid shape within that opening.
            moveTo(11.757f, 13.571f)
            curveTo(11.603f, 13.479f, 11.41f, 13.476f, 11.254f, 13.565f)
            curveTo(11.097f, 13.654f, 11.0f, 13.82f, 11.0f, 14.0f)
            verticalLineTo(17.0f)
            curveTo(11.0f, 17.18f, 11.097f, 17.346f, 11.254f, 17.435f)
            curveTo(11.41f, 17.524f, 11.603f, 17.521f, 11.757f, 17.429f)
            lineTo(14.257f, 15.929f)
            curveTo(14.408f, 15.838f, 14.5f, 15.676f, 14.5f, 15.5f)
            curveTo(14.5f, 15.324f, 14.408f, 15.162f, 14.257f, 15.071f)
            lineTo(11.757f, 13.571f)
            close()
        }
        // EvenOdd: the later subpaths sit inside the first, so the areas they enclose are crossed
        // twice and left unfilled.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Outer outline: a slanted bar runs from about (2.8, 7.4) up to (19.9, 4.4). Its lower
            // edge meets the top of a body spanning x 3 to 21 and y 8 to 21, with bottom corners
            // of radius 2.5.
            moveTo(16.777f, 1.54f)
            curveTo(18.193f, 1.186f, 19.609f, 2.115f, 19.849f, 3.555f)
            lineTo(19.993f, 4.418f)
            curveTo(20.036f, 4.675f, 19.874f, 4.922f, 19.621f, 4.985f)
            lineTo(7.562f, 8.0f)
            horizontalLineTo(20.5f)
            curveTo(20.776f, 8.0f, 21.0f, 8.224f, 21.0f, 8.5f)
            verticalLineTo(18.5f)
            curveTo(21.0f, 19.881f, 19.881f, 21.0f, 18.5f, 21.0f)
            horizontalLineTo(5.5f)
            curveTo(4.119f, 21.0f, 3.0f, 19.881f, 3.0f, 18.5f)
            verticalLineTo(8.541f)
            lineTo(2.81f, 7.403f)
            curveTo(2.596f, 6.118f, 3.406f, 4.883f, 4.67f, 4.567f)
            lineTo(16.777f, 1.54f)
            close()
            // Three cutouts in the slanted bar, which leave it as alternating filled and empty
            // stripes.
            moveTo(18.863f, 3.719f)
            curveTo(18.719f, 2.855f, 17.869f, 2.298f, 17.02f, 2.51f)
            lineTo(13.164f, 3.474f)
            lineTo(15.336f, 5.026f)
            lineTo(18.931f, 4.127f)
            lineTo(18.863f, 3.719f)
            close()
            moveTo(14.077f, 5.34f)
            lineTo(11.905f, 3.789f)
            lineTo(8.423f, 4.66f)
            lineTo(10.595f, 6.211f)
            lineTo(14.077f, 5.34f)
            close()
            moveTo(4.913f, 5.537f)
            lineTo(7.164f, 4.974f)
            lineTo(9.336f, 6.526f)
            lineTo(3.904f, 7.884f)
            lineTo(3.797f, 7.239f)
            curveTo(3.668f, 6.468f, 4.154f, 5.727f, 4.913f, 5.537f)
            close()
            // Hole spanning x 4 to 20 and y 12 to 20, with bottom corners of radius 1.5, so below
            // y = 12 the body shows only as a frame one unit wide.
            moveTo(4.0f, 12.0f)
            verticalLineTo(18.5f)
            curveTo(4.0f, 19.328f, 4.672f, 20.0f, 5.5f, 20.0f)
            horizontalLineTo(18.5f)
            curveTo(19.328f, 20.0f, 20.0f, 19.328f, 20.0f, 18.5f)
            verticalLineTo(12.0f)
            horizontalLineTo(4.0f)
            close()
            // Three holes across the strip y = 9 to 11. Each slanted end shifts about 1.67 in x
            // over its 2 units of height, leaving slanted filled bands between the holes.
            moveTo(14.833f, 11.0f)
            horizontalLineTo(20.0f)
            verticalLineTo(9.0f)
            horizontalLineTo(16.5f)
            lineTo(14.833f, 11.0f)
            close()
            moveTo(15.0f, 9.0f)
            horizontalLineTo(10.5f)
            lineTo(8.833f, 11.0f)
            horizontalLineTo(13.333f)
            lineTo(15.0f, 9.0f)
            close()
            moveTo(4.0f, 9.0f)
            horizontalLineTo(9.0f)
            lineTo(7.333f, 11.0f)
            horizontalLineTo(4.0f)
            verticalLineTo(9.0f)
            close()
        }
    }.build()
    icon = image
    return image
}
