/*
 * Lazily builds and caches a 24 by 24 vector drawing in one non-zero filled path: a tilted beam
 * with a ring at its centre and a pan at each end. Each pan is a triangle above a half-disc, drawn
 * as an outer contour traced clockwise on screen and an inner one traced counterclockwise, so only
 * a 1-unit outline stays filled, plus a bar across the top of the half-disc. The receiver is not
 * read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

val ResourceHolder.`Scales24`: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Scales24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Left pan outline, with a half-disc of radius 4.5 centred at (5.5, 11.5): the
                // 2.4853 control offset is 4.5 times 0.5523, the usual cubic quarter-circle
                // factor. The curve at 327 rounds the apex near (5.5, 5).
                moveTo(5.5f, 16f)
                curveTo(3.0147f, 16f, 1f, 13.9853f, 1f, 11.5f)
                curveTo(1f, 11.4013f, 1.0292f, 11.3048f, 1.084f, 11.2226f)
                lineTo(5.084f, 5.2227f)
                curveTo(5.2819f, 4.9258f, 5.7181f, 4.9258f, 5.916f, 5.2227f)
                lineTo(9.916f, 11.2226f)
                curveTo(9.9708f, 11.3048f, 10f, 11.4013f, 10f, 11.5f)
                curveTo(10f, 13.9853f, 7.9853f, 16f, 5.5f, 16f)
                close()

                moveTo(5.5f, 15f)
                curveTo(7.3838f, 15f, 8.92f, 13.5117f, 8.997f, 11.6469f)
                lineTo(5.5f, 6.4014f)
                lineTo(2.003f, 11.6469f)
                curveTo(2.08f, 13.5117f, 3.6162f, 15f, 5.5f, 15f)
                close()

                // The right pan is the left one moved by (12, 4), so the apex point (5.084,
                // 5.2227) becomes (17.084, 9.2226). Keep that offset in step with the beam's
                // slope.
                moveTo(17.5f, 20f)
                curveTo(15.0147f, 20f, 13f, 17.9853f, 13f, 15.5f)
                curveTo(13f, 15.4013f, 13.0292f, 15.3048f, 13.084f, 15.2226f)
                lineTo(17.084f, 9.2226f)
                curveTo(17.2819f, 8.9258f, 17.7181f, 8.9258f, 17.916f, 9.2226f)
                lineTo(21.916f, 15.2226f)
                curveTo(21.9708f, 15.3048f, 22f, 15.4013f, 22f, 15.5f)
                curveTo(22f, 17.9853f, 19.9853f, 20f, 17.5f, 20f)
                close()

                moveTo(17.5f, 19f)
                curveTo(19.3838f, 19f, 20.92f, 17.5117f, 20.997f, 15.6469f)
                lineTo(17.5f, 10.4014f)
                lineTo(14.003f, 15.6469f)
                curveTo(14.08f, 17.5117f, 15.6162f, 19f, 17.5f, 19f)
                close()

                // Beam from about (5.5, 5.5) to (17.5, 9.5), slope 4 over 12. Its ends step by
                // (-0.3162, 0.9486), a unit vector perpendicular to (3, 1), so the beam is 1 unit
                // thick; the curves from 359 to 365 wrap it round a radius 2 circle at (12, 8).
                moveTo(5.6581f, 5.0257f)
                lineTo(10.5261f, 6.648f)
                curveTo(10.8917f, 6.2497f, 11.4167f, 6f, 12f, 6f)
                curveTo(13.0379f, 6f, 13.8911f, 6.7905f, 13.9904f, 7.8023f)
                lineTo(17.6581f, 9.0257f)
                lineTo(17.3419f, 9.9743f)
                lineTo(13.8315f, 8.8048f)
                curveTo(13.5218f, 9.5086f, 12.8183f, 10f, 12f, 10f)
                curveTo(10.8954f, 10f, 10f, 9.1046f, 10f, 8f)
                curveTo(10f, 7.8432f, 10.018f, 7.6907f, 10.0521f, 7.5443f)
                lineTo(5.3419f, 5.9743f)
                lineTo(5.6581f, 5.0257f)
                close()

                // A radius 1 circle traced counterclockwise cuts a hole in the hub, so the hub
                // shows as a ring.
                moveTo(12f, 9f)
                curveTo(12.5523f, 9f, 13f, 8.5523f, 13f, 8f)
                curveTo(13f, 7.4477f, 12.5523f, 7f, 12f, 7f)
                curveTo(11.4477f, 7f, 11f, 7.4477f, 11f, 8f)
                curveTo(11f, 8.5523f, 11.4477f, 9f, 12f, 9f)
                close()

                // Bars at y 11 to 12 and, for the right pan, y 15 to 16. They are traced
                // clockwise, so they stay solid both across the pan's hole and where they overlap
                // its outline.
                moveTo(1.5f, 11f)
                lineTo(9f, 11f)
                lineTo(9f, 12f)
                lineTo(1.5f, 12f)
                lineTo(1.5f, 11f)
                close()

                moveTo(13.5f, 15f)
                lineTo(21f, 15f)
                lineTo(21f, 16f)
                lineTo(13.5f, 16f)
                lineTo(13.5f, 15f)
                close()
            }
        }.build()
        return cachedIcon!!
    }
