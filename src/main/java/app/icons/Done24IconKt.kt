/*
 * Builds a 24 by 24 black-filled vector on first read and caches it in this file's private
 * variable, so repeated reads share one ImageVector. The second subpath is a check mark. The first
 * and third subpaths form a copy of it shifted 4 units left (x 2.613 against 6.613, tip 15.5931
 * against 19.5931), and that copy's long arm is cut where it crosses the front mark.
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

private var cache: ImageVector? = null

public val ResourceHolder.Done24: ImageVector get() = cache ?: ImageVector.Builder("Done24", 24.dp, 24.dp, 24f, 24f).apply {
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
        // Short arm of the shifted mark. It stops at the edge (8.714, 16.339) to (9.489, 16.974)
        // instead of running on along the long arm.
        moveTo(3.242f, 12.5623f)
        lineTo(3.3166f, 12.613f)
        lineTo(8.4034f, 16.775f)
        lineTo(8.714f, 16.339f)
        lineTo(9.489f, 16.974f)
        lineTo(8.9069f, 17.7906f)
        curveTo(8.7575f, 17.9997f, 8.4788f, 18.0578f, 8.2616f, 17.9396f)
        lineTo(8.1834f, 17.887f)
        lineTo(2.6834f, 13.387f)
        curveTo(2.4697f, 13.2121f, 2.4382f, 12.8971f, 2.613f, 12.6834f)
        curveTo(2.7685f, 12.4934f, 3.0346f, 12.4474f, 3.242f, 12.5623f)
        close()

        // Front mark, traced from its upper tip down to the outer corner, along the short arm to
        // its round end, then back through (12.4034, 16.775).
        moveTo(19.5931f, 6.7094f)
        curveTo(19.7536f, 6.4847f, 20.0659f, 6.4326f, 20.2906f, 6.5931f)
        curveTo(20.5153f, 6.7536f, 20.5674f, 7.0659f, 20.4069f, 7.2906f)
        lineTo(12.9069f, 17.7906f)
        curveTo(12.7389f, 18.0258f, 12.4071f, 18.07f, 12.1834f, 17.887f)
        lineTo(6.6834f, 13.387f)
        curveTo(6.4697f, 13.2121f, 6.4382f, 12.8971f, 6.613f, 12.6834f)
        curveTo(6.7879f, 12.4697f, 7.1029f, 12.4382f, 7.3166f, 12.613f)
        lineTo(12.4034f, 16.775f)
        lineTo(19.5931f, 6.7094f)
        close()

        // The rest of the shifted long arm, resuming at the edge (10.461, 13.893) to (11.236,
        // 14.528), which leaves a gap across the front mark's short arm.
        moveTo(16.2906f, 6.5931f)
        curveTo(16.4904f, 6.7358f, 16.5537f, 6.9984f, 16.4526f, 7.2128f)
        lineTo(16.4069f, 7.2906f)
        lineTo(11.236f, 14.528f)
        lineTo(10.461f, 13.893f)
        lineTo(15.5931f, 6.7094f)
        curveTo(15.7536f, 6.4847f, 16.0659f, 6.4326f, 16.2906f, 6.5931f)
        close()
    }
}.build().also { cache = it }
