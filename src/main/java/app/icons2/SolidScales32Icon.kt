/*
 * Builds a 32 by 32 image of a beam over a round hub, with a pan hung at each end, as a Compose
 * vector on first read, and keeps it in the file-private cachedIcon for later reads. The whole
 * silhouette is one closed outline, and the two triangles after it are holes under the default
 * non-zero fill rule.
 */
package app.icons2

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

val ResourceHolderNested.Scales32: ImageVector
    get() {
        val currentIcon = cachedIcon
        if (currentIcon != null) return currentIcon

        val new = ImageVector.Builder(
            name = "Solid.Scales32", 32.dp, 32.dp, 32f, 32f
        ).apply {
            path(
                fillAlpha = 1F,
                stroke = null,
                strokeAlpha = 1F,
                strokeLineWidth = 0F,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF000000)),
            ) {
                // The outline runs clockwise on screen. It starts at the left end of the beam,
                // goes across the hub, down and round the right pan, back along the beam's
                // underside past the hub, then round the left pan.
                moveTo(8.4894f, 5.9999f)
                lineTo(8.5153f, 5.9999f)
                curveTo(8.5838f, 6.001f, 8.6529f, 6.0092f, 8.7213f, 6.0247f)
                lineTo(8.8363f, 6.0583f)
                lineTo(14.4534f, 8.0639f)
                // Hub arc of radius 2.5 about (16.5, 9.5), since 1.3807 is 2.5 × 0.5523. Only the
                // parts of the hub outside the beam are traced.
                curveTo(14.9057f, 7.4205f, 15.6537f, 7.0f, 16.5f, 7.0f)
                curveTo(17.8807f, 7.0f, 19.0f, 8.1193f, 19.0f, 9.5f)
                curveTo(19.0f, 9.5624f, 18.9977f, 9.6243f, 18.9932f, 9.6856f)
                lineTo(22.8363f, 11.0583f)
                curveTo(23.0305f, 11.1276f, 23.1975f, 11.2549f, 23.3156f, 11.4214f)
                lineTo(23.3805f, 11.5259f)
                lineTo(25.095f, 14.7099f)
                lineTo(27.924f, 19.235f)
                curveTo(27.9737f, 19.3145f, 28.0f, 19.4063f, 28.0f, 19.5f)
                // Pan bottom of radius 5.5 about (22.5, 19.5), with control offset 3.0376 = 5.5 ×
                // 0.5523. The left pan repeats this shape about (8.5, 14.5).
                curveTo(28.0f, 22.5376f, 25.5376f, 25.0f, 22.5f, 25.0f)
                curveTo(19.4624f, 25.0f, 17.0f, 22.5376f, 17.0f, 19.5f)
                curveTo(17.0f, 19.4063f, 17.0263f, 19.3145f, 17.076f, 19.235f)
                lineTo(21.22f, 12.6049f)
                lineTo(18.0403f, 11.4693f)
                curveTo(17.6158f, 11.8018f, 17.081f, 12.0f, 16.5f, 12.0f)
                curveTo(15.3074f, 12.0f, 14.3099f, 11.165f, 14.0602f, 10.0477f)
                lineTo(10.514f, 8.7809f)
                lineTo(13.924f, 14.235f)
                curveTo(13.9737f, 14.3145f, 14.0f, 14.4063f, 14.0f, 14.5f)
                curveTo(14.0f, 17.5376f, 11.5376f, 20.0f, 8.5f, 20.0f)
                curveTo(5.4624f, 20.0f, 3.0f, 17.5376f, 3.0f, 14.5f)
                curveTo(3.0f, 14.4063f, 3.0263f, 14.3145f, 3.076f, 14.235f)
                lineTo(4.675f, 11.6759f)
                lineTo(7.6318f, 6.5039f)
                curveTo(7.8121f, 6.1882f, 8.1428f, 6.0037f, 8.4894f, 5.9999f)
                close()

                // Each triangle runs apex, lower left, lower right, which is counter-clockwise
                // against the clockwise outline, so it is cut out of its pan rather than filled.
                moveTo(22.5f, 14.443f)
                lineTo(19.765f, 18.9999f)
                lineTo(25.133f, 18.9999f)
                lineTo(24.253f, 17.3649f)
                lineTo(22.5f, 14.443f)
                close()

                moveTo(8.5f, 9.443f)
                lineTo(5.766f, 13.999f)
                lineTo(11.233f, 13.999f)
                lineTo(8.5f, 9.443f)
                close()
            }
        }.build()

        cachedIcon = new

        return new
    }

private var cachedIcon: ImageVector? = null
