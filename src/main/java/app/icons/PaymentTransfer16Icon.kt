/*
 * Provides a 16x16 icon on ResourceHolder that is built once and then kept in this file's private
 * variable, the same check-then-store pattern as the other icon getters. The builder holds one
 * clipping group with three black filled paths. Two are curved bands about one unit thick, each
 * ending in a right-angled hook, one across the bottom and one across the top. The third is a
 * closed outline in the middle. Later calls skip the builder entirely.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.PaymentTransfer16: ImageVector
  get() {
      // The first call finds null and falls through to the builder; the also block at the end
      // writes the result back.
      val cached = cachedIcon
      if (cached != null) {
          return cached
      }
      // The arguments are name, default width and height in dp, then viewport width and height.
      // Matching 16 with 16f maps one path unit to one dp.
      return ImageVector.Builder("PaymentTransfer16", 16.dp, 16.dp, 16f, 16f).apply {
          // All paths are clipped to the 16x16 viewport.
          group("", 0f, 0f, 0f, 1f, 1f, 0f, 0f, PathData {
              moveTo(0f, 0f)
              horizontalLineToRelative(16f)
              verticalLineToRelative(16f)
              horizontalLineToRelative(-16f)
              close()
          }) {
              // Lower band: the outer edge follows a radius-8 circle around (8, 8), through (8,
              // 16) and (0, 8). The return edge follows radius 7 through (1, 8) and (8, 15), so
              // the band is one unit thick.
              path(fill = SolidColor(Color(0XFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, pathFillType = PathFillType.NonZero) {
                  // Starts at the rounded tip (15.5, 14). The right edge climbs to y 11.876, where
                  // the outer arc begins.
                  moveTo(15.5f, 14f)
                  curveTo(15.224f, 14f, 15f, 13.776f, 15f, 13.5f)
                  verticalLineTo(11.876f)
                  curveTo(14.636f, 12.532f, 14.183f, 13.131f, 13.657f, 13.657f)
                  curveTo(12.978f, 14.335f, 12.179f, 14.892f, 11.293f, 15.293f)
                  curveTo(10.289f, 15.747f, 9.174f, 16f, 8f, 16f)
                  // (2.343, 13.657) is the 45° point of the radius-8 circle: 8 − 8 × 0.7071 ≈
                  // 2.343.
                  curveTo(5.791f, 16f, 3.791f, 15.105f, 2.343f, 13.657f)
                  curveTo(0.895f, 12.209f, 0f, 10.209f, 0f, 8f)
                  curveTo(0f, 7.003f, 0.182f, 6.049f, 0.515f, 5.169f)
                  // Two short curves from (0.515, 5.169) to (1.429, 5.582) cap the band's left end
                  // before the inner arc heads back.
                  curveTo(0.613f, 4.91f, 0.911f, 4.799f, 1.163f, 4.913f)
                  curveTo(1.414f, 5.027f, 1.524f, 5.323f, 1.429f, 5.582f)
                  curveTo(1.152f, 6.334f, 1f, 7.149f, 1f, 8f)
                  // (3.05, 12.95) is the same 45° point on the radius-7 circle: 8 − 7 × 0.7071 ≈
                  // 3.05.
                  curveTo(1f, 9.933f, 1.782f, 11.682f, 3.05f, 12.95f)
                  curveTo(4.318f, 14.218f, 6.067f, 15f, 8f, 15f)
                  curveTo(9.029f, 15f, 10.004f, 14.779f, 10.881f, 14.382f)
                  curveTo(11.655f, 14.032f, 12.355f, 13.544f, 12.95f, 12.95f)
                  curveTo(13.513f, 12.386f, 13.981f, 11.727f, 14.327f, 11f)
                  // From (14.327, 11) the hook runs left to x 12.5, rounds down to y 10 and runs
                  // right to x 15. It then turns a radius-1 corner into (16, 11) and drops back to
                  // y 13.5.
                  horizontalLineTo(12.5f)
                  curveTo(12.224f, 11f, 12f, 10.776f, 12f, 10.5f)
                  curveTo(12f, 10.224f, 12.224f, 10f, 12.5f, 10f)
                  horizontalLineTo(15f)
                  curveTo(15.552f, 10f, 16f, 10.448f, 16f, 11f)
                  verticalLineTo(13.5f)
                  curveTo(16f, 13.776f, 15.776f, 14f, 15.5f, 14f)
                  close()
              }
              // Upper band: the same one-unit band between radius 8 and radius 7 around (8, 8),
              // with its hook at the top left. It starts from the tip (2.5, 0) and arcs over the
              // top to (15.985, 7.5).
              path(fill = SolidColor(Color(0XFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, pathFillType = PathFillType.NonZero) {
                  moveTo(2.5f, 0f)
                  curveTo(2.776f, 0f, 3f, 0.224f, 3f, 0.5f)
                  verticalLineTo(1.755f)
                  curveTo(3.52f, 1.338f, 4.093f, 0.985f, 4.707f, 0.707f)
                  curveTo(5.711f, 0.253f, 6.826f, 0f, 8f, 0f)
                  curveTo(8.996f, 0f, 9.949f, 0.182f, 10.828f, 0.514f)
                  curveTo(11.9f, 0.919f, 12.862f, 1.548f, 13.657f, 2.343f)
                  curveTo(14.452f, 3.138f, 15.081f, 4.1f, 15.486f, 5.172f)
                  curveTo(15.762f, 5.903f, 15.934f, 6.685f, 15.985f, 7.5f)
                  curveTo(16.002f, 7.776f, 15.776f, 8f, 15.5f, 8f)
                  curveTo(15.224f, 8f, 15.002f, 7.776f, 14.983f, 7.5f)
                  curveTo(14.934f, 6.808f, 14.785f, 6.145f, 14.55f, 5.525f)
                  curveTo(14.196f, 4.589f, 13.646f, 3.747f, 12.95f, 3.05f)
                  curveTo(12.253f, 2.354f, 11.411f, 1.804f, 10.475f, 1.45f)
                  curveTo(9.707f, 1.159f, 8.873f, 1f, 8f, 1f)
                  curveTo(6.971f, 1f, 5.996f, 1.221f, 5.119f, 1.618f)
                  curveTo(4.367f, 1.958f, 3.684f, 2.428f, 3.101f, 3f)
                  // The hook goes along y 3 to x 5.5, rounds down to y 4 and runs back to x 3. A
                  // radius-1 corner then leads to (2, 3), and the edge rises to y 0.5.
                  horizontalLineTo(5.5f)
                  curveTo(5.776f, 3f, 6f, 3.224f, 6f, 3.5f)
                  curveTo(6f, 3.776f, 5.776f, 4f, 5.5f, 4f)
                  horizontalLineTo(3f)
                  curveTo(2.448f, 4f, 2f, 3.552f, 2f, 3f)
                  verticalLineTo(0.5f)
                  curveTo(2f, 0.224f, 2.224f, 0f, 2.5f, 0f)
                  close()
              }
              // Middle outline: one subpath inside x 6 to 10 and y 4 to 12. With NonZero fill it
              // is drawn solid, with no holes.
              path(fill = SolidColor(Color(0XFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, pathFillType = PathFillType.NonZero) {
                  moveTo(10f, 9.299f)
                  curveTo(10f, 9.751f, 9.86f, 10.132f, 9.581f, 10.442f)
                  curveTo(9.306f, 10.753f, 8.934f, 10.947f, 8.464f, 11.026f)
                  // The outline narrows to short stems at the top and bottom, each about 0.76 wide
                  // with rounded ends, e.g. x 7.7 to 8.464 at y 11.56.
                  verticalLineTo(11.56f)
                  curveTo(8.464f, 11.69f, 8.429f, 11.794f, 8.36f, 11.873f)
                  curveTo(8.29f, 11.958f, 8.197f, 12f, 8.082f, 12f)
                  curveTo(7.968f, 12f, 7.875f, 11.958f, 7.805f, 11.873f)
                  curveTo(7.735f, 11.794f, 7.7f, 11.69f, 7.7f, 11.56f)
                  verticalLineTo(11.043f)
                  curveTo(7.416f, 11.015f, 7.139f, 10.947f, 6.869f, 10.84f)
                  curveTo(6.599f, 10.733f, 6.367f, 10.592f, 6.172f, 10.417f)
                  curveTo(6.107f, 10.366f, 6.062f, 10.31f, 6.037f, 10.248f)
                  curveTo(6.012f, 10.186f, 6f, 10.109f, 6f, 10.019f)
                  curveTo(6f, 9.901f, 6.03f, 9.796f, 6.09f, 9.706f)
                  curveTo(6.155f, 9.616f, 6.227f, 9.57f, 6.307f, 9.57f)
                  curveTo(6.357f, 9.57f, 6.402f, 9.582f, 6.442f, 9.604f)
                  curveTo(6.487f, 9.621f, 6.544f, 9.652f, 6.614f, 9.697f)
                  curveTo(6.844f, 9.867f, 7.069f, 9.991f, 7.288f, 10.07f)
                  curveTo(7.513f, 10.149f, 7.748f, 10.188f, 7.993f, 10.188f)
                  curveTo(8.327f, 10.188f, 8.584f, 10.115f, 8.764f, 9.968f)
                  curveTo(8.949f, 9.822f, 9.041f, 9.61f, 9.041f, 9.333f)
                  curveTo(9.041f, 9.17f, 8.991f, 9.037f, 8.891f, 8.935f)
                  curveTo(8.792f, 8.834f, 8.667f, 8.755f, 8.517f, 8.698f)
                  curveTo(8.367f, 8.636f, 8.157f, 8.566f, 7.888f, 8.487f)
                  curveTo(7.513f, 8.38f, 7.208f, 8.272f, 6.974f, 8.165f)
                  curveTo(6.739f, 8.052f, 6.537f, 7.883f, 6.367f, 7.657f)
                  curveTo(6.197f, 7.431f, 6.112f, 7.127f, 6.112f, 6.743f)
                  curveTo(6.112f, 6.286f, 6.257f, 5.896f, 6.547f, 5.575f)
                  curveTo(6.836f, 5.253f, 7.216f, 5.053f, 7.685f, 4.974f)
                  verticalLineTo(4.44f)
                  curveTo(7.685f, 4.31f, 7.72f, 4.206f, 7.79f, 4.127f)
                  curveTo(7.86f, 4.042f, 7.953f, 4f, 8.067f, 4f)
                  curveTo(8.182f, 4f, 8.275f, 4.042f, 8.345f, 4.127f)
                  curveTo(8.414f, 4.206f, 8.449f, 4.31f, 8.449f, 4.44f)
                  verticalLineTo(4.965f)
                  curveTo(8.954f, 5.038f, 9.388f, 5.244f, 9.753f, 5.583f)
                  curveTo(9.873f, 5.685f, 9.933f, 5.817f, 9.933f, 5.981f)
                  curveTo(9.933f, 6.099f, 9.9f, 6.204f, 9.835f, 6.294f)
                  curveTo(9.775f, 6.384f, 9.703f, 6.43f, 9.618f, 6.43f)
                  curveTo(9.573f, 6.43f, 9.528f, 6.421f, 9.483f, 6.404f)
                  curveTo(9.443f, 6.387f, 9.388f, 6.353f, 9.318f, 6.303f)
                  curveTo(9.114f, 6.139f, 8.919f, 6.018f, 8.734f, 5.939f)
                  curveTo(8.554f, 5.854f, 8.34f, 5.812f, 8.09f, 5.812f)
                  curveTo(7.78f, 5.812f, 7.533f, 5.891f, 7.348f, 6.049f)
                  curveTo(7.164f, 6.201f, 7.071f, 6.413f, 7.071f, 6.684f)
                  curveTo(7.071f, 6.87f, 7.124f, 7.022f, 7.228f, 7.141f)
                  curveTo(7.333f, 7.254f, 7.466f, 7.341f, 7.625f, 7.403f)
                  curveTo(7.785f, 7.465f, 8.002f, 7.536f, 8.277f, 7.615f)
                  curveTo(8.642f, 7.716f, 8.939f, 7.821f, 9.169f, 7.928f)
                  curveTo(9.398f, 8.035f, 9.593f, 8.199f, 9.753f, 8.419f)
                  curveTo(9.918f, 8.634f, 10f, 8.927f, 10f, 9.299f)
                  close()
              }
          }
      }.build().also { cachedIcon = it }
  }

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

public fun ResourceHolder.paymentTransfer16Placeholder() { }

private fun preview() { }
