/*
 * Builds a 24 by 24 image of two triangular pans hung from a tilted beam over a round pivot as a
 * Compose vector on first read, and keeps it in the file-private cachedIcon for later reads. One
 * path holds, in order, each pan's outline and inner counter, the beam, the pivot and a solid
 * lower half for each pan, all under the default non-zero fill rule.
 */
package app.icons2

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

val ResourceHolderNested.Scales24: ImageVector
    get() {
        val currentIcon = cachedIcon
        if (currentIcon != null) return currentIcon

        val new = ImageVector.Builder(
            name = "Solid.Scales24", 24.dp, 24.dp, 24f, 24f
        ).apply {
            path(
                fillAlpha = 1F,
                stroke = null,
                strokeAlpha = 1F,
                strokeLineWidth = 0F,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF000000)),
            ) {
                moveTo(5.5f, 16f)
                // The pan starts at its bottom (5.5, 16) and runs bottom, left, apex, right,
                // clockwise on screen. The 2.4853 control offset is 4.5 × 0.5523, so the base is a
                // radius-4.5 arc.
                curveTo(3.0147f, 16f, 1f, 13.9853f, 1f, 11.5f)
                curveTo(1f, 11.4013f, 1.0292f, 11.3048f, 1.084f, 11.2226f)
                lineTo(5.084f, 5.2227f)
                curveTo(5.2819f, 4.9258f, 5.7181f, 4.9258f, 5.916f, 5.2227f)
                lineTo(9.916f, 11.2226f)
                curveTo(9.9708f, 11.3048f, 10f, 11.4013f, 10f, 11.5f)
                curveTo(10f, 13.9853f, 7.9853f, 16f, 5.5f, 16f)
                close()

                // The counter sits 1 unit inside the outer shape and runs the opposite way, so it
                // cuts a hole and leaves a 1-unit outline.
                moveTo(5.5f, 15f)
                curveTo(7.3838f, 15f, 8.92f, 13.5117f, 8.997f, 11.6469f)
                lineTo(5.5f, 6.4014f)
                lineTo(2.003f, 11.6469f)
                curveTo(2.08f, 13.5117f, 3.6162f, 15f, 5.5f, 15f)
                close()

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

                // The beam is a 1-unit-thick bar along the line from (5.5, 5.5) to (17.5, 9.5),
                // with slope 1/3. Each corner sits 0.5 off that line, for example (5.5 − 0.158,
                // 5.5 + 0.474).
                moveTo(5.3419f, 5.9743f)
                lineTo(5.6581f, 5.0257f)
                lineTo(17.6581f, 9.0257f)
                lineTo(17.3419f, 9.9743f)
                lineTo(5.3419f, 5.9743f)
                close()

                // Pivot circle of radius 2 about (12, 8); 1.1046 is 2 × 0.5523.
                moveTo(12f, 10f)
                curveTo(10.8954f, 10f, 10f, 9.1046f, 10f, 8f)
                curveTo(10f, 6.8954f, 10.8954f, 6f, 12f, 6f)
                curveTo(13.1046f, 6f, 14f, 6.8954f, 14f, 8f)
                curveTo(14f, 9.1046f, 13.1046f, 10f, 12f, 10f)
                close()

                // The solid half retraces the pan below y = 15, clockwise again, so inside the
                // counter the winding is +1 − 1 + 1 = +1 and that area fills. The value 0.2761 is
                // 0.5 × 0.5523, which rounds its top corners to radius 0.5.
                moveTo(17.5f, 20f)
                curveTo(15.0147f, 20f, 13f, 17.9853f, 13f, 15.5f)
                curveTo(13f, 15.2239f, 13.2239f, 15f, 13.5f, 15f)
                lineTo(21.5f, 15f)
                curveTo(21.7761f, 15f, 22f, 15.2239f, 22f, 15.5f)
                curveTo(22f, 17.9853f, 19.9853f, 20f, 17.5f, 20f)
                close()

                moveTo(5.5f, 16f)
                curveTo(3.0147f, 16f, 1f, 13.9853f, 1f, 11.5f)
                curveTo(1f, 11.2239f, 1.2239f, 11f, 1.5f, 11f)
                lineTo(9.5f, 11f)
                curveTo(9.7761f, 11f, 10f, 11.2239f, 10f, 11.5f)
                curveTo(10f, 13.9853f, 7.9853f, 16f, 5.5f, 16f)
                close()
            }
        }.build()

        cachedIcon = new

        return new
    }

private var cachedIcon: ImageVector? = null
