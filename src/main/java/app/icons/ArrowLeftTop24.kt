/*
 * Supplies a 24 by 24 dp black icon as an extension property on ResourceHolder: one filled path
 * made of a 1-unit-wide diagonal bar and an L-shaped corner at (6, 6), which together form an
 * arrow pointing to the top left. The getter builds the ImageVector on the first read and stores
 * it in a private file-level variable. Every later read returns that stored instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Stays null until the first read of the property; the .also at the end of the getter sets it
 * once.
 */
private var arrowLeftTop24Cache: ImageVector? = null

val ResourceHolder.ArrowLeftTop24: ImageVector
    get() {
        if (arrowLeftTop24Cache != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level var after a
            // null check.
            return arrowLeftTop24Cache!!
        }
        return ImageVector.Builder(
            name = "ArrowLeftTop24",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathData = PathBuilder().apply {
                    // These two quarter-circle curves form a radius-0.5 round cap around (7, 7),
                    // with control points 0.2761 (0.5 × 0.5523) from each end; the bar's straight
                    // edges run 1 unit apart.
                    moveTo(6.6464f, 7.3536f)
                    curveTo(6.4512f, 7.1583f, 6.4512f, 6.8417f, 6.6464f, 6.6464f)
                    curveTo(6.8417f, 6.4512f, 7.1583f, 6.4512f, 7.3536f, 6.6464f)
                    lineTo(17.8536f, 17.1464f)
                    curveTo(18.0488f, 17.3417f, 18.0488f, 17.6583f, 17.8536f, 17.8536f)
                    curveTo(17.6583f, 18.0488f, 17.3417f, 18.0488f, 17.1464f, 17.8536f)
                    lineTo(6.6464f, 7.3536f)
                    close()
                    // This contour runs clockwise, like the bar, so NonZero filling joins the two
                    // shapes where they overlap near (7, 7).
                    moveTo(7f, 7f)
                    lineTo(7.0f, 14.5f)
                    curveTo(7.0f, 14.7761f, 6.7761f, 15.0f, 6.5f, 15.0f)
                    curveTo(6.2239f, 15.0f, 6.0f, 14.7761f, 6.0f, 14.5f)
                    lineTo(6.0f, 6.5f)
                    curveTo(6.0f, 6.2239f, 6.2239f, 6.0f, 6.5f, 6.0f)
                    lineTo(14.5f, 6.0f)
                    curveTo(14.7761f, 6.0f, 15.0f, 6.2239f, 15.0f, 6.5f)
                    curveTo(15.0f, 6.7761f, 14.7761f, 7.0f, 14.5f, 7.0f)
                    lineTo(7f, 7f)
                    close()
                }.nodes
            )
        }.build().also { arrowLeftTop24Cache = it }
    }

private fun PreviewArrowLeftTop24() {
}
