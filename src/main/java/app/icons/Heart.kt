/*
 * Builds a 24 by 24 dp heart outline as a Compose ImageVector on ResourceHolder, created on the
 * first read and returned from the file-private cache afterwards. Both subpaths share one black
 * non-zero fill, and the heart is hollow because the two are wound in opposite directions.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public val ResourceHolder.Heart24: ImageVector
    get() {
        val existing = cachedIcon
        // Each icon file declares its own private cachedIcon, so this check never sees a vector
        // built by another file.
        if (existing != null) return existing
        return ImageVector.Builder(
                name = "Heart24",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // Inner edge first, counter-clockwise on screen: up from the bottom point (12,
                    // 19.5706) to the right lobe, over both lobes and back down the left side,
                    // dipping to (12, 8.8124) between the lobes.
                    moveTo(12f, 19.5706f)
                    lineTo(18.9045f, 12.5181f)
                    curveTo(19.6115f, 11.7966f, 20f, 10.8391f, 20f, 9.8143f)
                    curveTo(20f, 8.7895f, 19.6115f, 7.832f, 18.9043f, 7.1102f)
                    curveTo(18.2011f, 6.3921f, 17.2749f, 6f, 16.2858f, 6f)
                    curveTo(15.2966f, 6f, 14.3698f, 6.3922f, 13.6668f, 7.1102f)
                    lineTo(12f, 8.8124f)
                    lineTo(11.2855f, 8.0827f)
                    lineTo(10.3335f, 7.1105f)
                    curveTo(9.6295f, 6.3921f, 8.7032f, 6f, 7.7142f, 6f)
                    curveTo(6.7249f, 6f, 5.7981f, 6.3922f, 5.0951f, 7.1102f)
                    curveTo(4.3884f, 7.8319f, 4f, 8.7896f, 4f, 9.8143f)
                    curveTo(4f, 10.839f, 4.3884f, 11.7967f, 5.0951f, 12.5184f)
                    lineTo(12f, 19.5706f)
                    close()
                    // Outer edge, clockwise from just below the top notch at (12, 7.3831) to the
                    // bottom point (12, 21); winding opposite to the inner edge, it leaves only
                    // the band between them filled. The right lobe here reaches x 21 against the
                    // inner lobe's 20, giving a 1-unit line.
                    moveTo(12f, 7.3831f)
                    lineTo(12.6851f, 6.6834f)
                    lineTo(12.9523f, 6.4106f)
                    curveTo(13.8426f, 5.5014f, 15.0265f, 5f, 16.2858f, 5f)
                    curveTo(17.5452f, 5f, 18.7284f, 5.5014f, 19.6188f, 6.4106f)
                    curveTo(20.5097f, 7.3198f, 21f, 8.5289f, 21f, 9.8143f)
                    curveTo(21f, 11.0997f, 20.5097f, 12.3088f, 19.6188f, 13.218f)
                    lineTo(12f, 21f)
                    lineTo(4.3806f, 13.218f)
                    curveTo(3.4903f, 12.3088f, 3f, 11.0997f, 3f, 9.8143f)
                    curveTo(3f, 8.5289f, 3.4903f, 7.3198f, 4.3806f, 6.4106f)
                    curveTo(5.2709f, 5.5014f, 6.4548f, 5f, 7.7142f, 5f)
                    curveTo(8.9735f, 5f, 10.1568f, 5.5014f, 11.0477f, 6.4106f)
                    lineTo(11.3002f, 6.6684f)
                    lineTo(12f, 7.3831f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }
