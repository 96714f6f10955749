/*
 * Builds the OnDelivery32 vector on first read of this ResourceHolder extension property and keeps
 * it in the file-private cachedIcon for later reads. One black path holds ten subpaths filled with
 * the even-odd rule, so a point is painted only when an odd number of subpaths enclose it. The
 * first subpath draws the outer silhouette, the next five cut holes inside it, and the last four
 * form two rings from pairs of nested circles.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.OnDelivery32: ImageVector
    get() {
        cachedIcon?.let {
            return it
        }
        return ImageVector.Builder(
            name = "OnDelivery32",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Under even-odd, the winding direction of each subpath does not matter; only how many
            // contours enclose a point counts.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer silhouette: a box spanning x 6 to 27 and y 12 to 27 with rounded corners,
                // and a tab whose diagonal edges meet in a rounded peak near (17, 5). On the left,
                // an arc of radius 4 about (12, 13) runs from (8.126, 12) up to (12, 9).
                moveTo(18.105f, 5.354f)
                lineTo(23.983f, 11.231f)
                curveTo(24.201f, 11.45f, 24.338f, 11.718f, 24.394f, 12.0f)
                lineTo(25.5f, 12.0f)
                curveTo(25.776f, 12.0f, 26.0f, 12.224f, 26.0f, 12.5f)
                verticalLineTo(14.5f)
                curveTo(26.607f, 14.956f, 27.0f, 15.682f, 27.0f, 16.5f)
                verticalLineTo(24.5f)
                curveTo(27.0f, 25.881f, 25.881f, 27.0f, 24.5f, 27.0f)
                horizontalLineTo(8.5f)
                curveTo(7.119f, 27.0f, 6.0f, 25.881f, 6.0f, 24.5f)
                verticalLineTo(13.5f)
                curveTo(6.0f, 12.672f, 6.672f, 12.0f, 7.5f, 12.0f)
                lineTo(8.126f, 11.999f)
                curveTo(8.571f, 10.274f, 10.136f, 9.0f, 12.0f, 9.0f)
                curveTo(12.109f, 9.0f, 12.217f, 9.004f, 12.323f, 9.013f)
                lineTo(15.984f, 5.354f)
                curveTo(16.57f, 4.768f, 17.52f, 4.768f, 18.105f, 5.354f)
                close()

                // Cuts the box interior, x 7 to 26 and y 15 to 26, leaving a one-unit frame. It
                // also cuts the region under a half circle of radius 3 about (12, 13), running
                // from (15, 13) over (12, 10) to (9, 13).
                moveTo(15f, 13f)
                curveTo(15.0f, 11.343f, 13.657f, 10.0f, 12.0f, 10.0f)
                curveTo(10.343f, 10.0f, 9.0f, 11.343f, 9.0f, 13.0f)
                verticalLineTo(14.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(7.5f)
                curveTo(7.324f, 15.0f, 7.156f, 14.97f, 6.999f, 14.915f)
                lineTo(7.0f, 24.5f)
                curveTo(7.0f, 25.329f, 7.672f, 26.0f, 8.5f, 26.0f)
                horizontalLineTo(24.5f)
                curveTo(25.328f, 26.0f, 26.0f, 25.329f, 26.0f, 24.5f)
                verticalLineTo(16.5f)
                curveTo(26.0f, 15.672f, 25.328f, 15.0f, 24.5f, 15.0f)
                lineTo(15f, 15f)
                lineTo(9.0f, 15.0f)
                lineTo(9.0f, 14.0f)
                horizontalLineTo(15f)
                verticalLineTo(13f)
                close()

                // A small rounded notch at x 7 to 8.126, y 13 to 14. It lies inside the silhouette
                // only, so it is enclosed twice and shows as a hole. The next three subpaths cut
                // holes in the same way.
                moveTo(7.5f, 13f)
                horizontalLineTo(8.0f)
                curveTo(8.0f, 13.345f, 8.044f, 13.68f, 8.126f, 14.0f)
                lineTo(7.5f, 14.0f)
                curveTo(7.224f, 14.0f, 7.0f, 13.776f, 7.0f, 13.5f)
                curveTo(7.0f, 13.224f, 7.224f, 13.0f, 7.5f, 13.0f)
                close()

                moveTo(25f, 13f)
                lineTo(24.246f, 13.0f)
                curveTo(24.178f, 13.127f, 24.09f, 13.246f, 23.983f, 13.353f)
                lineTo(23.336f, 13.999f)
                lineTo(25.0f, 14.0f)
                verticalLineTo(13f)
                close()

                moveTo(15.999f, 12.436f)
                lineTo(19.887f, 8.55f)
                lineTo(23.276f, 11.939f)
                curveTo(23.472f, 12.134f, 23.472f, 12.45f, 23.276f, 12.646f)
                lineTo(21.921f, 13.999f)
                lineTo(15.874f, 14.0f)
                curveTo(15.956f, 13.68f, 16.0f, 13.345f, 16.0f, 13.0f)
                lineTo(15.999f, 12.436f)
                close()

                moveTo(16.691f, 6.061f)
                lineTo(13.472f, 9.28f)
                curveTo(14.082f, 9.521f, 14.618f, 9.908f, 15.038f, 10.399f)
                lineTo(18.387f, 7.049f)
                lineTo(17.398f, 6.061f)
                curveTo(17.203f, 5.865f, 16.886f, 5.865f, 16.691f, 6.061f)
                close()

                // A circle of radius 1.5 about (23.5, 20.5) inside the box hole is enclosed three
                // times, so it is painted. The radius 0.5 circle that follows makes four and
                // reopens the centre, leaving a ring.
                moveTo(25f, 20.5f)
                curveTo(25.0f, 19.672f, 24.328f, 19.0f, 23.5f, 19.0f)
                curveTo(22.672f, 19.0f, 22.0f, 19.672f, 22.0f, 20.5f)
                curveTo(22.0f, 21.329f, 22.672f, 22.0f, 23.5f, 22.0f)
                curveTo(24.328f, 22.0f, 25.0f, 21.329f, 25.0f, 20.5f)
                close()

                moveTo(23.5f, 20f)
                curveTo(23.224f, 20.0f, 23.0f, 20.224f, 23.0f, 20.5f)
                curveTo(23.0f, 20.776f, 23.224f, 21.0f, 23.5f, 21.0f)
                curveTo(23.776f, 21.0f, 24.0f, 20.776f, 24.0f, 20.5f)
                curveTo(24.0f, 20.224f, 23.776f, 20.0f, 23.5f, 20.0f)
                close()

                // A circle of radius 2.5 about (7.5, 7.5) sits outside the silhouette, so it is
                // enclosed once and filled. The radius 1.5 circle after it hollows it into a
                // one-unit ring.
                moveTo(7.5f, 5f)
                curveTo(8.881f, 5.0f, 10.0f, 6.119f, 10.0f, 7.5f)
                curveTo(10.0f, 8.881f, 8.881f, 10.0f, 7.5f, 10.0f)
                curveTo(6.119f, 10.0f, 5.0f, 8.881f, 5.0f, 7.5f)
                curveTo(5.0f, 6.119f, 6.119f, 5.0f, 7.5f, 5.0f)
                close()

                moveTo(6f, 7.5f)
                curveTo(6.0f, 6.672f, 6.672f, 6.0f, 7.5f, 6.0f)
                curveTo(8.328f, 6.0f, 9.0f, 6.672f, 9.0f, 7.5f)
                curveTo(9.0f, 8.329f, 8.328f, 9.0f, 7.5f, 9.0f)
                curveTo(6.672f, 9.0f, 6.0f, 8.329f, 6.0f, 7.5f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

private var cachedIcon: ImageVector? = null
