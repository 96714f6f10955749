/*
 * Lazily builds and caches a 24-by-24 black X made of two crossing diagonal bars with round ends.
 * It uses the same check-build-store-return getter as the other icons, and the file-private cache
 * is shared by every receiver.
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

public val ResourceHolder.exit24Icon: ImageVector
    get() {
        val current = _exit24Icon
        if (current != null) {
            return current
        }
        _exit24Icon = ImageVector.Builder(
            name = "Exit24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // One outline traces the whole X clockwise on screen. Each arm end is a half
                // circle of radius 1 centred on (6, 6), (18, 6), (18, 18) or (6, 18). Because
                // 0.7071 is one over the square root of 2, points such as (6.7071, 5.2929) lie on
                // that circle at 45 degrees, which makes each bar 2 units wide.
                moveTo(6.7071f, 5.2929f)
                // The four notches sit 1.415, about the square root of 2, from the centre (12,
                // 12). That is where the edges of the two 2-unit bars cross, for example x - 1.414
                // = 24 - x - 1.414 gives x = 12.
                lineTo(12f, 10.585f)
                lineTo(17.2929f, 5.2929f)
                curveTo(17.6534f, 4.9324f, 18.2206f, 4.9047f, 18.6129f, 5.2097f)
                lineTo(18.7071f, 5.2929f)
                curveTo(19.0976f, 5.6834f, 19.0976f, 6.3166f, 18.7071f, 6.7071f)
                lineTo(18.7071f, 6.7071f)
                lineTo(13.415f, 12f)
                lineTo(18.7071f, 17.2929f)
                curveTo(19.0976f, 17.6834f, 19.0976f, 18.3166f, 18.7071f, 18.7071f)
                curveTo(18.3166f, 19.0976f, 17.6834f, 19.0976f, 17.2929f, 18.7071f)
                lineTo(12f, 13.415f)
                lineTo(6.7071f, 18.7071f)
                curveTo(6.3466f, 19.0676f, 5.7794f, 19.0953f, 5.3871f, 18.7903f)
                lineTo(5.2929f, 18.7071f)
                curveTo(4.9024f, 18.3166f, 4.9024f, 17.6834f, 5.2929f, 17.2929f)
                lineTo(5.2929f, 17.2929f)
                lineTo(10.585f, 12f)
                lineTo(5.2929f, 6.7071f)
                curveTo(4.9024f, 6.3166f, 4.9024f, 5.6834f, 5.2929f, 5.2929f)
                curveTo(5.6834f, 4.9024f, 6.3166f, 4.9024f, 6.7071f, 5.2929f)
                close()
            }
        }.build()
        // The assertion only satisfies the compiler, because a mutable top-level var does not
        // smart-cast after assignment.
        return _exit24Icon!!
    }

private var `_exit24Icon`: ImageVector? = null
