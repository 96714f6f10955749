/*
 * Builds a calendar-shaped vector on first access and returns the stored instance afterwards,
 * exposed as an extension on ResourceHolder. All shapes live in one NonZero path. The outer page
 * with two tabs winds clockwise on screen. The header and body areas wind the other way and become
 * holes. Six small pills inside the body wind clockwise again, so they are filled.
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
 * File-private, so each icon file keeps its own cache under this name; it stays null until the
 * getter first runs.
 */
private var `icon`: ImageVector? = null

/**
 * 20dp icon on a 20x20 viewport, built once and cached.
 * */
val ResourceHolder.Calendar20: ImageVector
    get() {
        if (`icon` != null) {
            return `icon`!!
        }
        // Default size 20.dp over a 20-unit viewport maps one path unit to one dp, so the frame
        // from x 2 to 18 is 16dp wide.
        `icon` = ImageVector.Builder(
            name = "Calendar20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            // Opaque black fill with no stroke, so the stroke settings have no effect; under
            // NonZero, a contour wound against its enclosing one cuts a hole.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                // Tab tops reach y 1 at x 5 to 6 and 14 to 15, and the body runs from (2, 3) to
                // (18, 17) with radius-2 corners. Control offsets follow the cubic quarter-circle
                // factor of about 0.5523: 2 × 0.5523 = 1.1046, and 0.5 − 0.5 × 0.5523 ≈ 0.2239.
                moveTo(14.5f, 1.0f)
                curveTo(14.7761f, 1.0f, 15.0f, 1.2239f, 15.0f, 1.5f)
                lineTo(15.0f, 3.0f)
                lineTo(16.0f, 3.0f)
                curveTo(17.1046f, 3.0f, 18.0f, 3.8954f, 18.0f, 5.0f)
                lineTo(18.0f, 15.0f)
                curveTo(18.0f, 16.1046f, 17.1046f, 17.0f, 16.0f, 17.0f)
                lineTo(4.0f, 17.0f)
                curveTo(2.8954f, 17.0f, 2.0f, 16.1046f, 2.0f, 15.0f)
                lineTo(2.0f, 5.0f)
                curveTo(2.0f, 3.8954f, 2.8954f, 3.0f, 4.0f, 3.0f)
                lineTo(5.0f, 3.0f)
                lineTo(5.0f, 1.5f)
                curveTo(5.0f, 1.2239f, 5.2239f, 1.0f, 5.5f, 1.0f)
                curveTo(5.7761f, 1.0f, 6.0f, 1.2239f, 6.0f, 1.5f)
                lineTo(6.0f, 3.0f)
                lineTo(14.0f, 3.0f)
                lineTo(14.0f, 1.5f)
                curveTo(14.0f, 1.2239f, 14.2239f, 1.0f, 14.5f, 1.0f)
                close()
                // Counterclockwise body hole from y 8 to 16 with radius-1 bottom corners, leaving
                // a 1-unit frame.
                moveTo(17.0f, 8.0f)
                lineTo(3.0f, 8.0f)
                lineTo(3.0f, 15.0f)
                curveTo(3.0f, 15.5128f, 3.386f, 15.9355f, 3.8834f, 15.9933f)
                lineTo(4.0f, 16.0f)
                lineTo(16.0f, 16.0f)
                curveTo(16.5128f, 16.0f, 16.9355f, 15.614f, 16.9933f, 15.1166f)
                lineTo(17.0f, 15.0f)
                lineTo(17.0f, 8.0f)
                close()
                // Pills are 2 by 1 with half-round ends, set in rows at y 10 and 13 and in columns
                // starting at x 5, 9 and 13; clockwise winding keeps them filled.
                moveTo(6.5f, 13.0f)
                curveTo(6.7761f, 13.0f, 7.0f, 13.2239f, 7.0f, 13.5f)
                curveTo(7.0f, 13.7761f, 6.7761f, 14.0f, 6.5f, 14.0f)
                lineTo(5.5f, 14.0f)
                curveTo(5.2239f, 14.0f, 5.0f, 13.7761f, 5.0f, 13.5f)
                curveTo(5.0f, 13.2239f, 5.2239f, 13.0f, 5.5f, 13.0f)
                lineTo(6.5f, 13.0f)
                close()
                moveTo(10.5f, 13.0f)
                curveTo(10.7761f, 13.0f, 11.0f, 13.2239f, 11.0f, 13.5f)
                curveTo(11.0f, 13.7761f, 10.7761f, 14.0f, 10.5f, 14.0f)
                lineTo(9.5f, 14.0f)
                curveTo(9.2239f, 14.0f, 9.0f, 13.7761f, 9.0f, 13.5f)
                curveTo(9.0f, 13.2239f, 9.2239f, 13.0f, 9.5f, 13.0f)
                lineTo(10.5f, 13.0f)
                close()
                moveTo(14.5f, 13.0f)
                curveTo(14.7761f, 13.0f, 15.0f, 13.2239f, 15.0f, 13.5f)
                curveTo(15.0f, 13.7761f, 14.7761f, 14.0f, 14.5f, 14.0f)
                lineTo(13.5f, 14.0f)
                curveTo(13.2239f, 14.0f, 13.0f, 13.7761f, 13.0f, 13.5f)
                curveTo(13.0f, 13.2239f, 13.2239f, 13.0f, 13.5f, 13.0f)
                lineTo(14.5f, 13.0f)
                close()
                moveTo(6.5f, 10.0f)
                curveTo(6.7761f, 10.0f, 7.0f, 10.2239f, 7.0f, 10.5f)
                curveTo(7.0f, 10.7761f, 6.7761f, 11.0f, 6.5f, 11.0f)
                lineTo(5.5f, 11.0f)
                curveTo(5.2239f, 11.0f, 5.0f, 10.7761f, 5.0f, 10.5f)
                curveTo(5.0f, 10.2239f, 5.2239f, 10.0f, 5.5f, 10.0f)
                lineTo(6.5f, 10.0f)
                close()
                moveTo(10.5f, 10.0f)
                curveTo(10.7761f, 10.0f, 11.0f, 10.2239f, 11.0f, 10.5f)
                curveTo(11.0f, 10.7761f, 10.7761f, 11.0f, 10.5f, 11.0f)
                lineTo(9.5f, 11.0f)
                curveTo(9.2239f, 11.0f, 9.0f, 10.7761f, 9.0f, 10.5f)
                curveTo(9.0f, 10.2239f, 9.2239f, 10.0f, 9.5f, 10.0f)
                lineTo(10.5f, 10.0f)
                close()
                moveTo(14.5f, 10.0f)
                curveTo(14.7761f, 10.0f, 15.0f, 10.2239f, 15.0f, 10.5f)
                curveTo(15.0f, 10.7761f, 14.7761f, 11.0f, 14.5f, 11.0f)
                lineTo(13.5f, 11.0f)
                curveTo(13.2239f, 11.0f, 13.0f, 10.7761f, 13.0f, 10.5f)
                curveTo(13.0f, 10.2239f, 13.2239f, 10.0f, 13.5f, 10.0f)
                lineTo(14.5f, 10.0f)
                close()
                // Counterclockwise header hole from y 4 to 7. It detours around x 5 to 6 and 14 to
                // 15 down to y 6, so each tab continues as a solid strip with a rounded tip, and a
                // 1-unit band at y 7 to 8 divides the header from the body.
                moveTo(5.0f, 4.0f)
                lineTo(4.0f, 4.0f)
                curveTo(3.4872f, 4.0f, 3.0645f, 4.386f, 3.0067f, 4.8834f)
                lineTo(3.0f, 5.0f)
                lineTo(3.0f, 7.0f)
                lineTo(17.0f, 7.0f)
                lineTo(17.0f, 5.0f)
                curveTo(17.0f, 4.4872f, 16.614f, 4.0645f, 16.1166f, 4.0067f)
                lineTo(16.0f, 4.0f)
                lineTo(15.0f, 4.0f)
                lineTo(15.0f, 5.5f)
                curveTo(15.0f, 5.7761f, 14.7761f, 6.0f, 14.5f, 6.0f)
                curveTo(14.2239f, 6.0f, 14.0f, 5.7761f, 14.0f, 5.5f)
                lineTo(14.0f, 4.0f)
                lineTo(6.0f, 4.0f)
                lineTo(6.0f, 5.5f)
                curveTo(6.0f, 5.7761f, 5.7761f, 6.0f, 5.5f, 6.0f)
                curveTo(5.2239f, 6.0f, 5.0f, 5.7761f, 5.0f, 5.5f)
                lineTo(5.0f, 4.0f)
                close()
            }
        }.build()

        // The field was assigned just above, so !! cannot throw here.
        return `icon`!!
    }
