/*
 * Builds a black 20 by 20 figure of a hollow tilted rectangle between two curved bands, and caches
 * it after the first build. Most commands are relative, so each point is an offset from the
 * previous one. Editing one step therefore shifts every later point in that subpath.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var _RotateIcon: ImageVector? = null

/**
 * The first read builds and stores the vector, and later reads return the cached one.
 */
public val ResourceHolder.Rotate20: ImageVector get() = _RotateIcon ?: ImageVector.Builder(
    name = "Rotate20",
    defaultWidth = 20.dp,
    defaultHeight = 20.dp,
    viewportWidth = 20f,
    viewportHeight = 20f
).path(
    fill = SolidColor(Color(0xFF000000))
) {
    moveTo(2.458f, 9.675f)
    // The arguments are the x and y radii, the rotation, the large-arc and sweep flags, and then
    // the end offset. Here a half-unit arc rounds the start of the band.
    arcToRelative(0.5f, 0.5f, 0f, false, true, 0.508f, 0.498f)
    horizontalLineToRelative(0.001f)
    // The inner edge sweeps one way on radii near 7, and the outer edge returns the other way on
    // radii near 8, so the band is about one unit thick.
    arcToRelative(6.975f, 6.975f, 0f, false, false, 2.136f, 4.913f)
    arcToRelative(7.012f, 7.012f, 0f, false, false, 1.593f, 1.156f)
    lineToRelative(0.836f, -0.866f)
    arcToRelative(0.5f, 0.5f, 0f, false, true, 0.707f, -0.012f)
    lineTo(10f, 17.066f)
    lineToRelative(0.191f, 0.184f)
    arcToRelative(0.465f, 0.465f, 0f, false, true, -0.253f, 0.795f)
    lineToRelative(-0.076f, 0.005f)
    curveToRelative(-0.904f, -0.011f, -1.387f, -0.108f, -2.052f, -0.293f)
    arcToRelative(7.975f, 7.975f, 0f, false, true, -3.402f, -1.951f)
    arcToRelative(7.972f, 7.972f, 0f, false, true, -2.431f, -5.315f)
    lineToRelative(-0.01f, -0.3f)
    arcToRelative(0.5f, 0.5f, 0f, false, true, 0.4f, -0.507f)
    lineToRelative(0.09f, -0.01f)
    close()
    moveTo(9.134f, 4.923f)
    // The rectangle's outer edge runs clockwise on screen from its top corner. Offsets such as
    // (5.893, 5.892) lie at 45 degrees.
    lineToRelative(5.893f, 5.892f)
    curveToRelative(0.325f, 0.326f, 0.351f, 0.827f, 0.059f, 1.12f)
    lineToRelative(-3.183f, 3.182f)
    curveToRelative(-0.292f, 0.293f, -0.794f, 0.266f, -1.12f, -0.06f)
    lineTo(4.892f, 9.166f)
    curveToRelative(-0.325f, -0.325f, -0.351f, -0.826f, -0.059f, -1.12f)
    lineToRelative(3.182f, -3.181f)
    curveToRelative(0.293f, -0.293f, 0.795f, -0.267f, 1.12f, 0.059f)
    close()
    // The inner edge runs the opposite way with sides of 8 and 4 (5.657 × √2 and 2.829 × √2), so
    // the non-zero rule leaves the rectangle hollow.
    moveTo(8.544f, 5.748f)
    lineTo(5.717f, 8.576f)
    lineToRelative(5.657f, 5.657f)
    lineToRelative(2.829f, -2.829f)
    lineToRelative(-5.657f, -5.656f)
    close()
    // This band is roughly point-symmetric to the first one about (10, 10), running from the top
    // centre toward the right edge.
    moveTo(10.146f, 1.971f)
    curveToRelative(0.903f, 0.02f, 1.386f, 0.12f, 2.049f, 0.311f)
    arcToRelative(7.976f, 7.976f, 0f, false, true, 3.385f, 1.982f)
    arcToRelative(7.973f, 7.973f, 0f, false, true, 2.385f, 5.335f)
    lineToRelative(0.007f, 0.296f)
    lineToRelative(0.001f, 0.012f)
    arcToRelative(0.5f, 0.5f, 0f, false, true, -0.405f, 0.495f)
    lineToRelative(-0.09f, 0.01f)
    arcToRelative(0.5f, 0.5f, 0f, false, true, -0.505f, -0.496f)
    verticalLineToRelative(-0.007f)
    arcToRelative(6.975f, 6.975f, 0f, false, false, -2.094f, -4.932f)
    arcToRelative(7.012f, 7.012f, 0f, false, false, -1.583f, -1.17f)
    lineToRelative(-0.842f, 0.859f)
    arcToRelative(0.5f, 0.5f, 0f, false, true, -0.708f, 0.006f)
    lineTo(10f, 2.955f)
    lineToRelative(-0.19f, -0.186f)
    arcToRelative(0.465f, 0.465f, 0f, false, true, 0.26f, -0.793f)
    lineToRelative(0.077f, -0.005f)
    close()
}.build().also { _RotateIcon = it }
