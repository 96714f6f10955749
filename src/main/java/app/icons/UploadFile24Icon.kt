/*
 * Builds a 24-by-24 upward arrow over an open tray as a Compose ImageVector and exposes it as an
 * extension property on ResourceHolder. The getter returns the file-private cachedIcon once it is
 * set. Otherwise it builds the single filled path and stores the result for later reads.
 */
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

private var cachedIcon: ImageVector? = null

public val ResourceHolder.UploadFile24: ImageVector
    get() {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
                name = "UploadFile24",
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
                    pathFillType = PathFillType.NonZero
                ) {
                    // The arrow is one contour. Its shaft is one unit wide, between x 12 and 13,
                    // with a round foot around (12.5, 16.5). The head's arms end in round caps
                    // around (7.5, 8) and (17.5, 8) and meet at a tip rounded around (12.5, 3).
                    // The head's inner edges, of slope ±1, meet the shaft at y 4.2071.
                    moveTo(13.0f, 4.2071f)
                    lineTo(13.0f, 16.5f)
                    curveTo(13.0f, 16.7761f, 12.7761f, 17.0f, 12.5f, 17.0f)
                    curveTo(12.2239f, 17.0f, 12.0f, 16.7761f, 12.0f, 16.5f)
                    lineTo(12.0f, 4.2071f)
                    lineTo(7.8536f, 8.3536f)
                    curveTo(7.6583f, 8.5488f, 7.3417f, 8.5488f, 7.1464f, 8.3536f)
                    curveTo(6.9512f, 8.1583f, 6.9512f, 7.8417f, 7.1464f, 7.6464f)
                    lineTo(12.1464f, 2.6464f)
                    curveTo(12.3417f, 2.4512f, 12.6583f, 2.4512f, 12.8536f, 2.6464f)
                    lineTo(17.8536f, 7.6464f)
                    curveTo(18.0488f, 7.8417f, 18.0488f, 8.1583f, 17.8536f, 8.3536f)
                    curveTo(17.6583f, 8.5488f, 17.3417f, 8.5488f, 17.1464f, 8.3536f)
                    lineTo(13.0f, 4.2071f)
                    close()
                    // The tray is drawn from its inner bottom-right corner. Its walls span x 2.5
                    // to 3.5 and 21.5 to 22.5 and rise to y 15, with round tops around (3, 15) and
                    // (22, 15). The floor spans y 20.5 to 21.5. Its outer bottom corners are
                    // rounded with radius 0.5, while the inner corners are square.
                    moveTo(21.5f, 20.5f)
                    lineTo(21.5f, 15.0f)
                    curveTo(21.5f, 14.7239f, 21.7239f, 14.5f, 22.0f, 14.5f)
                    curveTo(22.2761f, 14.5f, 22.5f, 14.7239f, 22.5f, 15.0f)
                    lineTo(22.5f, 21.0f)
                    curveTo(22.5f, 21.2761f, 22.2761f, 21.5f, 22.0f, 21.5f)
                    lineTo(3.0f, 21.5f)
                    curveTo(2.7239f, 21.5f, 2.5f, 21.2761f, 2.5f, 21.0f)
                    lineTo(2.5f, 15.0f)
                    curveTo(2.5f, 14.7239f, 2.7239f, 14.5f, 3.0f, 14.5f)
                    curveTo(3.2761f, 14.5f, 3.5f, 14.7239f, 3.5f, 15.0f)
                    lineTo(3.5f, 20.5f)
                    lineTo(21.5f, 20.5f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }
