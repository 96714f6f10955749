/*
 * Builds a 20-by-20 pair of stacked upward chevrons as a Compose ImageVector and exposes it as an
 * extension property on ResourceHolder. The getter returns the file-private cachedIcon when it is
 * set. Otherwise it builds the vector and stores it, so the path data is evaluated only on the
 * first read.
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

public val ResourceHolder.ScrollUp20: ImageVector
    get() {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
                name = "ScrollUp20",
                defaultWidth = 20.dp,
                defaultHeight = 20.dp,
                viewportWidth = 20f,
                viewportHeight = 20f
            ).apply {
                // Both chevrons go into one filled path. The upper chevron is the lower one moved
                // up by 5 units.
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
                    // Lower chevron. Its arms end in half-circle caps of radius 0.5 around (5.5,
                    // 14.5) and (14.5, 14.5), and its outer apex is rounded around (10, 10). The
                    // inner apex is the sharp point (10, 10.707), 0.5 × √2 below that centre.
                    // Edges of slope ±1 that lie 1.414 / √2 = 1 apart give a band one unit thick.
                    moveTo(5.1464f, 14.8536f)
                    curveTo(5.32f, 15.0271f, 5.5894f, 15.0464f, 5.7843f, 14.9114f)
                    lineTo(5.8536f, 14.8536f)
                    lineTo(10.0f, 10.707f)
                    lineTo(14.1464f, 14.8536f)
                    curveTo(14.32f, 15.0271f, 14.5894f, 15.0464f, 14.7843f, 14.9114f)
                    lineTo(14.8536f, 14.8536f)
                    curveTo(15.0271f, 14.68f, 15.0464f, 14.4106f, 14.9114f, 14.2157f)
                    lineTo(14.8536f, 14.1464f)
                    lineTo(10.3536f, 9.6464f)
                    curveTo(10.18f, 9.4729f, 9.9106f, 9.4536f, 9.7157f, 9.5886f)
                    lineTo(9.6464f, 9.6464f)
                    lineTo(5.1464f, 14.1464f)
                    curveTo(4.9512f, 14.3417f, 4.9512f, 14.6583f, 5.1464f, 14.8536f)
                    close()
                    // Upper chevron: the same points with every y reduced by 5, so for example the
                    // inner apex moves from (10, 10.707) to (10, 5.707).
                    moveTo(5.1464f, 9.8536f)
                    curveTo(5.32f, 10.0271f, 5.5894f, 10.0464f, 5.7843f, 9.9114f)
                    lineTo(5.8536f, 9.8536f)
                    lineTo(10.0f, 5.707f)
                    lineTo(14.1464f, 9.8536f)
                    curveTo(14.32f, 10.0271f, 14.5894f, 10.0464f, 14.7843f, 9.9114f)
                    lineTo(14.8536f, 9.8536f)
                    curveTo(15.0271f, 9.68f, 15.0464f, 9.4106f, 14.9114f, 9.2157f)
                    lineTo(14.8536f, 9.1464f)
                    lineTo(10.3536f, 4.6464f)
                    curveTo(10.18f, 4.4729f, 9.9106f, 4.4536f, 9.7157f, 4.5886f)
                    lineTo(9.6464f, 4.6464f)
                    lineTo(5.1464f, 9.1464f)
                    curveTo(4.9512f, 9.3417f, 4.9512f, 9.6583f, 5.1464f, 9.8536f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }
