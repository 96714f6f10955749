/*
 * Builds a 32 by 32 vector image from one solid black path the first time it is asked for, and
 * keeps it in a file-level cache so later calls return the same object. The path holds eight
 * closed subpaths. A wide, flattened band runs across the lower half, between x 2 and 30. Four
 * outlines sit in a row between roughly x 9 and 26 and y 10.4 and 16.8, and three smaller outlines
 * are nested inside three of those four.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Cache shared by every call. It is null until a call finds it empty and builds the image, and
 * nothing in this file clears it afterwards.
 */
private var _Photo36032: ImageVector? = null

/**
 * The body never reads the ResourceHolder receiver, which only limits where the function can be
 * called. It returns the cached image when there is one; otherwise it builds the image, stores it
 * and returns the stored value.
 */
public fun ResourceHolder.Photo36032(): ImageVector {
  // Once the cache is filled, no builder work happens. The !! is needed because Kotlin will not
  // smart-cast a mutable top-level var after a null check.
  if (_Photo36032 != null) {
    return _Photo36032!!
  }
  // Default size and viewport are equal, so drawn at 32.dp one path unit is one dp. Drawn at
  // 64.dp, the same coordinates scale by 2.
  _Photo36032 = Builder(name = "Photo36032", defaultWidth = 32.dp, defaultHeight =
      32.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
    // The fill is opaque black and there is no stroke, so strokeLineWidth and strokeLineMiter have
    // no visible effect. No fill type is passed, so the library's default nonzero rule decides
    // which overlapping regions get filled, and the nested outlines below rely on that rule.
    path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
        strokeLineMiter = 4.0f) {
      // Inner edge of the band, in absolute terms: it starts at (6.0, 12.616), takes the tiny line
      // to (6.001, 12.641) and the small arc to (6.189, 13.604), then curves out to (3.0, 16.5).
      moveTo(6.0f, 12.616f)
      lineToRelative(0.001f, 0.025f)
      arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.188f, 0.963f)
      curveTo(4.119f, 14.45f, 3.0f, 15.501f, 3.0f, 16.5f)
      curveToRelative(0.0f, 1.322f, 1.838f, 2.581f, 4.726f, 3.43f)
      lineToRelative(0.572f, 0.158f)
      curveToRelative(0.488f, 0.128f, 1.001f, 0.245f, 1.537f, 0.35f)
      lineToRelative(0.621f, 0.112f)
      curveToRelative(0.21f, 0.036f, 0.423f, 0.07f, 0.639f, 0.102f)
      lineToRelative(0.657f, 0.09f)
      curveToRelative(0.222f, 0.027f, 0.446f, 0.053f, 0.673f, 0.076f)
      lineToRelative(0.689f, 0.064f)
      curveToRelative(0.348f, 0.03f, 0.701f, 0.053f, 1.059f, 0.071f)
      lineToRelative(0.722f, 0.03f)
      // A radius of 36.605 over a chord of only 2.21 gives an almost flat arc, so the lowest
      // stretch of the inner edge stays nearly straight. The short alternating lines and curves
      // around it lower the edge in small steps toward this midpoint and raise it again after.
      arcToRelative(36.605f, 36.605f, 0.0f, false, false, 2.21f, 0.0f)
      lineToRelative(0.722f, -0.03f)
      curveToRelative(0.358f, -0.018f, 0.711f, -0.042f, 1.059f, -0.07f)
      lineToRelative(0.689f, -0.065f)
      curveToRelative(0.227f, -0.023f, 0.451f, -0.049f, 0.673f, -0.077f)
      lineToRelative(0.657f, -0.089f)
      curveToRelative(0.216f, -0.032f, 0.429f, -0.066f, 0.639f, -0.102f)
      lineToRelative(0.621f, -0.113f)
      arcToRelative(24.328f, 24.328f, 0.0f, false, false, 1.537f, -0.349f)
      lineToRelative(0.572f, -0.159f)
      // This absolute curve ends at (29.0, 16.5), matching the left-side point (3.0, 16.5), so the
      // inner edge is close to symmetric about x 16.
      curveTo(27.162f, 19.081f, 29.0f, 17.822f, 29.0f, 16.5f)
      curveToRelative(0.0f, -0.825f, -0.761f, -1.69f, -2.229f, -2.455f)
      arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.229f, -0.943f)
      lineToRelative(0.001f, -0.04f)
      lineToRelative(0.104f, 0.052f)
      arcToRelative(0.453f, 0.453f, 0.0f, false, true, 0.128f, 0.044f)
      curveToRelative(1.686f, 0.877f, 2.677f, 1.96f, 2.761f, 3.174f)
      // The absolute line re-anchors the outer edge at (30.0, 16.5), one unit right of the inner
      // edge's (29.0, 16.5). That sets the band's width at its right end.
      lineTo(30.0f, 16.5f)
      lineToRelative(-0.002f, 0.09f)
      lineToRelative(-0.01f, 0.144f)
      curveToRelative(0.008f, 0.088f, 0.012f, 0.177f, 0.012f, 0.266f)
      curveToRelative(0.0f, 3.3f, -6.0f, 6.0f, -14.0f, 6.0f)
      // The first control point of a reflective curve is the previous curve's second control point
      // mirrored through the current point. The relative curve above starts at (30.0, 17.0), so
      // its controls are (30.0, 20.3) and (24.0, 23.0) and it ends at (16.0, 23.0). Mirroring
      // (24.0, 23.0) through (16.0, 23.0) gives (8.0, 23.0), which makes the left half a mirror
      // image of the right half, ending at (2.0, 17.0).
      reflectiveCurveTo(2.0f, 20.3f, 2.0f, 17.0f)
      curveToRelative(0.0f, -0.089f, 0.004f, -0.178f, 0.013f, -0.267f)
      // This absolute arc goes from about (2.013, 16.733) to (2.0, 16.5). After it, the curve
      // climbs to (5.811, 12.678) and the small arc reaches (5.916, 12.648).
      arcTo(2.01f, 2.01f, 0.0f, false, true, 2.0f, 16.5f)
      curveToRelative(0.0f, -1.519f, 1.405f, -2.84f, 3.811f, -3.822f)
      arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.105f, -0.03f)
      // The explicit line returns to the start point (6.0, 12.616), so close() adds only a
      // zero-length segment.
      lineTo(6.0f, 12.616f)
      close()
      // First of the four outlines in the row. It starts at its top, (9.813, 10.421), runs down
      // its right side first, and has no nested outline inside it.
      moveTo(9.813f, 10.421f)
      curveToRelative(0.3f, 0.0f, 0.57f, 0.043f, 0.812f, 0.128f)
      curveToRelative(0.241f, 0.086f, 0.447f, 0.204f, 0.618f, 0.356f)
      curveToRelative(0.172f, 0.151f, 0.303f, 0.33f, 0.394f, 0.533f)
      curveToRelative(0.092f, 0.204f, 0.137f, 0.425f, 0.137f, 0.662f)
      curveToRelative(0.0f, 0.206f, -0.023f, 0.39f, -0.069f, 0.546f)
      arcToRelative(1.212f, 1.212f, 0.0f, false, true, -0.527f, 0.709f)
      arcToRelative(1.908f, 1.908f, 0.0f, false, true, -0.434f, 0.202f)
      curveToRelative(0.39f, 0.124f, 0.681f, 0.311f, 0.873f, 0.563f)
      curveToRelative(0.192f, 0.252f, 0.288f, 0.568f, 0.288f, 0.95f)
      curveToRelative(0.0f, 0.323f, -0.06f, 0.61f, -0.18f, 0.86f)
      curveToRelative(-0.12f, 0.248f, -0.282f, 0.457f, -0.486f, 0.627f)
      curveToRelative(-0.204f, 0.17f, -0.44f, 0.298f, -0.709f, 0.385f)
      curveToRelative(-0.268f, 0.087f, -0.553f, 0.13f, -0.852f, 0.13f)
      curveToRelative(-0.327f, 0.0f, -0.612f, -0.037f, -0.856f, -0.113f)
      arcToRelative(1.87f, 1.87f, 0.0f, false, true, -0.634f, -0.332f)
      arcToRelative(2.026f, 2.026f, 0.0f, false, true, -0.459f, -0.54f)
      arcToRelative(3.491f, 3.491f, 0.0f, false, true, -0.253f, -0.535f)
      lineToRelative(-0.071f, -0.204f)
      lineToRelative(0.491f, -0.202f)
      lineToRelative(0.084f, -0.03f)
      arcToRelative(0.632f, 0.632f, 0.0f, false, true, 0.172f, -0.024f)
      curveToRelative(0.078f, 0.0f, 0.148f, 0.016f, 0.209f, 0.05f)
      arcToRelative(0.335f, 0.335f, 0.0f, false, true, 0.142f, 0.144f)
      curveToRelative(0.054f, 0.104f, 0.113f, 0.208f, 0.178f, 0.31f)
      curveToRelative(0.064f, 0.102f, 0.141f, 0.193f, 0.231f, 0.272f)
      curveToRelative(0.09f, 0.08f, 0.196f, 0.144f, 0.318f, 0.194f)
      curveToRelative(0.121f, 0.05f, 0.266f, 0.074f, 0.434f, 0.074f)
      curveToRelative(0.189f, 0.0f, 0.354f, -0.03f, 0.495f, -0.092f)
      curveToRelative(0.141f, -0.062f, 0.259f, -0.142f, 0.353f, -0.24f)
      arcToRelative(0.985f, 0.985f, 0.0f, false, false, 0.212f, -0.332f)
      curveToRelative(0.046f, -0.12f, 0.069f, -0.243f, 0.069f, -0.367f)
      curveToRelative(0.0f, -0.155f, -0.016f, -0.297f, -0.049f, -0.425f)
      arcToRelative(0.632f, 0.632f, 0.0f, false, false, -0.207f, -0.326f)
      arcToRelative(1.126f, 1.126f, 0.0f, false, false, -0.452f, -0.21f)
      arcToRelative(2.795f, 2.795f, 0.0f, false, false, -0.6f, -0.075f)
      lineToRelative(-0.19f, -0.003f)
      // This is the outline's only straight vertical step, 0.792 units down. The short lines just
      // before and after it, (-0.19, -0.003) and (0.196, -0.006), join it to the neighbouring
      // curves.
      verticalLineToRelative(-0.792f)
      lineToRelative(0.196f, -0.006f)
      curveToRelative(0.187f, -0.01f, 0.348f, -0.035f, 0.484f, -0.07f)
      curveToRelative(0.18f, -0.049f, 0.323f, -0.115f, 0.429f, -0.2f)
      arcToRelative(0.672f, 0.672f, 0.0f, false, false, 0.223f, -0.309f)
      curveToRelative(0.042f, -0.12f, 0.063f, -0.252f, 0.063f, -0.396f)
      curveToRelative(0.0f, -0.309f, -0.084f, -0.542f, -0.252f, -0.7f)
      curveToRelative(-0.168f, -0.157f, -0.398f, -0.236f, -0.689f, -0.236f)
      curveToRelative(-0.263f, 0.0f, -0.482f, 0.07f, -0.657f, 0.21f)
      arcToRelative(1.087f, 1.087f, 0.0f, false, false, -0.316f, 0.41f)
      lineToRelative(-0.048f, 0.127f)
      arcToRelative(0.48f, 0.48f, 0.0f, false, true, -0.149f, 0.245f)
      arcToRelative(0.383f, 0.383f, 0.0f, false, true, -0.247f, 0.075f)
      lineToRelative(-0.074f, -0.004f)
      lineToRelative(-0.079f, -0.01f)
      lineToRelative(-0.585f, -0.104f)
      lineToRelative(0.032f, -0.182f)
      curveToRelative(0.05f, -0.238f, 0.126f, -0.45f, 0.229f, -0.639f)
      arcToRelative(1.96f, 1.96f, 0.0f, false, true, 1.15f, -0.945f)
      curveToRelative(0.25f, -0.079f, 0.519f, -0.119f, 0.808f, -0.119f)
      close()
      // Second outline in the row. From (15.523, 10.493), the relative horizontal line reaches
      // (16.513, 10.493), and the absolute line then cuts down and left to (14.463, 13.0) before
      // the curves go round its lower part.
      moveTo(15.523f, 10.493f)
      horizontalLineToRelative(0.99f)
      lineTo(14.463f, 13.0f)
      arcToRelative(4.003f, 4.003f, 0.0f, false, false, -0.11f, 0.14f)
      arcToRelative(1.967f, 1.967f, 0.0f, false, true, 0.882f, -0.202f)
      curveToRelative(0.246f, 0.0f, 0.485f, 0.04f, 0.718f, 0.121f)
      curveToRelative(0.232f, 0.081f, 0.437f, 0.203f, 0.614f, 0.367f)
      curveToRelative(0.177f, 0.163f, 0.32f, 0.366f, 0.427f, 0.61f)
      curveToRelative(0.108f, 0.242f, 0.163f, 0.526f, 0.163f, 0.85f)
      curveToRelative(0.0f, 0.303f, -0.056f, 0.587f, -0.167f, 0.853f)
      arcToRelative(2.109f, 2.109f, 0.0f, false, true, -1.195f, 1.163f)
      arcToRelative(2.49f, 2.49f, 0.0f, false, true, -0.938f, 0.171f)
      arcToRelative(2.47f, 2.47f, 0.0f, false, true, -0.936f, -0.167f)
      arcToRelative(2.044f, 2.044f, 0.0f, false, true, -0.707f, -0.465f)
      curveToRelative(-0.194f, -0.2f, -0.344f, -0.44f, -0.447f, -0.72f)
      arcToRelative(2.672f, 2.672f, 0.0f, false, true, 0.031f, -1.877f)
      curveToRelative(0.1f, -0.258f, 0.243f, -0.524f, 0.43f, -0.798f)
      lineToRelative(0.149f, -0.207f)
      lineToRelative(1.552f, -2.084f)
      lineToRelative(0.062f, -0.069f)
      arcToRelative(0.756f, 0.756f, 0.0f, false, true, 0.402f, -0.183f)
      lineToRelative(0.13f, -0.009f)
      close()
      moveTo(20.041f, 10.421f)
      curveToRelative(0.339f, 0.0f, 0.655f, 0.067f, 0.947f, 0.2f)
      curveToRelative(0.293f, 0.134f, 0.546f, 0.337f, 0.761f, 0.61f)
      curveToRelative(0.214f, 0.273f, 0.382f, 0.618f, 0.504f, 1.035f)
      curveToRelative(0.121f, 0.417f, 0.182f, 0.911f, 0.182f, 1.48f)
      curveToRelative(0.0f, 0.567f, -0.061f, 1.06f, -0.182f, 1.48f)
      curveToRelative(-0.122f, 0.417f, -0.29f, 0.763f, -0.504f, 1.036f)
      arcToRelative(2.045f, 2.045f, 0.0f, false, true, -0.761f, 0.61f)
      curveToRelative(-0.292f, 0.133f, -0.608f, 0.2f, -0.947f, 0.2f)
      curveToRelative(-0.339f, 0.0f, -0.653f, -0.067f, -0.943f, -0.2f)
      arcToRelative(2.037f, 2.037f, 0.0f, false, true, -0.753f, -0.61f)
      curveToRelative(-0.214f, -0.273f, -0.38f, -0.619f, -0.5f, -1.037f)
      curveToRelative(-0.12f, -0.419f, -0.18f, -0.912f, -0.18f, -1.479f)
      curveToRelative(0.0f, -0.569f, 0.06f, -1.063f, 0.18f, -1.48f)
      curveToRelative(0.12f, -0.417f, 0.286f, -0.762f, 0.5f, -1.035f)
      curveToRelative(0.213f, -0.273f, 0.464f, -0.476f, 0.753f, -0.61f)
      curveToRelative(0.29f, -0.133f, 0.604f, -0.2f, 0.943f, -0.2f)
      close()
      // Nested inside the lower part of the outline that starts at (15.523, 10.493). This one
      // heads left from its top and down its left side, while the enclosing outline goes right
      // along its top and down its right side. Because the two wind in opposite directions, the
      // nonzero rule leaves this region unfilled.
      moveTo(14.852f, 13.769f)
      curveToRelative(-0.177f, 0.0f, -0.337f, 0.03f, -0.481f, 0.09f)
      arcToRelative(1.09f, 1.09f, 0.0f, false, false, -0.61f, 0.628f)
      arcToRelative(1.316f, 1.316f, 0.0f, false, false, -0.083f, 0.47f)
      curveToRelative(0.0f, 0.18f, 0.025f, 0.344f, 0.074f, 0.493f)
      arcToRelative(0.988f, 0.988f, 0.0f, false, false, 0.583f, 0.625f)
      curveToRelative(0.144f, 0.06f, 0.311f, 0.088f, 0.5f, 0.088f)
      curveToRelative(0.176f, 0.0f, 0.339f, -0.03f, 0.488f, -0.09f)
      curveToRelative(0.148f, -0.06f, 0.276f, -0.144f, 0.382f, -0.252f)
      curveToRelative(0.107f, -0.108f, 0.19f, -0.235f, 0.25f, -0.38f)
      curveToRelative(0.06f, -0.146f, 0.09f, -0.304f, 0.09f, -0.475f)
      curveToRelative(0.0f, -0.186f, -0.028f, -0.353f, -0.085f, -0.502f)
      arcToRelative(1.063f, 1.063f, 0.0f, false, false, -0.244f, -0.378f)
      arcToRelative(1.04f, 1.04f, 0.0f, false, false, -0.378f, -0.236f)
      arcToRelative(1.396f, 1.396f, 0.0f, false, false, -0.486f, -0.08f)
      close()
      // Nested inside the outline that starts at (20.041, 10.421). It starts 0.923 lower, at
      // (20.041, 11.344), and heads left first where the enclosing outline heads right first.
      // Because the windings are opposite, nonzero leaves this region as a hole.
      moveTo(20.041f, 11.344f)
      curveToRelative(-0.159f, 0.0f, -0.313f, 0.036f, -0.461f, 0.11f)
      arcToRelative(0.992f, 0.992f, 0.0f, false, false, -0.394f, 0.384f)
      curveToRelative(-0.114f, 0.183f, -0.205f, 0.43f, -0.272f, 0.738f)
      curveToRelative(-0.068f, 0.31f, -0.101f, 0.7f, -0.101f, 1.17f)
      curveToRelative(0.0f, 0.471f, 0.033f, 0.861f, 0.101f, 1.17f)
      curveToRelative(0.067f, 0.31f, 0.158f, 0.556f, 0.272f, 0.74f)
      arcToRelative(0.992f, 0.992f, 0.0f, false, false, 0.394f, 0.383f)
      arcToRelative(1.044f, 1.044f, 0.0f, false, false, 0.929f, 0.0f)
      arcToRelative(1.0f, 1.0f, 0.0f, false, false, 0.398f, -0.384f)
      curveToRelative(0.116f, -0.183f, 0.208f, -0.429f, 0.277f, -0.739f)
      curveToRelative(0.069f, -0.309f, 0.104f, -0.699f, 0.104f, -1.17f)
      curveToRelative(0.0f, -0.47f, -0.035f, -0.86f, -0.104f, -1.17f)
      curveToRelative(-0.069f, -0.308f, -0.161f, -0.555f, -0.277f, -0.738f)
      arcToRelative(1.0f, 1.0f, 0.0f, false, false, -0.398f, -0.384f)
      arcToRelative(1.044f, 1.044f, 0.0f, false, false, -0.468f, -0.11f)
      close()
      // Last outline in the row. Apart from two short curves it is made only of arcs, and every
      // one of those arcs has the sweep flag set to true.
      moveTo(24.46f, 10.412f)
      arcToRelative(1.585f, 1.585f, 0.0f, false, true, 1.112f, 0.445f)
      arcToRelative(1.529f, 1.529f, 0.0f, false, true, 0.332f, 1.68f)
      arcToRelative(1.558f, 1.558f, 0.0f, false, true, -1.444f, 0.94f)
      arcToRelative(1.537f, 1.537f, 0.0f, false, true, -1.433f, -0.94f)
      arcToRelative(1.477f, 1.477f, 0.0f, false, true, -0.12f, -0.59f)
      curveToRelative(0.0f, -0.214f, 0.04f, -0.414f, 0.12f, -0.6f)
      arcToRelative(1.502f, 1.502f, 0.0f, false, true, 0.821f, -0.816f)
      curveToRelative(0.189f, -0.079f, 0.393f, -0.119f, 0.612f, -0.119f)
      close()
      // Nested ring starting at (24.46, 11.15), 0.738 below the enclosing start. Every arc here
      // uses sweep false, the opposite of the enclosing outline's sweep true, so the two wind in
      // opposite directions and nonzero leaves the inside unfilled.
      moveTo(24.46f, 11.15f)
      arcToRelative(0.747f, 0.747f, 0.0f, false, false, -0.308f, 0.063f)
      arcToRelative(0.777f, 0.777f, 0.0f, false, false, -0.412f, 0.425f)
      arcToRelative(0.849f, 0.849f, 0.0f, false, false, 0.0f, 0.628f)
      arcToRelative(0.76f, 0.76f, 0.0f, false, false, 0.72f, 0.477f)
      arcToRelative(0.78f, 0.78f, 0.0f, false, false, 0.724f, -0.477f)
      arcToRelative(0.8f, 0.8f, 0.0f, false, false, 0.059f, -0.31f)
      arcToRelative(0.83f, 0.83f, 0.0f, false, false, -0.059f, -0.318f)
      arcToRelative(0.76f, 0.76f, 0.0f, false, false, -0.414f, -0.425f)
      arcToRelative(0.764f, 0.764f, 0.0f, false, false, -0.31f, -0.063f)
      close()
    }
  }
    .build()
  // Returns the value just stored in the cache rather than the builder's result directly. The !!
  // is needed again because the var cannot be smart-cast.
  return _Photo36032!!
}
