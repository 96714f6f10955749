/*
 * Produces a 32 by 32 dp solid person silhouette as an ImageVector from one closed path of cubic
 * curves. It is built on the first read of Profile32 and reused from cachedIcon afterwards.
 * Default width, height and viewport are all 32, so path units equal dp at that size.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

private var cachedIcon: ImageVector? = null

val ResourceHolderNested.Profile32: ImageVector
    get() {
        val CachedIcon = cachedIcon
        if (CachedIcon != null) return CachedIcon

        val icon = Builder("Solid.Profile32", 32.0.dp,
                32.0.dp, 32.0f, 32.0f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outline begins at the left side of the neck, (13.1002, 15.7907), and goes up
                // around the head, which spans x 11 to 21 with its top at (16, 4).
                moveTo(13.1002f, 15.7907f)
                curveTo(11.7717f, 14.5093f, 11.0f, 12.3494f, 11.0f, 10.0f)
                curveTo(11.0f, 6.5f, 12.875f, 4.0f, 16.0f, 4.0f)
                curveTo(19.125f, 4.0f, 21.0f, 6.5f, 21.0f, 10.0f)
                curveTo(21.0f, 12.3494f, 20.2283f, 14.5093f, 18.8998f, 15.7907f)
                // From the right of the neck the edge widens into the shoulder. The short curves
                // up to (23.7083, 19.0455) are mirrored later by those ending at (8.2917,
                // 19.0455), since 16 + 7.7083 and 16 − 7.7083 give those two x values.
                curveTo(19.2653f, 16.4223f, 19.572f, 16.8648f, 19.8536f, 17.1464f)
                curveTo(20.3422f, 17.6351f, 20.9208f, 17.9384f, 22.1139f, 18.399f)
                curveTo(22.1963f, 18.4309f, 22.3036f, 18.4721f, 22.4976f, 18.5465f)
                curveTo(22.6539f, 18.6066f, 22.7745f, 18.6535f, 22.8928f, 18.7004f)
                curveTo(23.1979f, 18.8213f, 23.4581f, 18.9308f, 23.7083f, 19.0455f)
                // The body's outer edges reach x = 27 and x = 5, and the bottom bows down to (16,
                // 27), its lowest point.
                curveTo(25.5446f, 19.8871f, 27.0f, 22.1444f, 27.0f, 24.5f)
                curveTo(27.0f, 24.6326f, 26.9473f, 24.7598f, 26.8536f, 24.8536f)
                curveTo(25.7434f, 25.9637f, 20.2165f, 27.0f, 16.0f, 27.0f)
                curveTo(11.7835f, 27.0f, 6.2566f, 25.9637f, 5.1464f, 24.8536f)
                curveTo(5.0527f, 24.7598f, 5.0f, 24.6326f, 5.0f, 24.5f)
                curveTo(5.0f, 22.1444f, 6.4554f, 19.8871f, 8.2917f, 19.0455f)
                curveTo(8.5419f, 18.9308f, 8.8021f, 18.8213f, 9.1072f, 18.7004f)
                curveTo(9.2255f, 18.6535f, 9.3461f, 18.6066f, 9.5024f, 18.5465f)
                curveTo(9.6964f, 18.4721f, 9.8037f, 18.4309f, 9.8861f, 18.399f)
                curveTo(11.0792f, 17.9384f, 11.6578f, 17.6351f, 12.1464f, 17.1464f)
                curveTo(12.428f, 16.8648f, 12.7347f, 16.4223f, 13.1002f, 15.7907f)
                lineTo(13.1002f, 15.7907f)
                close()
            }
        }.build()

        // The icon is cached only after build() returns, so if the Builder throws, the cache stays
        // empty and the next read tries again.
        cachedIcon = icon
        return icon
    }

private fun initPreview() {
}

internal fun ResourceHolderNested.previewProfile32() {
}
