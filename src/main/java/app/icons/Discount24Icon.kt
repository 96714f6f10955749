/*
 * Builds a 24 by 24 vector image on the first read of the ResourceHolder property and keeps it in
 * a file-private variable for every later read. One path filled opaque black holds six closed
 * subpaths: a narrow band along the right and lower right, a curved glyph, a tag outline with its
 * inner cut-out, and a ring with its inner cut-out. The holes rely on the default non-zero fill
 * rule. Each inner subpath is wound against its outer one, so the winding sums to zero inside it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read builds the image. Nothing in this file resets it.
 */
private var _discount24:ImageVector? = null

internal val ResourceHolder.Discount24:ImageVector
get() { if (_discount24 != null) {
return _discount24!!
}
// The viewport matches the 24 dp default size, so path units map one to one to dp.
_discount24 = Builder(name = "Discount24", defaultWidth = 24.dp, defaultHeight = 24.dp,
viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
// This band is 1.029 units wide (x 21.971 to 23 on its vertical run). Its two ends are half
// circles of radius about 0.515; for example, the end that closes the subpath runs from (20.939,
// 5.092) through (20.424, 4.576) back to (20.939, 4.061).
moveTo(20.939f, 4.061f)
curveTo(21.486f, 4.061f, 22.01f, 4.279f, 22.396f, 4.666f)
curveTo(22.74f, 5.01f, 22.95f, 5.463f, 22.992f, 5.943f)
lineTo(23.0f, 6.125f)
verticalLineTo(11.149f)
curveTo(23.0f, 11.635f, 22.828f, 12.104f, 22.519f, 12.474f)
lineTo(22.396f, 12.608f)
lineTo(12.623f, 22.396f)
curveTo(11.818f, 23.201f, 10.513f, 23.201f, 9.708f, 22.396f)
curveTo(9.507f, 22.194f, 9.507f, 21.868f, 9.708f, 21.667f)
curveTo(9.909f, 21.466f, 10.235f, 21.466f, 10.436f, 21.667f)
curveTo(10.807f, 22.039f, 11.393f, 22.068f, 11.798f, 21.753f)
lineTo(11.895f, 21.667f)
lineTo(21.669f, 11.879f)
curveTo(21.83f, 11.718f, 21.932f, 11.509f, 21.962f, 11.285f)
lineTo(21.971f, 11.149f)
verticalLineTo(6.125f)
curveTo(21.971f, 5.851f, 21.862f, 5.588f, 21.669f, 5.394f)
curveTo(21.507f, 5.233f, 21.298f, 5.13f, 21.075f, 5.101f)
lineTo(20.939f, 5.092f)
curveTo(20.655f, 5.092f, 20.424f, 4.861f, 20.424f, 4.576f)
curveTo(20.424f, 4.292f, 20.655f, 4.061f, 20.939f, 4.061f)
close()
// The glyph lies between x 6.6 and 12.3 and between y 9.9 and 15.2. That places it inside the
// tag's cut-out, where the winding sum is zero, so it is filled whichever way it is wound.
moveTo(11.806f, 9.865f)
curveTo(11.908f, 9.863f, 12.001f, 9.903f, 12.083f, 9.986f)
curveTo(12.166f, 10.069f, 12.207f, 10.161f, 12.205f, 10.264f)
curveTo(12.203f, 10.367f, 12.161f, 10.459f, 12.078f, 10.542f)
lineTo(11.744f, 10.877f)
curveTo(12.06f, 11.287f, 12.242f, 11.731f, 12.288f, 12.21f)
curveTo(12.31f, 12.361f, 12.269f, 12.489f, 12.164f, 12.593f)
curveTo(12.089f, 12.669f, 12.0f, 12.713f, 11.898f, 12.726f)
curveTo(11.795f, 12.738f, 11.713f, 12.714f, 11.652f, 12.653f)
curveTo(11.62f, 12.62f, 11.594f, 12.583f, 11.574f, 12.542f)
curveTo(11.554f, 12.501f, 11.535f, 12.439f, 11.517f, 12.356f)
curveTo(11.474f, 12.104f, 11.413f, 11.886f, 11.334f, 11.703f)
curveTo(11.255f, 11.519f, 11.126f, 11.337f, 10.946f, 11.157f)
curveTo(10.723f, 10.934f, 10.496f, 10.806f, 10.264f, 10.771f)
curveTo(10.033f, 10.737f, 9.83f, 10.807f, 9.658f, 10.979f)
curveTo(9.539f, 11.098f, 9.481f, 11.232f, 9.483f, 11.381f)
curveTo(9.484f, 11.531f, 9.523f, 11.683f, 9.599f, 11.838f)
curveTo(9.674f, 11.992f, 9.785f, 12.194f, 9.933f, 12.442f)
curveTo(10.13f, 12.77f, 10.278f, 13.05f, 10.375f, 13.284f)
curveTo(10.472f, 13.518f, 10.509f, 13.763f, 10.488f, 14.018f)
curveTo(10.466f, 14.274f, 10.337f, 14.52f, 10.1f, 14.758f)
curveTo(9.812f, 15.046f, 9.47f, 15.189f, 9.073f, 15.187f)
curveTo(8.676f, 15.185f, 8.283f, 15.04f, 7.895f, 14.752f)
lineTo(7.556f, 15.092f)
curveTo(7.473f, 15.175f, 7.38f, 15.217f, 7.278f, 15.219f)
curveTo(7.176f, 15.221f, 7.083f, 15.181f, 7.0f, 15.098f)
curveTo(6.918f, 15.015f, 6.877f, 14.922f, 6.879f, 14.82f)
curveTo(6.881f, 14.717f, 6.923f, 14.625f, 7.006f, 14.542f)
lineTo(7.335f, 14.213f)
curveTo(7.148f, 13.99f, 6.991f, 13.747f, 6.866f, 13.484f)
curveTo(6.74f, 13.221f, 6.663f, 12.964f, 6.634f, 12.712f)
curveTo(6.62f, 12.633f, 6.623f, 12.564f, 6.645f, 12.507f)
curveTo(6.666f, 12.449f, 6.706f, 12.392f, 6.763f, 12.334f)
curveTo(6.839f, 12.259f, 6.928f, 12.215f, 7.03f, 12.202f)
curveTo(7.132f, 12.189f, 7.212f, 12.212f, 7.27f, 12.269f)
curveTo(7.306f, 12.305f, 7.333f, 12.345f, 7.351f, 12.388f)
curveTo(7.369f, 12.431f, 7.389f, 12.493f, 7.41f, 12.572f)
curveTo(7.468f, 12.845f, 7.551f, 13.087f, 7.661f, 13.298f)
curveTo(7.77f, 13.508f, 7.913f, 13.702f, 8.089f, 13.878f)
curveTo(8.33f, 14.119f, 8.563f, 14.259f, 8.787f, 14.296f)
curveTo(9.012f, 14.334f, 9.212f, 14.265f, 9.388f, 14.088f)
curveTo(9.493f, 13.984f, 9.541f, 13.863f, 9.534f, 13.727f)
curveTo(9.527f, 13.59f, 9.488f, 13.449f, 9.418f, 13.303f)
curveTo(9.348f, 13.157f, 9.241f, 12.962f, 9.097f, 12.717f)
curveTo(8.896f, 12.379f, 8.746f, 12.09f, 8.647f, 11.851f)
curveTo(8.548f, 11.612f, 8.51f, 11.359f, 8.531f, 11.093f)
curveTo(8.553f, 10.826f, 8.686f, 10.571f, 8.93f, 10.326f)
curveTo(9.221f, 10.035f, 9.573f, 9.891f, 9.987f, 9.894f)
curveTo(10.4f, 9.898f, 10.801f, 10.044f, 11.189f, 10.332f)
lineTo(11.528f, 9.991f)
curveTo(11.611f, 9.909f, 11.703f, 9.866f, 11.806f, 9.865f)
close()
moveTo(17.852f, 2.0f)
curveTo(18.938f, 2.0f, 19.828f, 2.842f, 19.907f, 3.91f)
lineTo(19.913f, 4.064f)
verticalLineTo(9.088f)
curveTo(19.913f, 9.574f, 19.741f, 10.043f, 19.431f, 10.413f)
lineTo(19.309f, 10.547f)
lineTo(9.535f, 20.334f)
curveTo(8.773f, 21.098f, 7.561f, 21.138f, 6.752f, 20.455f)
lineTo(6.621f, 20.334f)
lineTo(1.604f, 15.311f)
curveTo(0.841f, 14.547f, 0.801f, 13.334f, 1.483f, 12.523f)
lineTo(1.604f, 12.392f)
lineTo(11.377f, 2.604f)
curveTo(11.721f, 2.26f, 12.173f, 2.05f, 12.654f, 2.008f)
lineTo(12.835f, 2.0f)
horizontalLineTo(17.852f)
close()
// The inner outline is inset 1.031 units (y 3.031 against 2, x 18.883 against 19.913). It is wound
// counter-clockwise, so it cuts the tag down to a band.
moveTo(17.852f, 3.031f)
horizontalLineTo(12.835f)
curveTo(12.607f, 3.031f, 12.387f, 3.106f, 12.208f, 3.243f)
lineTo(12.105f, 3.333f)
lineTo(2.331f, 13.121f)
curveTo(1.959f, 13.493f, 1.931f, 14.079f, 2.245f, 14.484f)
lineTo(2.331f, 14.582f)
lineTo(7.348f, 19.606f)
curveTo(7.72f, 19.978f, 8.305f, 20.007f, 8.71f, 19.692f)
lineTo(8.807f, 19.606f)
lineTo(18.581f, 9.818f)
curveTo(18.743f, 9.657f, 18.845f, 9.447f, 18.875f, 9.223f)
lineTo(18.883f, 9.088f)
verticalLineTo(4.064f)
curveTo(18.883f, 3.534f, 18.485f, 3.097f, 17.972f, 3.037f)
lineTo(17.852f, 3.031f)
close()
// This ring has an outer radius of 2 around (15, 7) and runs clockwise from (15, 5) through (17,
// 7).
moveTo(15.0f, 5.0f)
curveTo(16.105f, 5.0f, 17.0f, 5.895f, 17.0f, 7.0f)
curveTo(17.0f, 8.105f, 16.105f, 9.0f, 15.0f, 9.0f)
curveTo(13.895f, 9.0f, 13.0f, 8.105f, 13.0f, 7.0f)
curveTo(13.0f, 5.895f, 13.895f, 5.0f, 15.0f, 5.0f)
close()
// An inner circle of radius 1 at the same centre, wound the other way, cancels the fill and leaves
// a 1-unit ring.
moveTo(15.0f, 6.0f)
curveTo(14.448f, 6.0f, 14.0f, 6.448f, 14.0f, 7.0f)
curveTo(14.0f, 7.552f, 14.448f, 8.0f, 15.0f, 8.0f)
curveTo(15.552f, 8.0f, 16.0f, 7.552f, 16.0f, 7.0f)
curveTo(16.0f, 6.448f, 15.552f, 6.0f, 15.0f, 6.0f)
close()
}
}
.build()
// Kotlin does not smart-cast a mutable top-level property after assignment, so !! is needed to
// return it as non-null.
return _discount24!!
}

internal fun discount24NoOp(holder: ResourceHolder) {
}

private fun discount24PrivateNoOp() {
}
