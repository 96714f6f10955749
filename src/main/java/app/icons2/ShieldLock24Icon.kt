/*
 * Builds a 24-by-24 solid black icon on the first read of ShieldLock24 and holds it in a
 * file-private variable. A filled shield outline comes first. The contours after it alternate
 * winding direction, so under the NonZero rule they clear and refill areas in turn. The result is
 * a lock drawn as 1-unit gaps inside the shield, plus a keyhole cut out of it.
 */
package app.icons2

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
 * Private to this file, separate from the other icons' caches.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.ResourceHolderNested.ShieldLock24: ImageVector
    get() {
        // Returns the stored vector once the first read has built it.
        if(cachedIcon != null) {
            return cachedIcon!!
        }

        val dimension = 24f

        cachedIcon = ImageVector.Builder(
            name = "Solid.ShieldLock24",
            defaultWidth = dimension.dp,
            defaultHeight = dimension.dp,
            viewportWidth = dimension,
            viewportHeight = dimension
        ).apply {
            path(
                fill = SolidColor(Color(color = 0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Shield runs clockwise on screen, from its rounded top near (12, 1) down the
                // right side at x 21 to the bottom point near (12, 22.9) and back up the left side
                // at x 3. Inside it the winding number is 1.
                moveTo(11.7871f, 1.0476f)
                curveTo(11.9219f, 0.9841f, 12.0781f, 0.9841f, 12.2129f, 1.0476f)
                lineTo(12.2129f, 1.0476f)
                lineTo(20.7129f, 5.0476f)
                curveTo(20.8881f, 5.1301f, 21.0f, 5.3063f, 21.0f, 5.5f)
                lineTo(21.0f, 5.5f)
                lineTo(21.0f, 11.2979f)
                curveTo(21.0f, 14.7225f, 19.3361f, 17.9335f, 16.5383f, 19.9084f)
                lineTo(16.5383f, 19.9084f)
                lineTo(12.5767f, 22.7048f)
                curveTo(12.231f, 22.9489f, 11.769f, 22.9489f, 11.4233f, 22.7048f)
                lineTo(11.4233f, 22.7048f)
                lineTo(7.4617f, 19.9084f)
                curveTo(4.6639f, 17.9335f, 3.0f, 14.7225f, 3.0f, 11.2979f)
                lineTo(3.0f, 11.2979f)
                lineTo(3.0f, 5.5f)
                curveTo(3.0f, 5.3063f, 3.1119f, 5.1301f, 3.2871f, 5.0476f)
                lineTo(3.2871f, 5.0476f)
                close()
                // Counterclockwise outline of the whole lock: a shackle arc of radius 3 about (12,
                // 9) above a body spanning 7 to 17 by 9 to 17, with corners of radius 1. It brings
                // the winding to 0, so this area is cleared.
                moveTo(12.0f, 6.0f)
                curveTo(10.3431f, 6.0f, 9.0f, 7.3431f, 9.0f, 9.0f)
                lineTo(9.0f, 9.0f)
                lineTo(8.0f, 9.0f)
                curveTo(7.4477f, 9.0f, 7.0f, 9.4477f, 7.0f, 10.0f)
                lineTo(7.0f, 16.0f)
                curveTo(7.0f, 16.5523f, 7.4477f, 17.0f, 8.0f, 17.0f)
                lineTo(16.0f, 17.0f)
                curveTo(16.5523f, 17.0f, 17.0f, 16.5523f, 17.0f, 16.0f)
                lineTo(17.0f, 10.0f)
                curveTo(17.0f, 9.4477f, 16.5523f, 9.0f, 16.0f, 9.0f)
                lineTo(15.0f, 9.0f)
                lineTo(14.9949f, 8.8237f)
                curveTo(14.9037f, 7.2489f, 13.5977f, 6.0f, 12.0f, 6.0f)
                close()
                // Clockwise inner shackle of radius 2 about (12, 9), closed along y 9. It raises
                // the winding back to 1 and refills that area, leaving only a 1-unit arch cleared.
                moveTo(12.0f, 7.0f)
                curveTo(13.1046f, 7.0f, 14.0f, 7.8954f, 14.0f, 9.0f)
                lineTo(14.0f, 9.0f)
                lineTo(10.0f, 9.0f)
                lineTo(10.0055f, 8.8507f)
                curveTo(10.0818f, 7.8159f, 10.9456f, 7.0f, 12.0f, 7.0f)
                close()
                // Clockwise rectangle from 8 to 16 by 10 to 16 refills the body 1 unit in from the
                // lock outline, so the body shows as a 1-unit cleared border.
                moveTo(16.0f, 10.0f)
                lineTo(16.0f, 16.0f)
                lineTo(8.0f, 16.0f)
                lineTo(8.0f, 10.0f)
                lineTo(16.0f, 10.0f)
                close()
                // Keyhole is a circle of radius 1 about (12, 12) with a stem down to y 14. Wound
                // counterclockwise, it takes the winding inside the refilled body back to 0, so it
                // is cut out.
                moveTo(12.0f, 11.0f)
                curveTo(11.4477f, 11.0f, 11.0f, 11.4477f, 11.0f, 12.0f)
                curveTo(11.0f, 12.3701f, 11.201f, 12.6932f, 11.4999f, 12.8661f)
                lineTo(11.5f, 13.5f)
                curveTo(11.5f, 13.7761f, 11.7239f, 14.0f, 12.0f, 14.0f)
                curveTo(12.2761f, 14.0f, 12.5f, 13.7761f, 12.5f, 13.5f)
                lineTo(12.5f, 13.5f)
                lineTo(12.5011f, 12.8656f)
                curveTo(12.7994f, 12.6925f, 13.0f, 12.3697f, 13.0f, 12.0f)
                curveTo(13.0f, 11.4477f, 12.5523f, 11.0f, 12.0f, 11.0f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
