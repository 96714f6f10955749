/*
 * Builds and caches, on the first read, a 24 by 24 dp image made of one black path with five
 * filled subpaths: a folded-corner mark, a short bottom bar, a vertical stem, a downward chevron
 * arrowhead, and a page outline with a cut corner. Each subpath is itself a closed band about one
 * unit wide, so no shape depends on another to cut a hole. The page outline leaves its bottom edge
 * open between x 8.5 and 16.5, and the arrowhead, which spans about x 9.15 to 15.85, sits in that
 * gap.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * The ResourceHolder receiver is unused, so the cache is shared by all holders.
 */
public val ResourceHolder.DownloadFile24: ImageVector
    get() {
        // On a cache hit, the vector built earlier is returned.
        if (_DownloadFile24 != null) {
            return _DownloadFile24!!
        }
        _DownloadFile24 = Builder(name = "DownloadFile24", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // The fill is nonzero. The stem and the arrowhead are both traced clockwise on screen
            // and overlap between y 18.293 and 18.5. That overlap has winding 2 and stays filled
            // instead of cancelling out.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                // This is an L-shaped band: x 13 to 14 running down to y 8, then y 8 to 9 running
                // across to x 18.5. Its free ends are rounded with radius 0.5, for example from 13
                // to 14 across the top at y 3.5.
                moveTo(13.5f, 3.5f)
                curveTo(13.7455f, 3.5f, 13.9496f, 3.6769f, 13.9919f, 3.9101f)
                lineTo(14.0f, 4.0f)
                lineTo(14.0f, 8.0f)
                lineTo(18.0f, 8.0f)
                curveTo(18.2455f, 8.0f, 18.4496f, 8.1769f, 18.4919f, 8.4101f)
                lineTo(18.5f, 8.5f)
                curveTo(18.5f, 8.7455f, 18.3231f, 8.9496f, 18.0899f, 8.9919f)
                lineTo(18.0f, 9.0f)
                lineTo(13.5f, 9.0f)
                curveTo(13.2545f, 9.0f, 13.0504f, 8.8231f, 13.0081f, 8.5899f)
                lineTo(13.0f, 8.5f)
                lineTo(13.0f, 4.0f)
                curveTo(13.0f, 3.7239f, 13.2239f, 3.5f, 13.5f, 3.5f)
                close()
                // The bar runs from x 9 to 16 between y 20 and 21. Its straight edges span 9.4375
                // to 15.5625, and two curves round off each end.
                moveTo(15.5625f, 20.0f)
                curveTo(15.8041f, 20.0f, 16.0f, 20.2239f, 16.0f, 20.5f)
                curveTo(16.0f, 20.7761f, 15.8041f, 21.0f, 15.5625f, 21.0f)
                lineTo(9.4375f, 21.0f)
                curveTo(9.1959f, 21.0f, 9.0f, 20.7761f, 9.0f, 20.5f)
                curveTo(9.0f, 20.2239f, 9.1959f, 20.0f, 9.4375f, 20.0f)
                lineTo(15.5625f, 20.0f)
                close()
                // The stem covers x 12 to 13 and y 11.5 to 18.5, with rounded caps at both ends.
                moveTo(12.5f, 11.5f)
                curveTo(12.7455f, 11.5f, 12.9496f, 11.6769f, 12.9919f, 11.9101f)
                lineTo(13.0f, 12.0f)
                lineTo(13.0f, 18.0f)
                curveTo(13.0f, 18.2761f, 12.7761f, 18.5f, 12.5f, 18.5f)
                curveTo(12.2545f, 18.5f, 12.0504f, 18.3231f, 12.0081f, 18.0899f)
                lineTo(12.0f, 18.0f)
                lineTo(12.0f, 12.0f)
                curveTo(12.0f, 11.7239f, 12.2239f, 11.5f, 12.5f, 11.5f)
                close()
                // The arms are 45-degree bands. Offsets of 0.3536 on both axes equal 0.5 along the
                // diagonal, which is half of a one-unit width. The inner apex is at (12.5, 18.293)
                // and the rounded outer tip is just below y 19.35.
                moveTo(12.8536f, 19.3536f)
                curveTo(12.68f, 19.5271f, 12.4106f, 19.5464f, 12.2157f, 19.4114f)
                lineTo(12.1464f, 19.3536f)
                lineTo(9.1464f, 16.3536f)
                curveTo(8.9512f, 16.1583f, 8.9512f, 15.8417f, 9.1464f, 15.6464f)
                curveTo(9.32f, 15.4729f, 9.5894f, 15.4536f, 9.7843f, 15.5886f)
                lineTo(9.8536f, 15.6464f)
                lineTo(12.5f, 18.293f)
                lineTo(15.1464f, 15.6464f)
                curveTo(15.32f, 15.4729f, 15.5894f, 15.4536f, 15.7843f, 15.5886f)
                lineTo(15.8536f, 15.6464f)
                curveTo(16.0271f, 15.82f, 16.0464f, 16.0894f, 15.9114f, 16.2843f)
                lineTo(15.8536f, 16.3536f)
                lineTo(12.8536f, 19.3536f)
                close()
                // The page outline starts at the left stub of the bottom edge (x 7 to 8.5). It
                // runs up the left side (x 6 to 7), across the top (y 3 to 4) to about x 14, and
                // down a diagonal to (19, 8.18). It then runs down the right side (x 18 to 19) to
                // y 17 and ends at the right stub (x 16.5 to 19).
                moveTo(7.0f, 16.0f)
                lineTo(8.0f, 16.0f)
                curveTo(8.2761f, 16.0f, 8.5f, 16.2239f, 8.5f, 16.5f)
                curveTo(8.5f, 16.7455f, 8.3231f, 16.9496f, 8.0899f, 16.9919f)
                lineTo(8.0f, 17.0f)
                lineTo(6.51f, 17.0f)
                lineTo(6.3262f, 16.9418f)
                curveTo(6.1515f, 16.881f, 6.1032f, 16.8327f, 6.0499f, 16.6653f)
                lineTo(6.0f, 16.4896f)
                lineTo(6.0f, 3.5104f)
                lineTo(6.0499f, 3.3347f)
                curveTo(6.1032f, 3.1673f, 6.1515f, 3.119f, 6.3262f, 3.0582f)
                lineTo(6.51f, 3.0f)
                lineTo(10.5004f, 3.0f)
                lineTo(14.0034f, 3.003f)
                curveTo(14.1121f, 3.0031f, 14.2171f, 3.0387f, 14.3029f, 3.103f)
                lineTo(14.3635f, 3.1567f)
                // The outer diagonal edge from (14.36, 3.16) to (18.86, 7.84) is paired with the
                // inner edge from (13.79, 4.003) to (18, 8.385), which keeps the cut corner about
                // one unit thick.
                lineTo(18.8606f, 7.8379f)
                curveTo(18.9277f, 7.9078f, 18.9725f, 7.995f, 18.9908f, 8.0888f)
                lineTo(19.0f, 8.1843f)
                lineTo(19.0f, 16.4896f)
                lineTo(18.9501f, 16.6653f)
                curveTo(18.8968f, 16.8327f, 18.8485f, 16.881f, 18.6738f, 16.9418f)
                lineTo(18.49f, 17.0f)
                lineTo(17.0f, 17.0f)
                curveTo(16.7239f, 17.0f, 16.5f, 16.7761f, 16.5f, 16.5f)
                curveTo(16.5f, 16.2545f, 16.6769f, 16.0504f, 16.9101f, 16.0081f)
                lineTo(17.0f, 16.0f)
                lineTo(18.0f, 16.0f)
                lineTo(18.0f, 8.385f)
                lineTo(13.79f, 4.003f)
                lineTo(10.5f, 4.0f)
                lineTo(7.0f, 4.0f)
                lineTo(7.0f, 16.0f)
                close()
            }
        }
        .build()
        // The `!!` satisfies the compiler, since the mutable top-level property is not smart-cast.
        return _DownloadFile24!!
    }

private var _DownloadFile24: ImageVector? = null

private fun Preview() {
}
