/*
 * Builds a 24 by 24 dp vector icon on first read of this ResourceHolder extension property and
 * caches it in a private top-level variable. Later reads return the cached ImageVector without
 * rebuilding it. All subpaths share one black fill under the default nonzero rule, so a subpath
 * traced opposite to the one around it becomes a hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var _payment24: ImageVector? = null

public val ResourceHolder.Payment24: ImageVector
  get() {
    val icon = _payment24
    if (icon != null) return icon

    _payment24 = ImageVector.Builder("Payment24", 24.dp, 24.dp, 24.0f, 24.0f).apply {
      // Unlike the other icons in this package, this one uses absolute curveTo and lineTo
      // coordinates, so each point can be edited on its own without shifting the segments after
      // it.
      path(fill = SolidColor(Color(0xFF000000)), strokeLineMiter = 4.0f) {
        // Clockwise outer outline. Its lower part is a rounded box from x 3.75 to 21 whose bottom
        // edge lies at y 20.25.
        moveTo(15.0791f, 2.5152f)
        lineTo(19.4875f, 6.9235f)
        curveTo(19.8488f, 7.2848f, 19.913f, 7.8308f, 19.68f, 8.2577f)
        lineTo(19.875f, 8.2575f)
        curveTo(20.0591f, 8.2575f, 20.2122f, 8.3902f, 20.244f, 8.5651f)
        lineTo(20.25f, 8.6325f)
        lineTo(20.25f, 10.125f)
        curveTo(20.6847f, 10.4497f, 20.9549f, 10.9522f, 20.9949f, 11.4899f)
        lineTo(21.0f, 11.625f)
        lineTo(21.0f, 18.375f)
        curveTo(21.0f, 18.8723f, 20.8025f, 19.3492f, 20.4508f, 19.7008f)
        curveTo(20.1344f, 20.0173f, 19.7164f, 20.209f, 19.2735f, 20.2441f)
        lineTo(19.125f, 20.25f)
        lineTo(5.625f, 20.25f)
        curveTo(5.1277f, 20.25f, 4.6508f, 20.0525f, 4.2992f, 19.7008f)
        curveTo(3.9827f, 19.3844f, 3.791f, 18.9664f, 3.7559f, 18.5235f)
        lineTo(3.75f, 18.375f)
        lineTo(3.75f, 9.375f)
        curveTo(3.75f, 8.7665f, 4.4744f, 8.2946f, 5.4534f, 8.253f)
        lineTo(5.595f, 8.25f)
        lineTo(6.8446f, 8.2498f)
        curveTo(7.1777f, 6.956f, 8.3522f, 6.0f, 9.75f, 6.0f)
        curveTo(9.8314f, 6.0f, 9.9121f, 6.0032f, 9.9918f, 6.0096f)
        lineTo(13.4881f, 2.5152f)
        curveTo(13.9275f, 2.0758f, 14.6398f, 2.0758f, 15.0791f, 2.5152f)
        close()
        // Traced counterclockwise, so this box becomes a hole. Its left edge at 4.5 and bottom
        // edge at 19.5 sit 0.75 inside the outer outline, giving a 0.75-unit border.
        moveTo(4.5f, 10.2825f)
        lineTo(4.5f, 18.375f)
        curveTo(4.5f, 18.9598f, 4.9462f, 19.4403f, 5.5167f, 19.4949f)
        lineTo(5.625f, 19.5f)
        lineTo(19.125f, 19.5f)
        curveTo(19.7098f, 19.5f, 20.1903f, 19.0538f, 20.2449f, 18.4833f)
        lineTo(20.25f, 18.375f)
        lineTo(20.25f, 11.625f)
        curveTo(20.25f, 11.0402f, 19.8038f, 10.5597f, 19.2333f, 10.5051f)
        lineTo(19.125f, 10.5f)
        lineTo(5.625f, 10.5f)
        lineTo(5.586f, 10.4987f)
        lineTo(5.5049f, 10.4994f)
        lineTo(5.506f, 10.4967f)
        lineTo(5.394f, 10.4937f)
        curveTo(5.087f, 10.4727f, 4.7849f, 10.4015f, 4.5f, 10.2825f)
        close()
        // A circle of radius 1.125 drawn as four cubic curves. Each control point is offset by the
        // radius times about 0.5523, for example 1.125 × 0.5523 ≈ 0.6213, which gives the 18.9963
        // and 17.7537 values.
        moveTo(18.375f, 14.25f)
        curveTo(18.9963f, 14.25f, 19.5f, 14.7537f, 19.5f, 15.375f)
        curveTo(19.5f, 15.9963f, 18.9963f, 16.5f, 18.375f, 16.5f)
        curveTo(17.7537f, 16.5f, 17.25f, 15.9963f, 17.25f, 15.375f)
        curveTo(17.25f, 14.7537f, 17.7537f, 14.25f, 18.375f, 14.25f)
        close()
        // This inner circle of radius 0.375 is traced counterclockwise against the clockwise outer
        // circle, so only a ring is filled.
        moveTo(18.375f, 15.0f)
        curveTo(18.1679f, 15.0f, 18.0f, 15.1679f, 18.0f, 15.375f)
        curveTo(18.0f, 15.5821f, 18.1679f, 15.75f, 18.375f, 15.75f)
        curveTo(18.5821f, 15.75f, 18.75f, 15.5821f, 18.75f, 15.375f)
        curveTo(18.75f, 15.1679f, 18.5821f, 15.0f, 18.375f, 15.0f)
        close()
        moveTo(19.5f, 9.0f)
        lineTo(19.001f, 8.9997f)
        lineTo(18.25f, 9.7497f)
        lineTo(19.125f, 9.75f)
        curveTo(19.209f, 9.7499f, 19.2928f, 9.7555f, 19.3759f, 9.7666f)
        lineTo(19.5f, 9.7875f)
        lineTo(19.5f, 9.0f)
        close()
        moveTo(6.75f, 9.0f)
        lineTo(5.595f, 9.0f)
        curveTo(4.89f, 9.0f, 4.5f, 9.3075f, 4.5f, 9.375f)
        curveTo(4.5f, 9.4321f, 4.7255f, 9.6127f, 5.1584f, 9.7079f)
        lineTo(5.2816f, 9.7315f)
        lineTo(5.4015f, 9.7478f)
        lineTo(5.4f, 9.75f)
        lineTo(6.251f, 9.7497f)
        lineTo(6.2527f, 9.7494f)
        lineTo(6.844f, 9.7487f)
        lineTo(6.8038f, 9.5685f)
        curveTo(6.7685f, 9.3845f, 6.75f, 9.1944f, 6.75f, 9.0f)
        close()
        // Runs counterclockwise from the top of a circle of radius 2.25 around (9.75, 9) and
        // closes along y 9.75, cutting that area out of the fill.
        moveTo(9.75f, 6.75f)
        curveTo(8.5074f, 6.75f, 7.5f, 7.7574f, 7.5f, 9.0f)
        curveTo(7.5f, 9.2629f, 7.5451f, 9.5152f, 7.6279f, 9.7497f)
        lineTo(9.325f, 9.7497f)
        lineTo(9.327f, 9.7494f)
        lineTo(11.5778f, 9.7494f)
        lineTo(11.576f, 9.7497f)
        lineTo(11.871f, 9.7497f)
        lineTo(11.9268f, 9.5714f)
        curveTo(11.9746f, 9.3889f, 12.0f, 9.1974f, 12.0f, 9.0f)
        curveTo(12.0f, 7.7574f, 10.9926f, 6.75f, 9.75f, 6.75f)
        close()
        moveTo(16.4154f, 4.9127f)
        lineTo(12.7241f, 8.6039f)
        curveTo(12.7412f, 8.7335f, 12.75f, 8.8657f, 12.75f, 9.0f)
        curveTo(12.75f, 9.2592f, 12.7171f, 9.5107f, 12.6553f, 9.7506f)
        lineTo(17.19f, 9.7497f)
        lineTo(18.9571f, 7.9842f)
        curveTo(19.1036f, 7.8377f, 19.1036f, 7.6003f, 18.9571f, 7.4539f)
        lineTo(16.4154f, 4.9127f)
        close()
        moveTo(14.0184f, 3.0455f)
        lineTo(10.8533f, 6.2094f)
        curveTo(11.311f, 6.3905f, 11.7136f, 6.681f, 12.0287f, 7.0486f)
        lineTo(15.2904f, 3.7869f)
        lineTo(14.5488f, 3.0455f)
        curveTo(14.4023f, 2.899f, 14.1649f, 2.899f, 14.0184f, 3.0455f)
        close()
        // This ring uses the same four-curve construction, with an outer radius of 1.875 around
        // (7.125, 4.125) and an inner radius of 1.125.
        moveTo(7.125f, 2.25f)
        curveTo(8.1605f, 2.25f, 9.0f, 3.0895f, 9.0f, 4.125f)
        curveTo(9.0f, 5.1605f, 8.1605f, 6.0f, 7.125f, 6.0f)
        curveTo(6.0895f, 6.0f, 5.25f, 5.1605f, 5.25f, 4.125f)
        curveTo(5.25f, 3.0895f, 6.0895f, 2.25f, 7.125f, 2.25f)
        close()
        moveTo(7.125f, 3.0f)
        curveTo(6.5037f, 3.0f, 6.0f, 3.5037f, 6.0f, 4.125f)
        curveTo(6.0f, 4.7463f, 6.5037f, 5.25f, 7.125f, 5.25f)
        curveTo(7.7463f, 5.25f, 8.25f, 4.7463f, 8.25f, 4.125f)
        curveTo(8.25f, 3.5037f, 7.7463f, 3.0f, 7.125f, 3.0f)
        close()
      }
    }
    .build()
    // The !! cannot fail, because the cache was assigned just above.
    return _payment24!!
  }
