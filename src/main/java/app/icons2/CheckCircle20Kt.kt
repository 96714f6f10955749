/*
 * Builds a 20 by 20 black vector icon once, caches it in this file's private variable and returns
 * the cached ImageVector on later calls. Unlike the 16 version, it adds its one path straight to
 * the builder with no clip group.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

/**
 * Null until the first build; set in the also block right after build.
 */
private var cachedIcon: ImageVector? = null

public fun ResourceHolderNested.getCheckCircle20(): ImageVector {
    cachedIcon?.let { return it }

    // One path unit equals one dp at the default 20.dp size.
    val iconSizeDp = 20
    return ImageVector.Builder(
        name = "Solid.CheckCircle20",
        defaultWidth = iconSizeDp.dp,
        defaultHeight = iconSizeDp.dp,
        viewportWidth = iconSizeDp.toFloat(),
        viewportHeight = iconSizeDp.toFloat()
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                // Circle of radius 8 about (10,10), leaving a 2-unit margin inside the 20-unit
                // viewport; every point here is the 16-unit shape moved by (+2,+2), e.g. (8,0)
                // becomes (10,2).
                moveTo(10.0f, 2.0f)
                curveTo(14.418f, 2.0f, 18.0f, 5.582f, 18.0f, 10.0f)
                curveTo(18.0f, 14.418f, 14.418f, 18.0f, 10.0f, 18.0f)
                curveTo(5.582f, 18.0f, 2.0f, 14.418f, 2.0f, 10.0f)
                curveTo(2.0f, 5.582f, 5.582f, 2.0f, 10.0f, 2.0f)
                close()
                // Wound opposite to the circle, so the nonzero fill cuts this outline out of the
                // disc.
                moveTo(7.707f, 9.793f)
                curveTo(7.317f, 9.402f, 6.683f, 9.402f, 6.293f, 9.793f)
                curveTo(5.902f, 10.183f, 5.902f, 10.817f, 6.293f, 11.207f)
                lineTo(8.793f, 13.707f)
                curveTo(9.257f, 14.171f, 10.033f, 14.07f, 10.364f, 13.504f)
                lineTo(13.864f, 7.504f)
                curveTo(14.142f, 7.027f, 13.981f, 6.415f, 13.504f, 6.136f)
                curveTo(13.027f, 5.858f, 12.415f, 6.019f, 12.136f, 6.496f)
                lineTo(9.29f, 11.376f)
                lineTo(7.707f, 9.793f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f
        )
    }.build()
        .also { cachedIcon = it }
}
