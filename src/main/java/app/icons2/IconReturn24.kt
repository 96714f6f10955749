/*
 * Lazily builds and caches a 24-dp icon: a ring ending in an arrowhead, around a six-sided box.
 * The first read builds one path of two subpaths and stores it in the file-private field. That
 * read and every later one return the stored instance.
 */
package app.icons2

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

public val ResourceHolder.ResourceHolderNested.Return24: ImageVector
    get() {
        if (_return24 != null) {
            return _return24!!
        }
        _return24 = Builder("Solid.Return24", 24.dp, 24.dp, 24f, 24f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The ring has outer radius 9.5 and inner radius 8.5 around (12.5,12.5), drawn as
                // one contour. The outer arc runs clockwise from (12.5,3) round to the upper left,
                // where the arrowhead sits. The inner arc then returns to (12.5,4), and a
                // 0.5-radius half-circle rounds off the top end.
                moveTo(12.5f, 3.0f)
                curveTo(17.7467f, 3.0f, 22.0f, 7.2533f, 22.0f, 12.5f)
                curveTo(22.0f, 17.7467f, 17.7467f, 22.0f, 12.5f, 22.0f)
                curveTo(7.2533f, 22.0f, 3.0f, 17.7467f, 3.0f, 12.5f)
                curveTo(3.0f, 10.4816f, 3.6331f, 8.5639f, 4.7692f, 6.9768f)
                // The arrowhead is a rounded triangle with edges (4.4178,5.5068)→(7.4178,5.0068)
                // and (7.9642,5.6857)→(6.9642,8.1857). It joins the outer arc at (4.7692,6.9768)
                // and the inner arc at (5.487,7.6948).
                lineTo(4.1464f, 6.3536f)
                curveTo(3.8589f, 6.066f, 4.0166f, 5.5737f, 4.4178f, 5.5068f)
                lineTo(7.4178f, 5.0068f)
                curveTo(7.8023f, 4.9427f, 8.109f, 5.3238f, 7.9642f, 5.6857f)
                lineTo(6.9642f, 8.1857f)
                curveTo(6.8309f, 8.519f, 6.4003f, 8.6074f, 6.1464f, 8.3536f)
                lineTo(5.487f, 7.6948f)
                curveTo(4.5306f, 9.0877f, 4.0f, 10.751f, 4.0f, 12.5f)
                curveTo(4.0f, 17.1944f, 7.8056f, 21.0f, 12.5f, 21.0f)
                curveTo(17.1944f, 21.0f, 21.0f, 17.1944f, 21.0f, 12.5f)
                curveTo(21.0f, 7.8056f, 17.1944f, 4.0f, 12.5f, 4.0f)
                curveTo(12.2239f, 4.0f, 12.0f, 3.7761f, 12.0f, 3.5f)
                curveTo(12.0f, 3.2239f, 12.2239f, 3.0f, 12.5f, 3.0f)
                close()
                // The box has corners near (12.5,8), (17,10.5), (17,15), (12.5,17.5), (8,15) and
                // (8,10.5). Its outline turns inward at (14.499,8.94), runs to (10,11.19) and down
                // to y 13.5, then comes back along x 11, leaving a 1-unit-wide slot.
                moveTo(12.7236f, 8.0528f)
                lineTo(14.499f, 8.94f)
                lineTo(10.0f, 11.191f)
                lineTo(10.0f, 13.5f)
                curveTo(10.0f, 13.7761f, 10.2239f, 14.0f, 10.5f, 14.0f)
                curveTo(10.7761f, 14.0f, 11.0f, 13.7761f, 11.0f, 13.5f)
                lineTo(11.0f, 11.809f)
                lineTo(15.618f, 9.5f)
                lineTo(16.7236f, 10.0528f)
                curveTo(16.893f, 10.1375f, 17.0f, 10.3106f, 17.0f, 10.5f)
                lineTo(17.0f, 15.0f)
                curveTo(17.0f, 15.1894f, 16.893f, 15.3625f, 16.7236f, 15.4472f)
                lineTo(12.7236f, 17.4472f)
                curveTo(12.5828f, 17.5176f, 12.4172f, 17.5176f, 12.2764f, 17.4472f)
                lineTo(8.2764f, 15.4472f)
                curveTo(8.107f, 15.3625f, 8.0f, 15.1894f, 8.0f, 15.0f)
                lineTo(8.0f, 10.5f)
                curveTo(8.0f, 10.3106f, 8.107f, 10.1375f, 8.2764f, 10.0528f)
                lineTo(12.2764f, 8.0528f)
                curveTo(12.4172f, 7.9824f, 12.5828f, 7.9824f, 12.7236f, 8.0528f)
                close()
            }
        }.build()
        return _return24!!
    }

/**
 * Holds the built vector and stays null until Return24 is first read.
 */
private var _return24: ImageVector? = null
