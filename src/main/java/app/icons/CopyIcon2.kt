/*
 * Builds a 32 by 32 opaque black icon of two overlapping pages, each with a folded top-right
 * corner, as one filled path. The first getCopyIcon call runs the builder and stores the result in
 * cachedIcon, and later calls return that same ImageVector. No stroke is used: every visible line
 * is a filled band one viewport unit wide, which is 1dp at the default size.
 */
@file:JvmName("CopyIcon2")

package app.icons

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

fun ResourceHolder.getCopyIcon(): ImageVector {
    // The elvis operator returns the cached vector when there is one; only when the cache is null
    // does the builder run, and also() stores the new vector before it is returned.
    return cachedIcon ?: ImageVector.Builder(
        name = "Copy32",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f
    ).apply {
        // All contours share one path, so the default nonzero fill decides what is hollow by
        // winding: the outer front-page edge runs clockwise on screen, and any contour run the
        // other way inside it cancels to empty.
        path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            moveTo(13f, 10f)
            curveTo(13.1061f, 10f, 13.2087f, 10.0337f, 13.2935f, 10.0952f)
            lineTo(13.3536f, 10.1464f)
            lineTo(18.8536f, 15.6464f)
            curveTo(18.9286f, 15.7215f, 18.9773f, 15.8179f, 18.9938f, 15.9213f)
            lineTo(19f, 16f)
            lineTo(19f, 28.5f)
            curveTo(19f, 28.7455f, 18.8231f, 28.9496f, 18.5899f, 28.9919f)
            lineTo(18.5f, 29f)
            lineTo(5.5f, 29f)
            curveTo(5.2545f, 29f, 5.0504f, 28.8231f, 5.0081f, 28.5899f)
            lineTo(5f, 28.5f)
            lineTo(5f, 10.5f)
            curveTo(5f, 10.2545f, 5.1769f, 10.0504f, 5.4101f, 10.0081f)
            lineTo(5.5f, 10f)
            lineTo(13f, 10f)
            close()
            // The front page's hole lies one unit inside its edge and runs counterclockwise. It
            // steps around the square from (12, 11) to (18, 17), so that square stays filled for
            // the fold.
            moveTo(12f, 11f)
            lineTo(6f, 11f)
            lineTo(6f, 28f)
            lineTo(18f, 28f)
            lineTo(18f, 17f)
            lineTo(12.5f, 17f)
            curveTo(12.2545f, 17f, 12.0504f, 16.8231f, 12.0081f, 16.5899f)
            lineTo(12f, 16.5f)
            lineTo(12f, 11f)
            close()
            // The back page is a single band with no hole. It follows the top and right edges and
            // turns back at half-round ends near (20, 23.5) and (13, 8.5), one unit short of the
            // front page.
            moveTo(21f, 4f)
            curveTo(21.1061f, 4f, 21.2087f, 4.0337f, 21.2935f, 4.0952f)
            lineTo(21.3536f, 4.1464f)
            lineTo(26.8536f, 9.6464f)
            curveTo(26.9286f, 9.7215f, 26.9773f, 9.8179f, 26.9938f, 9.9213f)
            lineTo(27f, 10f)
            lineTo(27f, 23.5f)
            curveTo(27f, 23.7455f, 26.8231f, 23.9496f, 26.5899f, 23.9919f)
            lineTo(26.5f, 24f)
            lineTo(20.5f, 24f)
            curveTo(20.2239f, 24f, 20f, 23.7761f, 20f, 23.5f)
            curveTo(20f, 23.2545f, 20.1769f, 23.0504f, 20.4101f, 23.0081f)
            lineTo(20.5f, 23f)
            lineTo(26f, 23f)
            lineTo(26f, 11f)
            lineTo(20.5f, 11f)
            curveTo(20.2545f, 11f, 20.0504f, 10.8231f, 20.0081f, 10.5899f)
            lineTo(20f, 10.5f)
            lineTo(20f, 5f)
            lineTo(14f, 5f)
            lineTo(14f, 8.5f)
            curveTo(14f, 8.7455f, 13.8231f, 8.9496f, 13.5899f, 8.9919f)
            lineTo(13.5f, 9f)
            curveTo(13.2545f, 9f, 13.0504f, 8.8231f, 13.0081f, 8.5899f)
            lineTo(13f, 8.5f)
            lineTo(13f, 4.5f)
            curveTo(13f, 4.2545f, 13.1769f, 4.0504f, 13.4101f, 4.0081f)
            lineTo(13.5f, 4f)
            lineTo(21f, 4f)
            close()
            // This triangle sits inside the filled fold square and is wound against the outer
            // edge, so only the fold's outline shows. The triangle from (21, 5.208) does the same
            // for the back page.
            moveTo(13f, 11.207f)
            lineTo(13f, 16f)
            lineTo(17.793f, 16f)
            lineTo(13f, 11.207f)
            close()
            moveTo(21f, 5.208f)
            lineTo(21f, 10f)
            lineTo(25.793f, 10f)
            lineTo(21f, 5.208f)
            close()
        }
    }.build().also { cachedIcon = it }
}
