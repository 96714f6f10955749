/*
 * Builds a 24×24 dp ImageVector on the first read of Installments24, caches it in the file-private
 * icon and returns that instance on later reads. A single path, filled opaque black under the
 * default nonzero rule, stacks six closed subpaths: a rounded frame, an S-shaped outline with a
 * short stem in its lower half, a rounded window in its upper half, a band that refills the
 * window's bottom strip, and two rounded pins on the top edge. Whether a subpath adds or removes
 * area depends on the direction it is drawn in, so reversing the point order of any one of them
 * can change the picture.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

private var icon: ImageVector? = null

val ResourceHolder.ResourceHolderNested.Installments24: ImageVector
    get() = icon ?: ImageVector.Builder(
            name = "Solid.Installments24",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
    ).apply {
        addPath(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = DefaultFillType,
                name = "",
                pathData = PathBuilder().apply {
                    // The frame is the rectangle 3..21 by 5..21 with corner radius 2, drawn
                    // clockwise (+1). Its control offsets of 1.1046 are 2 × 0.5523.
                    moveTo(19f, 5f)
                    curveTo(20.1046f, 5f, 21f, 5.8954f, 21f, 7f)
                    lineTo(21f, 19f)
                    curveTo(21f, 20.1046f, 20.1046f, 21f, 19f, 21f)
                    lineTo(5f, 21f)
                    curveTo(3.8954f, 21f, 3f, 20.1046f, 3f, 19f)
                    lineTo(3f, 7f)
                    curveTo(3f, 5.8954f, 3.8954f, 5f, 5f, 5f)
                    lineTo(19f, 5f)
                    close()
                    // The S-shaped outline with its stem spans x 10..14 and y 12..19, inside the
                    // frame and below the window. It runs down its left side and up its right,
                    // which is counterclockwise (−1), so its inside sums to 1 − 1 = 0 and shows as
                    // a cut-out.
                    moveTo(12.0444f, 12f)
                    curveTo(11.9309f, 12f, 11.8395f, 12.0358f, 11.7704f, 12.1074f)
                    curveTo(11.7012f, 12.179f, 11.6667f, 12.2716f, 11.6667f, 12.3852f)
                    lineTo(11.6667f, 12.3852f)
                    lineTo(11.6667f, 12.8519f)
                    curveTo(11.2025f, 12.921f, 10.8272f, 13.0963f, 10.5407f, 13.3778f)
                    curveTo(10.2543f, 13.6593f, 10.1111f, 14f, 10.1111f, 14.4f)
                    curveTo(10.1111f, 14.7358f, 10.1951f, 15.0025f, 10.363f, 15.2f)
                    curveTo(10.5309f, 15.3975f, 10.7309f, 15.5444f, 10.963f, 15.6407f)
                    curveTo(11.1951f, 15.737f, 11.4963f, 15.8321f, 11.8667f, 15.9259f)
                    curveTo(12.1333f, 15.9951f, 12.3407f, 16.0556f, 12.4889f, 16.1074f)
                    curveTo(12.637f, 16.1593f, 12.7605f, 16.2296f, 12.8593f, 16.3185f)
                    curveTo(12.958f, 16.4074f, 13.0074f, 16.5235f, 13.0074f, 16.6667f)
                    curveTo(13.0074f, 16.9086f, 12.9173f, 17.0938f, 12.737f, 17.2222f)
                    curveTo(12.5568f, 17.3506f, 12.3012f, 17.4148f, 11.9704f, 17.4148f)
                    curveTo(11.7284f, 17.4148f, 11.4975f, 17.3802f, 11.2778f, 17.3111f)
                    curveTo(11.058f, 17.242f, 10.8346f, 17.1333f, 10.6074f, 16.9852f)
                    curveTo(10.5383f, 16.9457f, 10.4827f, 16.9173f, 10.4407f, 16.9f)
                    curveTo(10.3988f, 16.8827f, 10.3531f, 16.8741f, 10.3037f, 16.8741f)
                    curveTo(10.2247f, 16.8741f, 10.1543f, 16.9136f, 10.0926f, 16.9926f)
                    curveTo(10.0309f, 17.0716f, 10f, 17.163f, 10f, 17.2667f)
                    curveTo(10f, 17.3457f, 10.0123f, 17.4123f, 10.037f, 17.4667f)
                    curveTo(10.0617f, 17.521f, 10.1062f, 17.5704f, 10.1704f, 17.6148f)
                    curveTo(10.363f, 17.7679f, 10.5926f, 17.8914f, 10.8593f, 17.9852f)
                    curveTo(11.1259f, 18.079f, 11.4f, 18.1383f, 11.6815f, 18.163f)
                    lineTo(11.6815f, 18.163f)
                    lineTo(11.6815f, 18.6148f)
                    curveTo(11.6815f, 18.7284f, 11.716f, 18.821f, 11.7852f, 18.8926f)
                    curveTo(11.8543f, 18.9642f, 11.9457f, 19f, 12.0593f, 19f)
                    curveTo(12.1728f, 19f, 12.2642f, 18.9642f, 12.3333f, 18.8926f)
                    curveTo(12.4025f, 18.821f, 12.437f, 18.7284f, 12.437f, 18.6148f)
                    lineTo(12.437f, 18.6148f)
                    lineTo(12.437f, 18.1481f)
                    curveTo(12.9012f, 18.079f, 13.2704f, 17.9086f, 13.5444f, 17.637f)
                    curveTo(13.8185f, 17.3654f, 13.9556f, 17.0321f, 13.9556f, 16.637f)
                    curveTo(13.9556f, 16.3111f, 13.8753f, 16.0531f, 13.7148f, 15.863f)
                    curveTo(13.5543f, 15.6728f, 13.3605f, 15.5309f, 13.1333f, 15.437f)
                    curveTo(12.9062f, 15.3432f, 12.6123f, 15.2519f, 12.2519f, 15.163f)
                    curveTo(11.9802f, 15.0938f, 11.7654f, 15.0321f, 11.6074f, 14.9778f)
                    curveTo(11.4494f, 14.9235f, 11.3185f, 14.8457f, 11.2148f, 14.7444f)
                    curveTo(11.1111f, 14.6432f, 11.0593f, 14.5111f, 11.0593f, 14.3481f)
                    curveTo(11.0593f, 14.1111f, 11.1506f, 13.9247f, 11.3333f, 13.7889f)
                    curveTo(11.5161f, 13.6531f, 11.7605f, 13.5852f, 12.0667f, 13.5852f)
                    curveTo(12.3136f, 13.5852f, 12.5272f, 13.621f, 12.7074f, 13.6926f)
                    curveTo(12.8877f, 13.7642f, 13.079f, 13.8716f, 13.2815f, 14.0148f)
                    curveTo(13.3506f, 14.0593f, 13.4062f, 14.0889f, 13.4481f, 14.1037f)
                    curveTo(13.4901f, 14.1185f, 13.5333f, 14.1259f, 13.5778f, 14.1259f)
                    curveTo(13.6617f, 14.1259f, 13.7346f, 14.0864f, 13.7963f, 14.0074f)
                    curveTo(13.858f, 13.9284f, 13.8889f, 13.837f, 13.8889f, 13.7333f)
                    curveTo(13.8889f, 13.5901f, 13.8296f, 13.4741f, 13.7111f, 13.3852f)
                    curveTo(13.3506f, 13.0889f, 12.921f, 12.9086f, 12.4222f, 12.8444f)
                    lineTo(12.4222f, 12.8444f)
                    lineTo(12.4222f, 12.3852f)
                    curveTo(12.4222f, 12.2716f, 12.3877f, 12.179f, 12.3185f, 12.1074f)
                    curveTo(12.2494f, 12.0358f, 12.158f, 12f, 12.0444f, 12f)
                    close()
                    // The window is the rectangle 4..20 by 6..11 with corner radius 1, drawn
                    // counterclockwise (−1), so inside the frame it sums to 0 and is left empty.
                    moveTo(5f, 6f)
                    curveTo(4.4477f, 6f, 4f, 6.4477f, 4f, 7f)
                    lineTo(4f, 10f)
                    curveTo(4f, 10.5523f, 4.4477f, 11f, 5f, 11f)
                    lineTo(19f, 11f)
                    curveTo(19.5523f, 11f, 20f, 10.5523f, 20f, 10f)
                    lineTo(20f, 7f)
                    curveTo(20f, 6.4477f, 19.5523f, 6f, 19f, 6f)
                    lineTo(5f, 6f)
                    close()
                    // The band 3..21 by 10..11 is clockwise (+1). Over the window it sums to 1 − 1
                    // + 1 = 1 and is painted again, so the opening ends at y 10 with square lower
                    // corners. Over the frame's side strips it sums to 2 and stays painted.
                    moveTo(3f, 10f)
                    lineTo(21f, 10f)
                    lineTo(21f, 11f)
                    lineTo(3f, 11f)
                    lineTo(3f, 10f)
                    close()
                    // The left pin is a stadium 7..8 by 3..8 with end radius 0.5, drawn clockwise
                    // (+1). Above the frame it sums to 1, and over the frame's top strip (y 5..6)
                    // it sums to 2. Where it reaches into the window it sums to 1 − 1 + 1 = 1, so
                    // the pin shows unbroken down to y 8.
                    moveTo(7.5f, 3f)
                    curveTo(7.7761f, 3f, 8f, 3.2239f, 8f, 3.5f)
                    lineTo(8f, 7.5f)
                    curveTo(8f, 7.7761f, 7.7761f, 8f, 7.5f, 8f)
                    curveTo(7.2239f, 8f, 7f, 7.7761f, 7f, 7.5f)
                    lineTo(7f, 3.5f)
                    curveTo(7f, 3.2239f, 7.2239f, 3f, 7.5f, 3f)
                    close()
                    // The right pin mirrors the left one about x 12, spanning 16..17 by 3..8, with
                    // the same winding sums.
                    moveTo(16.5f, 3f)
                    curveTo(16.7761f, 3f, 17f, 3.2239f, 17f, 3.5f)
                    lineTo(17f, 7.5f)
                    curveTo(17f, 7.7761f, 16.7761f, 8f, 16.5f, 8f)
                    curveTo(16.2239f, 8f, 16f, 7.7761f, 16f, 7.5f)
                    lineTo(16f, 3.5f)
                    curveTo(16f, 3.2239f, 16.2239f, 3f, 16.5f, 3f)
                    close()
                }.nodes,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f
        )
    }.build().also { icon = it }

private fun Preview() {
}
