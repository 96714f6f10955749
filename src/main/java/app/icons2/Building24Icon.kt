/*
 * Produces the Building24 icon as a 24-unit square ImageVector, building it on the first read and
 * returning the cached instance afterward. A single black-filled path holds four closed outlines
 * stacked from bottom to top: a base bar, three columns joined by a ledge, a crossbar and a roof.
 * The outlines leave one-unit gaps between them, so none overlap and the fill rule does not change
 * the result. Rounded ends come from short cubic curves with half-unit radii.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

/**
 * Holds the built icon; because it is private at top level, it is separate from the same-named
 * field in the other icon files.
 */
private var cachedIcon: ImageVector? = null

/**
 * Nothing here reads the receiver, so every ResourceHolderNested value yields the one cached icon.
 */
@Suppress("UnusedReceiverParameter")
val ResourceHolderNested.Building24: ImageVector
    get() =
        cachedIcon ?: ImageVector
            .Builder(
                name = "Solid.Building24",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Stroke is null, so only the opaque black fill (ARGB 0xff000000) is painted and
                // nothing is outlined.
                path(
                    fill = SolidColor(Color(0xff000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Base bar spans x 2 to 22 and y 20 to 21; each end is a half circle of radius
                    // 0.5 made from two curves whose control points sit 0.2761 (0.5 × 0.5523) from
                    // their endpoints.
                    moveTo(21.5f, 20f)
                    curveTo(21.7761f, 20f, 22f, 20.2239f, 22f, 20.5f)
                    curveTo(22f, 20.7761f, 21.7761f, 21f, 21.5f, 21f)
                    lineTo(2.5f, 21f)
                    curveTo(2.2239f, 21f, 2f, 20.7761f, 2f, 20.5f)
                    curveTo(2f, 20.2239f, 2.2239f, 20f, 2.5f, 20f)
                    lineTo(21.5f, 20f)
                    close()
                    // One outline traces three columns at x 4–8, 10–14 and 16–20 rising from y 12,
                    // plus the ledge from x 3 to 21 between y 18 and 19 that joins their feet.
                    moveTo(7.5f, 12f)
                    curveTo(7.7761f, 12f, 8f, 12.2239f, 8f, 12.5f)
                    lineTo(8f, 17.9998f)
                    lineTo(9.999f, 17.9998f)
                    lineTo(10f, 12.5f)
                    curveTo(10f, 12.2239f, 10.2239f, 12f, 10.5f, 12f)
                    lineTo(13.5f, 12f)
                    curveTo(13.7761f, 12f, 14f, 12.2239f, 14f, 12.5f)
                    lineTo(13.999f, 17.9998f)
                    lineTo(16f, 17.9998f)
                    lineTo(16f, 12.5f)
                    curveTo(16f, 12.2239f, 16.2239f, 12f, 16.5f, 12f)
                    lineTo(19.5f, 12f)
                    curveTo(19.7761f, 12f, 20f, 12.2239f, 20f, 12.5f)
                    lineTo(20f, 17.9998f)
                    lineTo(20.5f, 18f)
                    curveTo(20.7761f, 18f, 21f, 18.2239f, 21f, 18.5f)
                    curveTo(21f, 18.7761f, 20.7761f, 19f, 20.5f, 19f)
                    lineTo(3.5f, 19f)
                    curveTo(3.2239f, 19f, 3f, 18.7761f, 3f, 18.5f)
                    curveTo(3f, 18.2239f, 3.2239f, 18f, 3.5f, 18f)
                    lineTo(4f, 17.9998f)
                    lineTo(4f, 12.5f)
                    curveTo(4f, 12.2239f, 4.2239f, 12f, 4.5f, 12f)
                    lineTo(7.5f, 12f)
                    close()
                    // Crossbar from x 3 to 21 between y 10 and 11, rounded the same way as the
                    // base.
                    moveTo(20.5f, 10f)
                    curveTo(20.7761f, 10f, 21f, 10.2239f, 21f, 10.5f)
                    curveTo(21f, 10.7761f, 20.7761f, 11f, 20.5f, 11f)
                    lineTo(3.5f, 11f)
                    curveTo(3.2239f, 11f, 3f, 10.7761f, 3f, 10.5f)
                    curveTo(3f, 10.2239f, 3.2239f, 10f, 3.5f, 10f)
                    lineTo(20.5f, 10f)
                    close()
                    // Roof starts just left of the rounded apex near (12,2), runs down to the
                    // corner at (22,8.25), along y 9 and back up from (2,8.25); close() draws the
                    // final edge back to the apex.
                    moveTo(11.499f, 2.2123f)
                    curveTo(11.8089f, 2.0329f, 12.1911f, 2.0329f, 12.501f, 2.2123f)
                    lineTo(12.501f, 2.2123f)
                    lineTo(21.5342f, 7.442f)
                    curveTo(21.8225f, 7.6089f, 22f, 7.9169f, 22f, 8.25f)
                    curveTo(22f, 8.6642f, 21.6642f, 9f, 21.25f, 9f)
                    lineTo(21.25f, 9f)
                    lineTo(2.75f, 9f)
                    curveTo(2.3358f, 9f, 2f, 8.6642f, 2f, 8.25f)
                    curveTo(2f, 7.9169f, 2.1775f, 7.6089f, 2.4658f, 7.442f)
                    lineTo(2.4658f, 7.442f)
                    close()
                }
            }.build()
            .also { cachedIcon = it }

@Suppress("UnusedReceiverParameter")
fun ResourceHolderNested.building24Preview() {
}

private fun preview() {
}
