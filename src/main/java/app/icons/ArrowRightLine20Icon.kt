/*
 * Exposes a 20 by 20 ImageVector through a ResourceHolder extension property that builds the icon
 * once and then serves it from a file-private variable. On a cache miss the getter fills two black
 * paths, a rounded chevron with its tip at the right and a rounded vertical bar to its right. It
 * stores the built result before returning it. The receiver is never read, so every ResourceHolder
 * gets the same instance.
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

/**
 * Private at top level, so it belongs to this file alone; a variable of the same name in another
 * icon file is a separate one.
 */
private var cachedIcon: ImageVector? = null

/**
 * Vektorowa ikona 20x20 dp, budowana przy pierwszym użyciu i zapamiętywana.
 */
val ResourceHolder.ArrowRightLine20: ImageVector
    get() {
        // Copying into a local val lets the null check narrow the type, which Kotlin refuses for a
        // mutable top-level property.
        val cached = cachedIcon
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "ArrowRightLine20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The chevron's slanted edges lie on y − x = 0.707 and y − x = −0.708, so they are
                // (0.707 + 0.708) / √2 ≈ 1 unit apart. Its two ends and its tip are rounded with
                // radius 0.5 around (5,5), (5,15) and (10,10); 4.646 = 5 − 0.354 and 0.354 = 0.5 /
                // √2.
                moveTo(9.293f, 10f)
                lineTo(4.646f, 5.354f)
                curveTo(4.451f, 5.158f, 4.451f, 4.842f, 4.646f, 4.646f)
                curveTo(4.842f, 4.451f, 5.158f, 4.451f, 5.354f, 4.646f)
                lineTo(10.354f, 9.646f)
                curveTo(10.549f, 9.842f, 10.549f, 10.158f, 10.354f, 10.354f)
                lineTo(5.354f, 15.354f)
                curveTo(5.158f, 15.549f, 4.842f, 15.549f, 4.646f, 15.354f)
                curveTo(4.451f, 15.158f, 4.451f, 14.842f, 4.646f, 14.646f)
                lineTo(9.293f, 10f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The bar spans x 13–14 and y 4–16. The 0.276 control offsets (0.5 × 0.552) turn
                // each end into a half circle of radius 0.5.
                moveTo(13.5f, 4f)
                curveTo(13.776f, 4f, 14f, 4.224f, 14f, 4.5f)
                verticalLineTo(15.5f)
                curveTo(14f, 15.776f, 13.776f, 16f, 13.5f, 16f)
                curveTo(13.224f, 16f, 13f, 15.776f, 13f, 15.5f)
                verticalLineTo(4.5f)
                curveTo(13f, 4.224f, 13.224f, 4f, 13.5f, 4f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
