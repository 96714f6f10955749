/*
 * Builds a 24 by 24 dp vector icon on first read of this ResourceHolder extension property and
 * caches it in a private top-level variable. Later reads return the cached ImageVector, so the
 * path data below runs only while the cache is null. All shapes share one opaque black fill under
 * the default nonzero rule, so each subpath's tracing direction decides whether it is filled or
 * cut out.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var _invoicePaper24: ImageVector? = null

/**
 * The getter never reads its ResourceHolder receiver, so every receiver gets the same cached
 * vector.
 */
public val ResourceHolder.InvoicePaper24: ImageVector
  get() {
    val icon = _invoicePaper24
    if (icon != null) return icon

    // The arguments are the name, a default size of 24 by 24 dp and a 24 by 24 viewport, so one
    // path unit is one dp at the default size.
    _invoicePaper24 = ImageVector.Builder("InvoicePaper24", 24.dp, 24.dp, 24.0f, 24.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), strokeLineMiter = 4.0f) {
        // Outer outline, traced clockwise on screen: across the top to x 15.086, diagonally down
        // to (20, 6.914), then down and around corners of radius 1.5 back to (5.5, 2).
        moveTo(15.086f, 2.0f)
        arcToRelative(1.5f, 1.5f, 0.0f, false, true, 1.06f, 0.44f)
        lineToRelative(3.415f, 3.414f)
        arcTo(1.5f, 1.5f, 0.0f, false, true, 20.0f, 6.914f)
        lineTo(20.0f, 20.5f)
        arcToRelative(1.5f, 1.5f, 0.0f, false, true, -1.5f, 1.5f)
        horizontalLineToRelative(-13.0f)
        arcTo(1.5f, 1.5f, 0.0f, false, true, 4.0f, 20.5f)
        verticalLineToRelative(-17.0f)
        arcTo(1.5f, 1.5f, 0.0f, false, true, 5.5f, 2.0f)
        horizontalLineToRelative(9.586f)
        close()
        // Traced counterclockwise against the outer outline, so the area it encloses drops to
        // winding 0 and becomes a hole, leaving a 1-unit border and a notch at the top right.
        moveTo(14.0f, 3.0f)
        lineTo(5.5f, 3.0f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.5f, 0.5f)
        verticalLineToRelative(17.0f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.5f, 0.5f)
        horizontalLineToRelative(13.0f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.5f, -0.5f)
        lineTo(19.0f, 8.0f)
        horizontalLineToRelative(-3.5f)
        arcToRelative(1.5f, 1.5f, 0.0f, false, true, -1.493f, -1.356f)
        lineTo(14.0f, 6.5f)
        lineTo(14.0f, 3.0f)
        close()
        // A bar from x 7 to 17 and y 17 to 18 with half-circle ends of radius 0.5, traced
        // clockwise, so inside the hole its winding returns to 1 and it is filled.
        moveTo(16.5f, 17.0f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, 1.0f)
        horizontalLineToRelative(-9.0f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, -1.0f)
        horizontalLineToRelative(9.0f)
        close()
        moveTo(16.5f, 14.0f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, 1.0f)
        horizontalLineToRelative(-9.0f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, -1.0f)
        horizontalLineToRelative(9.0f)
        close()
        // Its straight run is only 2 units, so this bar spans only x 14 to 17.
        moveTo(16.5f, 11.0f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, 1.0f)
        horizontalLineToRelative(-2.0f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, -1.0f)
        horizontalLineToRelative(2.0f)
        close()
        // Every coordinate after this moveTo is an offset from the previous end point, so changing
        // one segment shifts all later ones.
        moveTo(9.464f, 4.4f)
        curveToRelative(0.123f, 0.0f, 0.221f, 0.039f, 0.296f, 0.116f)
        arcToRelative(0.414f, 0.414f, 0.0f, false, true, 0.112f, 0.3f)
        verticalLineToRelative(0.496f)
        curveToRelative(0.539f, 0.07f, 1.003f, 0.264f, 1.392f, 0.584f)
        arcToRelative(0.449f, 0.449f, 0.0f, false, true, 0.192f, 0.376f)
        curveToRelative(0.0f, 0.112f, -0.033f, 0.21f, -0.1f, 0.296f)
        curveToRelative(-0.067f, 0.085f, -0.145f, 0.128f, -0.236f, 0.128f)
        arcToRelative(0.418f, 0.418f, 0.0f, false, true, -0.14f, -0.024f)
        arcToRelative(0.944f, 0.944f, 0.0f, false, true, -0.18f, -0.096f)
        arcToRelative(3.024f, 3.024f, 0.0f, false, false, -0.62f, -0.348f)
        arcToRelative(1.87f, 1.87f, 0.0f, false, false, -0.692f, -0.116f)
        curveToRelative(-0.33f, 0.0f, -0.595f, 0.073f, -0.792f, 0.22f)
        arcToRelative(0.712f, 0.712f, 0.0f, false, false, -0.296f, 0.604f)
        curveToRelative(0.0f, 0.176f, 0.056f, 0.319f, 0.168f, 0.428f)
        curveToRelative(0.112f, 0.11f, 0.253f, 0.193f, 0.424f, 0.252f)
        arcToRelative(9.3f, 9.3f, 0.0f, false, false, 0.696f, 0.2f)
        curveToRelative(0.39f, 0.096f, 0.707f, 0.195f, 0.952f, 0.296f)
        curveToRelative(0.245f, 0.101f, 0.455f, 0.255f, 0.628f, 0.46f)
        curveToRelative(0.173f, 0.205f, 0.26f, 0.484f, 0.26f, 0.836f)
        curveToRelative(0.0f, 0.427f, -0.148f, 0.787f, -0.444f, 1.08f)
        curveToRelative(-0.296f, 0.293f, -0.695f, 0.477f, -1.196f, 0.552f)
        verticalLineToRelative(0.504f)
        arcToRelative(0.414f, 0.414f, 0.0f, false, true, -0.112f, 0.3f)
        arcToRelative(0.393f, 0.393f, 0.0f, false, true, -0.296f, 0.116f)
        arcToRelative(0.393f, 0.393f, 0.0f, false, true, -0.296f, -0.116f)
        arcToRelative(0.414f, 0.414f, 0.0f, false, true, -0.112f, -0.3f)
        verticalLineToRelative(-0.488f)
        arcToRelative(3.62f, 3.62f, 0.0f, false, true, -0.888f, -0.192f)
        arcToRelative(2.538f, 2.538f, 0.0f, false, true, -0.744f, -0.4f)
        arcToRelative(0.403f, 0.403f, 0.0f, false, true, -0.144f, -0.16f)
        arcToRelative(0.52f, 0.52f, 0.0f, false, true, -0.04f, -0.216f)
        curveToRelative(0.0f, -0.112f, 0.033f, -0.21f, 0.1f, -0.296f)
        curveToRelative(0.067f, -0.085f, 0.143f, -0.128f, 0.228f, -0.128f)
        curveToRelative(0.053f, 0.0f, 0.103f, 0.01f, 0.148f, 0.028f)
        curveToRelative(0.045f, 0.019f, 0.105f, 0.05f, 0.18f, 0.092f)
        curveToRelative(0.245f, 0.16f, 0.487f, 0.277f, 0.724f, 0.352f)
        curveToRelative(0.237f, 0.075f, 0.487f, 0.112f, 0.748f, 0.112f)
        curveToRelative(0.357f, 0.0f, 0.633f, -0.07f, 0.828f, -0.208f)
        curveToRelative(0.195f, -0.139f, 0.292f, -0.339f, 0.292f, -0.6f)
        arcToRelative(0.482f, 0.482f, 0.0f, false, false, -0.16f, -0.376f)
        arcToRelative(1.165f, 1.165f, 0.0f, false, false, -0.4f, -0.228f)
        arcToRelative(8.948f, 8.948f, 0.0f, false, false, -0.672f, -0.196f)
        arcToRelative(7.283f, 7.283f, 0.0f, false, true, -0.976f, -0.308f)
        arcToRelative(1.692f, 1.692f, 0.0f, false, true, -0.648f, -0.476f)
        curveToRelative(-0.181f, -0.213f, -0.272f, -0.501f, -0.272f, -0.864f)
        curveToRelative(0.0f, -0.432f, 0.155f, -0.8f, 0.464f, -1.104f)
        curveToRelative(0.31f, -0.304f, 0.715f, -0.493f, 1.216f, -0.568f)
        verticalLineToRelative(-0.504f)
        curveToRelative(0.0f, -0.123f, 0.037f, -0.223f, 0.112f, -0.3f)
        arcToRelative(0.393f, 0.393f, 0.0f, false, true, 0.296f, -0.116f)
        close()
        // Cuts out x 15 to 19, y 3 to 7 by tracing against the outer outline, which leaves filled
        // strips at x 14 to 15 and y 7 to 8.
        moveTo(15.086f, 3.0f)
        lineTo(15.0f, 3.0f)
        verticalLineToRelative(3.5f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.41f, 0.492f)
        lineTo(15.5f, 7.0f)
        lineTo(19.0f, 7.0f)
        verticalLineToRelative(-0.086f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.146f, -0.353f)
        lineToRelative(-3.415f, -3.415f)
        arcTo(0.5f, 0.5f, 0.0f, false, false, 15.086f, 3.0f)
        close()
      }
    }
    .build()
    // The !! cannot fail, because the cache was assigned just above.
    return _invoicePaper24!!
  }
