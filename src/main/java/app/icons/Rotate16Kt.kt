/*
 * Builds a 16×16 icon of a tilted, hollow rectangle flanked by two curved arrows, clipped to the
 * viewport. Like the other icons, it is cached in a file-private field on the getter's first read.
 * The single NonZero path holds four subpaths: a lower-left arc with a barb, the rectangle's outer
 * and inner edges, and an upper-right arc with a barb.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedIcon: ImageVector? = null

val ResourceHolder.`Rotate16`: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        val icon = ImageVector. Builder(
            name = "Rotate16",
        defaultWidth = 16.0f.dp,
        defaultHeight = 16.0f.dp,
        viewportWidth = 16.0f,
        viewportHeight = 16.0f).apply {
        // Clips the group to the 0..16 square. The upper arc starts at y = -0.03 and the lower arc
        // reaches x = -0.022, so those slivers are cut off at the icon's edge.
        group (
            clipPathData = PathBuilder().apply {
            moveTo(0.0f, 0.0f)
            horizontalLineToRelative(16.0f)
            verticalLineToRelative(16.0f)
            horizontalLineTo(0.0f)
            close()
        }.nodes, name = "") {
        path (
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeAlpha = 1.0f,
            fillAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(0.458f, 7.675f)
            // The arguments are x radius, y radius, axis rotation, large-arc flag, sweep flag, and
            // the end point relative to the current point. The 0.5 and 0.465 radii round the
            // stroke ends, while the 6.975 to 7.975 radii trace the curved band.
            arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.508f, 0.498f)
            horizontalLineToRelative(0.001f)
            arcToRelative(6.975f, 6.975f, 0.0f, false, false, 2.136f, 4.913f)
            arcToRelative(7.012f, 7.012f, 0.0f, false, false, 1.593f, 1.156f)
            // Steps outward to start the barb, whose tip the absolute lineTo below pins at (8,
            // 15.066), near the bottom centre.
            lineToRelative(0.836f, -0.866f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.707f, -0.012f)
            lineTo(8.0f, 15.066f)
            lineToRelative(0.191f, 0.184f)
            arcToRelative(0.465f, 0.465f, 0.0f, false, true, -0.253f, 0.795f)
            lineToRelative(-0.076f, 0.005f)
            curveToRelative(-0.904f, -0.011f, -1.387f, -0.108f, -2.052f, -0.293f)
            arcToRelative(7.975f, 7.975f, 0.0f, false, true, -3.402f, -1.951f)
            arcTo(7.972f, 7.972f, 0.0f, false, true, -0.022f, 8.49f)
            lineToRelative(-0.01f, -0.3f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.4f, -0.507f)
            lineToRelative(0.09f, -0.01f)
            close()
            // Outer edge of the rectangle, tilted 45° and traced clockwise on screen: top (7.134,
            // 2.923), then right, bottom and left.
            moveTo(7.134f, 2.923f)
            lineToRelative(5.893f, 5.892f)
            curveToRelative(0.325f, 0.326f, 0.351f, 0.827f, 0.059f, 1.12f)
            lineToRelative(-3.182f, 3.182f)
            curveToRelative(-0.293f, 0.293f, -0.795f, 0.266f, -1.12f, -0.06f)
            lineTo(2.89f, 7.166f)
            curveToRelative(-0.325f, -0.325f, -0.351f, -0.826f, -0.059f, -1.12f)
            lineToRelative(3.182f, -3.181f)
            curveToRelative(0.293f, -0.293f, 0.795f, -0.267f, 1.12f, 0.059f)
            close()
            // Inner edge, traced the opposite way (top, left, bottom, right), so the NonZero
            // winding sums to zero inside and leaves a hole. Its sides are 2.829 × √2 ≈ 4 and
            // 5.657 × √2 ≈ 8 units. Reversing its direction would fill the rectangle solid.
            moveTo(6.544f, 3.748f)
            lineTo(3.717f, 6.576f)
            lineToRelative(5.657f, 5.657f)
            lineToRelative(2.829f, -2.829f)
            lineToRelative(-5.657f, -5.656f)
            close()
            // Upper-right arc, the counterpart of the first subpath, with its barb tip pinned at
            // (8, 0.955) near the top centre.
            moveTo(8.147f, -0.03f)
            curveToRelative(0.903f, 0.02f, 1.386f, 0.12f, 2.049f, 0.311f)
            arcToRelative(7.976f, 7.976f, 0.0f, false, true, 3.385f, 1.982f)
            arcToRelative(7.973f, 7.973f, 0.0f, false, true, 2.384f, 5.335f)
            lineToRelative(0.008f, 0.296f)
            lineToRelative(0.001f, 0.012f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, true, -0.405f, 0.496f)
            lineToRelative(-0.09f, 0.008f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, true, -0.505f, -0.495f)
            verticalLineToRelative(-0.007f)
            arcToRelative(6.975f, 6.975f, 0.0f, false, false, -2.094f, -4.932f)
            arcToRelative(7.012f, 7.012f, 0.0f, false, false, -1.583f, -1.17f)
            lineToRelative(-0.842f, 0.859f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, true, -0.708f, 0.006f)
            lineTo(8.0f, 0.955f)
            lineToRelative(-0.19f, -0.186f)
            arcToRelative(0.465f, 0.465f, 0.0f, false, true, 0.26f, -0.793f)
            lineToRelative(0.077f, -0.005f)
            close()
        }
}

}.build ()
cachedIcon = icon
return icon
}

// Intentionally empty.
fun ResourceHolder.`RotatePreview16` () {
}
