/*
 * Builds a right-pointing chevron as a Compose vector on the first read of the property and stores
 * it in a file-private field. Later reads return that stored instance without running the builder
 * again.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ArrowRight24: ImageVector
    get() {
        if (_arrowright24 != null) {
            return _arrowright24!!
        }
        _arrowright24 = Builder(name = "ArrowRight24", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(15.2929f, 12.0f)
                lineTo(9.1464f, 5.8536f)
                // Each pair of curves rounds an arm end into a half circle of radius 0.5 around
                // (9.5, 5.5), from 9.5 − 0.3536 = 9.1464 to 9.5 + 0.3536 = 9.8536.
                curveTo(8.9512f, 5.6583f, 8.9512f, 5.3417f, 9.1464f, 5.1464f)
                curveTo(9.3417f, 4.9512f, 9.6583f, 4.9512f, 9.8536f, 5.1464f)
                lineTo(16.3536f, 11.6464f)
                curveTo(16.5488f, 11.8417f, 16.5488f, 12.1583f, 16.3536f, 12.3536f)
                lineTo(9.8536f, 18.8536f)
                curveTo(9.6583f, 19.0488f, 9.3417f, 19.0488f, 9.1464f, 18.8536f)
                curveTo(8.9512f, 18.6583f, 8.9512f, 18.3417f, 9.1464f, 18.1464f)
                // The arms are 1 unit wide and their centre lines meet at (16, 12), so the inner
                // corner lies 0.5 × √2 ≈ 0.7071 to the left of that point, at x = 15.2929.
                lineTo(15.2929f, 12.0f)
                close()
            }
        }
        .build()
        return _arrowright24!!
    }

private var _arrowright24: ImageVector? = null
