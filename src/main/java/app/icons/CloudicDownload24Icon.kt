/*
 * Builds the 24×24 cloud-and-download-circle ImageVector on first read and caches it in the
 * file-private icon field, so later reads from any ResourceHolder return the same instance. Its
 * single NonZero path has six closed contours. Each outer outline runs clockwise on screen and its
 * paired inner outline runs counterclockwise, which hollows the cloud and the circle into outlines
 * 1 unit wide.
 */
@file:JvmName("CloudicDownload24Icon")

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
 * Icon: CloudicDownload (24x24)
 */
val ResourceHolder.CloudicDownload24: ImageVector
    get() {
        // The !! is needed because a mutable top-level property cannot be smart-cast after the
        // null check.
        if (icon != null) return icon!!

        icon = ImageVector.Builder(
            name = "CloudicDownload24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This is the outer cloud edge. Below the right bump it follows the arc from
                // (17.5,7.9993) to (12,13.4993), which belongs to the radius-5.5 circle about
                // (17.5,13.4993), so the cloud ends at the circle instead of passing behind it.
                moveTo(14.2785f, 4.1384f)
                curveTo(16.0537f, 4.5256f, 17.54f, 5.6883f, 18.3514f, 7.2864f)
                lineTo(18.7493f, 8.0702f)
                lineTo(17.8723f, 8.0117f)
                curveTo(17.7488f, 8.0034f, 17.6247f, 7.9993f, 17.5f, 7.9993f)
                curveTo(14.4624f, 7.9993f, 12f, 10.4617f, 12f, 13.4993f)
                curveTo(12f, 14.479f, 12.256f, 15.4201f, 12.7355f, 16.2489f)
                lineTo(13.1696f, 16.9993f)
                lineTo(4f, 16.9993f)
                curveTo(1.7909f, 16.9993f, 0f, 15.2084f, 0f, 12.9993f)
                curveTo(0f, 10.7902f, 1.7909f, 8.9993f, 4.0161f, 8.9996f)
                curveTo(4.0668f, 9.0012f, 4.1176f, 9.0036f, 4.1682f, 9.0068f)
                curveTo(4.4157f, 8.3014f, 4.9205f, 7.7077f, 5.5904f, 7.3514f)
                curveTo(6.2579f, 6.9965f, 7.029f, 6.9092f, 7.7499f, 7.0956f)
                curveTo(9.0232f, 4.7915f, 11.6717f, 3.5699f, 14.2785f, 4.1384f)
                close()
                // This is the inner cloud edge, wound counterclockwise, so the area it encloses
                // nets zero winding and stays empty.
                moveTo(11f, 13.4993f)
                curveTo(11f, 10.0734f, 13.6505f, 7.2665f, 17.0127f, 7.0173f)
                curveTo(16.3013f, 6.0603f, 15.2623f, 5.3765f, 14.0654f, 5.1154f)
                curveTo(11.769f, 4.6146f, 9.4337f, 5.7809f, 8.4545f, 7.9176f)
                lineTo(8.2499f, 8.3642f)
                lineTo(7.7998f, 8.1675f)
                curveTo(7.2401f, 7.9229f, 6.5993f, 7.9475f, 6.06f, 8.2343f)
                curveTo(5.5206f, 8.5211f, 5.142f, 9.0387f, 5.0318f, 9.6395f)
                lineTo(4.9442f, 10.1173f)
                lineTo(4.4641f, 10.0435f)
                curveTo(4.305f, 10.0191f, 4.1447f, 10.0042f, 4f, 9.9993f)
                curveTo(2.3431f, 9.9993f, 1f, 11.3425f, 1f, 12.9993f)
                curveTo(1f, 14.6562f, 2.3431f, 15.9993f, 4f, 15.9993f)
                lineTo(11.4983f, 15.9993f)
                curveTo(11.1716f, 15.2161f, 11f, 14.3699f, 11f, 13.4993f)
                close()
                // This radius-6.5 circle is clockwise like the cloud. Where the cloud band
                // overlaps it, the windings sum to 2, which NonZero still fills.
                moveTo(17.5f, 19.9993f)
                curveTo(13.9101f, 19.9993f, 11f, 17.0892f, 11f, 13.4993f)
                curveTo(11f, 9.9095f, 13.9101f, 6.9993f, 17.5f, 6.9993f)
                curveTo(21.0899f, 6.9993f, 24f, 9.9095f, 24f, 13.4993f)
                curveTo(24f, 17.0892f, 21.0899f, 19.9993f, 17.5f, 19.9993f)
                close()
                // This radius-5.5 circle is wound the other way, leaving a 1-unit ring whose empty
                // centre holds the arrow.
                moveTo(17.5f, 18.9993f)
                curveTo(20.5376f, 18.9993f, 23f, 16.5369f, 23f, 13.4993f)
                curveTo(23f, 10.4617f, 20.5376f, 7.9993f, 17.5f, 7.9993f)
                curveTo(14.4624f, 7.9993f, 12f, 10.4617f, 12f, 13.4993f)
                curveTo(12f, 16.5369f, 14.4624f, 18.9993f, 17.5f, 18.9993f)
                close()
                // This bar is 1 unit wide, from x 17 to 18, with round ends. Inside the ring's
                // empty centre its own winding alone makes it filled.
                moveTo(17.5f, 9.9993f)
                curveTo(17.7761f, 9.9993f, 18f, 10.2232f, 18f, 10.4993f)
                lineTo(18f, 15.4993f)
                curveTo(18f, 15.7755f, 17.7761f, 15.9993f, 17.5f, 15.9993f)
                curveTo(17.2239f, 15.9993f, 17f, 15.7755f, 17f, 15.4993f)
                lineTo(17f, 10.4993f)
                curveTo(17f, 10.2232f, 17.2239f, 9.9993f, 17.5f, 9.9993f)
                close()
                // The chevron arms run at 45°. The outer edge point (19.9749,14.3529) and the
                // inner point (19.2678,13.6458) differ by (0.7071,0.7071), so each arm is 1 unit
                // thick.
                moveTo(19.9749f, 13.6458f)
                curveTo(20.1484f, 13.8193f, 20.1677f, 14.0887f, 20.0327f, 14.2836f)
                lineTo(19.9749f, 14.3529f)
                lineTo(17.8536f, 16.4742f)
                curveTo(17.68f, 16.6477f, 17.4106f, 16.667f, 17.2157f, 16.532f)
                lineTo(17.1464f, 16.4742f)
                lineTo(15.0251f, 14.3529f)
                curveTo(14.8299f, 14.1576f, 14.8299f, 13.841f, 15.0251f, 13.6458f)
                curveTo(15.1987f, 13.4722f, 15.4681f, 13.4529f, 15.663f, 13.5879f)
                lineTo(15.7322f, 13.6458f)
                lineTo(17.5002f, 15.4133f)
                lineTo(19.2678f, 13.6458f)
                curveTo(19.4413f, 13.4722f, 19.7108f, 13.4529f, 19.9056f, 13.5879f)
                lineTo(19.9749f, 13.6458f)
                close()
            }
        }.build()

        return icon!!
    }

/**
 * This file-private cache is separate from the same-named field in the other icon files.
 */
private var icon: ImageVector? = null

fun ResourceHolder.previewCloudicDownload24() {
}

private fun reset() {
}
