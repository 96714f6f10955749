/*
 * Builds a page-shaped vector with a folded corner and a slash between two rings on first access,
 * then returns the stored instance. One NonZero path carries every contour, so winding decides the
 * result. The outer outline runs clockwise on screen, and each hole (page interior, fold triangle,
 * ring centres) runs counterclockwise. The slash and ring edges run clockwise inside the interior
 * hole and are filled. Reversing any contour flips it between filled and cut out.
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
 * File-private cache, null until the getter below builds the icon.
 */
private var `icon`: ImageVector? = null

/**
 * 24dp icon on a 24x24 viewport, built once and cached.
 * */
val ResourceHolder.TaxFree24: ImageVector
    get() {
        if (`icon` != null) {
            return `icon`!!
        }
        // Default size 24.dp over a 24-unit viewport, so one path unit is one dp.
        `icon` = ImageVector.Builder(
            name = "TaxFree24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Opaque black fill without stroke; NonZero makes each contour's direction decide what
            // is cut out.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                // Outline with the folded corner cut as a diagonal from about (15.47, 2.47) to
                // (19.59, 6.87). Its sides are at x 4 and 20, top y 2 and bottom y 22, with
                // corners about 1.44 wide by 1.5 tall.
                moveTo(14.3793f, 2.0f)
                curveTo(14.7939f, 2.0f, 15.19f, 2.1716f, 15.4736f, 2.4741f)
                lineTo(15.4736f, 2.4741f)
                lineTo(19.5943f, 6.8695f)
                curveTo(19.8549f, 7.1476f, 20.0f, 7.5144f, 20.0f, 7.8954f)
                lineTo(20.0f, 7.8954f)
                lineTo(20.0f, 20.5f)
                curveTo(20.0f, 21.3215f, 19.3639f, 22.0f, 18.5625f, 22.0f)
                lineTo(18.5625f, 22.0f)
                lineTo(5.4375f, 22.0f)
                curveTo(4.6361f, 22.0f, 4.0f, 21.3215f, 4.0f, 20.5f)
                lineTo(4.0f, 20.5f)
                lineTo(4.0f, 3.5f)
                curveTo(4.0f, 2.6785f, 4.6361f, 2.0f, 5.4375f, 2.0f)
                lineTo(5.4375f, 2.0f)
                close()
                // Interior hole spanning x 5 to 19 and y 3 to 21, leaving a 1-unit border. It
                // detours around the square x 14 to 19, y 3 to 8, which stays solid for the fold.
                moveTo(14.0f, 3.0f)
                lineTo(5.4375f, 3.0f)
                curveTo(5.2033f, 3.0f, 5.0f, 3.2169f, 5.0f, 3.5f)
                lineTo(5.0f, 3.5f)
                lineTo(5.0f, 20.5f)
                curveTo(5.0f, 20.7831f, 5.2033f, 21.0f, 5.4375f, 21.0f)
                lineTo(5.4375f, 21.0f)
                lineTo(18.5625f, 21.0f)
                curveTo(18.7967f, 21.0f, 19.0f, 20.7831f, 19.0f, 20.5f)
                lineTo(19.0f, 20.5f)
                lineTo(19.0f, 8.0f)
                lineTo(14.5f, 8.0f)
                curveTo(14.2545f, 8.0f, 14.0504f, 7.8231f, 14.0081f, 7.5899f)
                lineTo(14.0f, 7.5f)
                lineTo(14.0f, 3.0f)
                close()
                // Triangle inside that square. Its shoelace sum is about −11.9, opposite in sign
                // to the outline's, so it is cut out and the fold shows as a 1-unit L with a
                // diagonal edge.
                moveTo(18.346f, 7.0f)
                lineTo(15.0f, 3.431f)
                lineTo(15.0f, 7.0f)
                lineTo(18.346f, 7.0f)
                close()
                // Slash from about (9.27, 18.87) to (14.79, 10.0) with rounded ends.
                moveTo(10.192f, 18.556f)
                curveTo(10.08f, 18.764f, 9.924f, 18.868f, 9.724f, 18.868f)
                curveTo(9.604f, 18.868f, 9.498f, 18.824f, 9.406f, 18.736f)
                curveTo(9.314f, 18.648f, 9.268f, 18.536f, 9.268f, 18.4f)
                curveTo(9.268f, 18.288f, 9.3f, 18.18f, 9.364f, 18.076f)
                lineTo(13.852f, 10.312f)
                curveTo(13.972f, 10.104f, 14.132f, 10.0f, 14.332f, 10.0f)
                curveTo(14.452f, 10.0f, 14.558f, 10.044f, 14.65f, 10.132f)
                curveTo(14.742f, 10.22f, 14.788f, 10.332f, 14.788f, 10.468f)
                curveTo(14.788f, 10.58f, 14.756f, 10.688f, 14.692f, 10.792f)
                lineTo(10.192f, 18.556f)
                close()
                // Upper-left ring around (9.076, 12.676); its outer edge spans x 7 to 11.164.
                moveTo(9.076f, 15.268f)
                curveTo(8.428f, 15.268f, 7.92f, 15.048f, 7.552f, 14.608f)
                curveTo(7.184f, 14.168f, 7.0f, 13.524f, 7.0f, 12.676f)
                curveTo(7.0f, 11.828f, 7.184f, 11.186f, 7.552f, 10.75f)
                curveTo(7.92f, 10.314f, 8.428f, 10.096f, 9.076f, 10.096f)
                curveTo(9.732f, 10.096f, 10.244f, 10.314f, 10.612f, 10.75f)
                curveTo(10.98f, 11.186f, 11.164f, 11.828f, 11.164f, 12.676f)
                curveTo(11.164f, 13.532f, 10.98f, 14.178f, 10.612f, 14.614f)
                curveTo(10.244f, 15.05f, 9.732f, 15.268f, 9.076f, 15.268f)
                close()
                // The inner edge heads right from its bottom point, so it winds counterclockwise
                // and opens the centre; thickness at the bottom is 15.268 − 14.452 = 0.816.
                moveTo(9.076f, 14.452f)
                curveTo(9.428f, 14.452f, 9.688f, 14.31f, 9.856f, 14.026f)
                curveTo(10.024f, 13.742f, 10.108f, 13.292f, 10.108f, 12.676f)
                curveTo(10.108f, 12.068f, 10.024f, 11.624f, 9.856f, 11.344f)
                curveTo(9.688f, 11.064f, 9.428f, 10.924f, 9.076f, 10.924f)
                curveTo(8.724f, 10.924f, 8.466f, 11.062f, 8.302f, 11.338f)
                curveTo(8.138f, 11.614f, 8.056f, 12.06f, 8.056f, 12.676f)
                curveTo(8.056f, 13.292f, 8.138f, 13.742f, 8.302f, 14.026f)
                curveTo(8.466f, 14.31f, 8.724f, 14.452f, 9.076f, 14.452f)
                close()
                // Lower-right ring around (14.968, 16.156), built the same way, with this edge
                // running clockwise.
                moveTo(14.968f, 18.748f)
                curveTo(14.312f, 18.748f, 13.8f, 18.53f, 13.432f, 18.094f)
                curveTo(13.064f, 17.658f, 12.88f, 17.012f, 12.88f, 16.156f)
                curveTo(12.88f, 15.308f, 13.064f, 14.666f, 13.432f, 14.23f)
                curveTo(13.8f, 13.794f, 14.312f, 13.576f, 14.968f, 13.576f)
                curveTo(15.616f, 13.576f, 16.126f, 13.794f, 16.498f, 14.23f)
                curveTo(16.87f, 14.666f, 17.056f, 15.308f, 17.056f, 16.156f)
                curveTo(17.056f, 17.004f, 16.872f, 17.648f, 16.504f, 18.088f)
                curveTo(16.136f, 18.528f, 15.624f, 18.748f, 14.968f, 18.748f)
                close()
                // Counterclockwise inner edge, cutting the centre from x 13.936 to 15.988.
                moveTo(14.968f, 17.932f)
                curveTo(15.32f, 17.932f, 15.578f, 17.79f, 15.742f, 17.506f)
                curveTo(15.906f, 17.222f, 15.988f, 16.772f, 15.988f, 16.156f)
                curveTo(15.988f, 15.548f, 15.904f, 15.102f, 15.736f, 14.818f)
                curveTo(15.568f, 14.534f, 15.312f, 14.392f, 14.968f, 14.392f)
                curveTo(14.616f, 14.392f, 14.356f, 14.532f, 14.188f, 14.812f)
                curveTo(14.02f, 15.092f, 13.936f, 15.54f, 13.936f, 16.156f)
                curveTo(13.936f, 16.772f, 14.02f, 17.222f, 14.188f, 17.506f)
                curveTo(14.356f, 17.79f, 14.616f, 17.932f, 14.968f, 17.932f)
                close()
            }
        }.build()

        // The field holds the vector built just above, so !! cannot throw.
        return `icon`!!
    }
