/*
 * Builds a small checkmark on a 20-unit viewport once, caches it in a file-private field and
 * returns that instance on later reads. A single closed contour traces both strokes of the tick.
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

public val ResourceHolder.CheckTiny20: ImageVector
    get() {
        if (_checktiny20 != null) {
            return _checktiny20!!
        }
        _checktiny20 = Builder(name = "CheckTiny20", defaultWidth = 20.0.dp, defaultHeight =
                20.0.dp, viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(13.971f, 6.73f)
                curveTo(14.166f, 6.852f, 14.226f, 7.109f, 14.104f, 7.304f)
                lineTo(9.937f, 13.971f)
                curveTo(9.795f, 14.198f, 9.478f, 14.234f, 9.289f, 14.045f)
                lineTo(5.956f, 10.711f)
                // This curve and the next round a stroke end. Going from (5.956, 10.711) through
                // (5.956, 10.122) to (6.545, 10.122) traces a half circle of radius about 0.42
                // around (6.25, 10.42), so the strokes are about 0.83 units wide.
                curveTo(5.793f, 10.549f, 5.793f, 10.285f, 5.956f, 10.122f)
                curveTo(6.118f, 9.959f, 6.382f, 9.959f, 6.545f, 10.122f)
                // (9.508, 13.085) is the inner corner of the tick, where the short arm's upper
                // edge meets the long arm's inner edge before the path climbs to the top end.
                lineTo(9.508f, 13.085f)
                lineTo(13.397f, 6.863f)
                curveTo(13.519f, 6.667f, 13.776f, 6.608f, 13.971f, 6.73f)
                close()
            }
        }
        .build()
        return _checktiny20!!
    }

private var _checktiny20: ImageVector? = null
