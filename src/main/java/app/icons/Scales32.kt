/*
 * Supplies a 32 by 32 dp black icon as an extension property on ResourceHolder: a balance whose
 * beam slopes down to the right, with a ring-shaped pivot and two pans of the same shape, the
 * right one shifted by (14, 5). All contours go into one NonZero-filled path. Filled parts run
 * clockwise and holes run counter-clockwise, so overlapping filled parts merge. The getter builds
 * the ImageVector once and returns the stored instance on every later read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null before the first read; the getter's trailing .also stores the built vector here.
 */
private var scales32Cache: ImageVector? = null

val ResourceHolder.Scales32: ImageVector
    get() {
        if (scales32Cache != null) {
            // The !! is needed because a mutable top-level var is not smart-cast after the check.
            return scales32Cache!!
        }
        return ImageVector.Builder(
            name = "Scales32",
            defaultWidth = 32f.dp,
            defaultHeight = 32f.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            addPath(
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathData = PathBuilder().apply {
                    // Outline of the right pan: a half-disc of radius 5.5 around (22.5, 19.5),
                    // with control offset 3.0376 ≈ 5.5 × 0.5523. It is topped by a triangle whose
                    // apex near (22.5, 11) overlaps the right end of the beam.
                    moveTo(22.5f, 25.0f)
                    curveTo(19.4624f, 25.0f, 17.0f, 22.5376f, 17.0f, 19.5f)
                    curveTo(17.0f, 19.4063f, 17.0263f, 19.3145f, 17.076f, 19.235f)
                    lineTo(22.076f, 11.235f)
                    curveTo(22.2718f, 10.9217f, 22.7282f, 10.9217f, 22.924f, 11.235f)
                    lineTo(27.924f, 19.235f)
                    curveTo(27.9737f, 19.3145f, 28.0f, 19.4063f, 28.0f, 19.5f)
                    curveTo(28.0f, 22.5376f, 25.5376f, 25.0f, 22.5f, 25.0f)
                    close()
                    // This contour runs counter-clockwise, so it removes the bowl and triangle
                    // interior as one hole and leaves 1-unit walls. Its apex at (22.5, 12.4434) is
                    // the left pan's apex (8.5, 7.4434) moved by (14, 5).
                    moveTo(22.5f, 24.0f)
                    curveTo(24.9384f, 24.0f, 26.9239f, 22.0605f, 26.9979f, 19.64f)
                    lineTo(22.5f, 12.4434f)
                    lineTo(18.0021f, 19.64f)
                    curveTo(18.0761f, 22.0605f, 20.0616f, 24.0f, 22.5f, 24.0f)
                    close()
                    // This clockwise bar from y = 19 to y = 20 spans the hole and is filled again,
                    // forming the right pan's rim.
                    moveTo(27.5f, 19.0f)
                    lineTo(27.5f, 20.0f)
                    lineTo(17.5f, 20.0f)
                    lineTo(17.5f, 19.0f)
                    lineTo(27.5f, 19.0f)
                    close()
                    // Beam and left pan form one contour. The beam edges fall 5 units over 14,
                    // from (8.6682, 6.0291) to (22.6682, 11.0291). That matches the (14, 5) offset
                    // between the pans, so changing the slope means moving the right pan as well.
                    // Around (16.5, 9.5), the edges detour over a radius-2.5 circle (control
                    // offset 1.3807 = 2.5 × 0.5523) to form the pivot's outline.
                    moveTo(8.6606f, 6.0261f)
                    lineTo(8.6682f, 6.0291f)
                    lineTo(14.4361f, 8.0888f)
                    curveTo(14.8865f, 7.4313f, 15.6429f, 7.0f, 16.5f, 7.0f)
                    curveTo(17.8807f, 7.0f, 19.0f, 8.1193f, 19.0f, 9.5f)
                    curveTo(19.0f, 9.5727f, 18.9969f, 9.6447f, 18.9908f, 9.7159f)
                    lineTo(22.6682f, 11.0291f)
                    lineTo(22.3318f, 11.9709f)
                    lineTo(18.7068f, 10.6757f)
                    curveTo(18.2861f, 11.4637f, 17.4557f, 12.0f, 16.5f, 12.0f)
                    curveTo(15.1193f, 12.0f, 14.0f, 10.8807f, 14.0f, 9.5f)
                    curveTo(14.0f, 9.3329f, 14.0164f, 9.1696f, 14.0477f, 9.0117f)
                    lineTo(9.685f, 7.453f)
                    lineTo(13.924f, 14.235f)
                    curveTo(13.9737f, 14.3145f, 14.0f, 14.4063f, 14.0f, 14.5f)
                    curveTo(14.0f, 17.5376f, 11.5376f, 20.0f, 8.5f, 20.0f)
                    curveTo(5.4624f, 20.0f, 3.0f, 17.5376f, 3.0f, 14.5f)
                    curveTo(3.0f, 14.4063f, 3.0263f, 14.3145f, 3.076f, 14.235f)
                    lineTo(8.076f, 6.235f)
                    curveTo(8.2066f, 6.0261f, 8.4529f, 5.9565f, 8.6606f, 6.0261f)
                    close()
                    // This is the hole in the left pan's bowl. It runs counter-clockwise along a
                    // radius-4.5 arc below (8.5, 14.5), so inside the radius-5.5 outline the wall
                    // is 1 unit thick.
                    moveTo(12.9724f, 15.001f)
                    lineTo(4.0276f, 15.001f)
                    curveTo(4.2767f, 17.2505f, 6.1841f, 19.0f, 8.5f, 19.0f)
                    curveTo(10.8159f, 19.0f, 12.7233f, 17.2505f, 12.9724f, 15.001f)
                    close()
                    // This triangular hole runs from (8.5, 7.4434) down to y = 14. The filled band
                    // left between y = 14 and y = 15.001 is the left pan's rim, the counterpart of
                    // the separate bar in the right pan.
                    moveTo(8.5f, 7.4434f)
                    lineTo(4.401f, 14.0f)
                    lineTo(12.598f, 14.0f)
                    lineTo(8.5f, 7.4434f)
                    close()
                    // This counter-clockwise circle of radius 1.5 around (16.5, 9.5) hollows the
                    // pivot into a ring 1 unit wide inside the radius-2.5 outline.
                    moveTo(16.5f, 8f)
                    curveTo(16.0267f, 8.0f, 15.6047f, 8.2192f, 15.3298f, 8.5615f)
                    curveTo(15.3103f, 8.5858f, 15.2918f, 8.6103f, 15.2741f, 8.6354f)
                    lineTo(15.3298f, 8.5615f)
                    curveTo(15.2976f, 8.6016f, 15.2674f, 8.6434f, 15.2394f, 8.6867f)
                    lineTo(15.2741f, 8.6354f)
                    curveTo(15.2468f, 8.674f, 15.2212f, 8.7141f, 15.1976f, 8.7554f)
                    lineTo(15.2394f, 8.6867f)
                    curveTo(15.2148f, 8.7247f, 15.1919f, 8.764f, 15.1707f, 8.8043f)
                    lineTo(15.1976f, 8.7554f)
                    curveTo(15.1782f, 8.7893f, 15.16f, 8.824f, 15.1432f, 8.8595f)
                    lineTo(15.1707f, 8.8043f)
                    curveTo(15.1489f, 8.846f, 15.1289f, 8.8888f, 15.111f, 8.9326f)
                    lineTo(15.1432f, 8.8595f)
                    curveTo(15.0993f, 8.9524f, 15.0646f, 9.0506f, 15.0404f, 9.1529f)
                    curveTo(15.0354f, 9.1737f, 15.031f, 9.1943f, 15.027f, 9.215f)
                    lineTo(15.007f, 9.3545f)
                    lineTo(15.007f, 9.3545f)
                    curveTo(15.0023f, 9.4031f, 15.0f, 9.4513f, 15.0f, 9.5f)
                    curveTo(15.0f, 10.3284f, 15.6716f, 11.0f, 16.5f, 11.0f)
                    curveTo(17.079f, 11.0f, 17.5814f, 10.672f, 17.8314f, 10.1916f)
                    curveTo(17.8439f, 10.1676f, 17.8559f, 10.143f, 17.8672f, 10.1179f)
                    lineTo(17.8314f, 10.1916f)
                    curveTo(17.8516f, 10.1528f, 17.8701f, 10.1131f, 17.8869f, 10.0724f)
                    lineTo(17.8672f, 10.1179f)
                    curveTo(17.889f, 10.0698f, 17.9083f, 10.0203f, 17.925f, 9.9696f)
                    lineTo(17.8869f, 10.0724f)
                    curveTo(17.9051f, 10.0284f, 17.9212f, 9.9834f, 17.9352f, 9.9374f)
                    lineTo(17.925f, 9.9696f)
                    curveTo(17.9405f, 9.9226f, 17.9537f, 9.8745f, 17.9646f, 9.8256f)
                    lineTo(17.9352f, 9.9374f)
                    curveTo(17.9496f, 9.8902f, 17.9617f, 9.8421f, 17.9714f, 9.7932f)
                    lineTo(17.9646f, 9.8256f)
                    curveTo(17.9878f, 9.7208f, 18.0f, 9.6118f, 18.0f, 9.5f)
                    lineTo(17.9928f, 9.3591f)
                    lineTo(17.993f, 9.359f)
                    curveTo(17.9204f, 8.5949f, 17.2797f, 8.0f, 16.5f, 8.0f)
                    close()
                }.nodes
            )
        }.build().also { scales32Cache = it }
    }

private fun PreviewScales32() {
}
