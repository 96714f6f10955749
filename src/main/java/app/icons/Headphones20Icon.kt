/*
 * Builds a 20 dp outline of a headband arc over two rounded ear cups, with a curve from the right
 * cup down to a small tilted capsule, as a Compose ImageVector reached through an extension
 * property on ResourceHolder that ignores its receiver. The vector is built on the first read and
 * cached in the file-private icon variable, which later reads return.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolder.Headphones20: ImageVector
    get() {
        // The local copy allows the smart cast that a mutable top-level property does not get.
        val currentIcon = icon
        if (currentIcon != null) {
            return currentIcon
        }
        return ImageVector.Builder(
            name = "Headphones20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        ).apply {
            // Opaque black fill with no stroke, so the stroke width, cap, join and miter values do
            // not change what is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // The outer edge of the band starts at the top centre (10, 3) and runs clockwise
                // to the right cup, which spans x 14 to 17 and y about 8 to 13.
                moveTo(10.0f, 3.0f)
                curveTo(12.9940f, 3.0f, 15.4758f, 5.1929f, 15.9268f, 8.0602f)
                curveTo(16.5465f, 8.2444f, 17.0f, 8.8193f, 17.0f, 9.5f)
                lineTo(17.0f, 11.5f)
                curveTo(17.0f, 12.2742f, 16.4135f, 12.9114f, 15.6606f, 12.9915f)
                // From the bottom of the right cup the outline curves to (10, 17), goes round the
                // capsule between about (7.08, 15.7) and (9.36, 17.4), and comes back at (10.22,
                // 16) on the inner side of that curve.
                curveTo(14.8402f, 15.3264f, 12.6156f, 17.0f, 10.0f, 17.0f)
                lineTo(10.0010f, 16.9741f)
                curveTo(9.7163f, 17.3451f, 9.2264f, 17.5284f, 8.7466f, 17.3998f)
                lineTo(7.9183f, 17.1779f)
                curveTo(7.2825f, 17.0075f, 6.9051f, 16.3540f, 7.0755f, 15.7182f)
                curveTo(7.2459f, 15.0824f, 7.8994f, 14.7051f, 8.5352f, 14.8755f)
                lineTo(9.3635f, 15.0974f)
                curveTo(9.8091f, 15.2168f, 10.1277f, 15.5735f, 10.2198f, 15.9951f)
                // The inner edge climbs back to the right cup, then follows the band's underside
                // at y 4, one unit below the outer edge at y 3, which gives the band its
                // thickness.
                curveTo(12.2670f, 15.9071f, 13.9957f, 14.5868f, 14.6826f, 12.7569f)
                curveTo(14.2712f, 12.4896f, 14.0f, 12.0265f, 14.0f, 11.5f)
                lineTo(14.0f, 9.5f)
                curveTo(14.0f, 8.8766f, 14.3803f, 8.3421f, 14.9215f, 8.1156f)
                curveTo(14.5048f, 5.7763f, 12.4598f, 4.0f, 10.0f, 4.0f)
                // The left cup mirrors the right one, spanning x 3 to 6 with a rounded bottom at y
                // 13, before the outline closes at its start.
                curveTo(7.5402f, 4.0f, 5.4952f, 5.7763f, 5.0779f, 8.1161f)
                curveTo(5.6197f, 8.3421f, 6.0f, 8.8766f, 6.0f, 9.5f)
                lineTo(6.0f, 11.5f)
                curveTo(6.0f, 12.3284f, 5.3284f, 13.0f, 4.5f, 13.0f)
                curveTo(3.6716f, 13.0f, 3.0f, 12.3284f, 3.0f, 11.5f)
                lineTo(3.0f, 9.5f)
                curveTo(3.0f, 8.8193f, 3.4535f, 8.2444f, 4.0748f, 8.0611f)
                curveTo(4.5242f, 5.1929f, 7.0060f, 3.0f, 10.0f, 3.0f)
                close()
            }
        }.build().also {
            icon = it
        }
    }
