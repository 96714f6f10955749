/*
 * Builds, on first request, a 16 by 16 vector icon of nine black rings on a 3 by 3 grid, and keeps
 * it in a file-private variable so later calls get the same ImageVector. The extension function on
 * ResourceHolder is the entry point. It checks the cache, and on a miss it assembles one path
 * through ImageVector.Builder, stores the result and returns it. The cache is per file, since a
 * private top-level property is visible only within the file that declares it.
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
 * Null until the first call to getCategory16 finishes building; after that it holds the built
 * icon, and the code here never resets it.
 */
private var cachedIcon: ImageVector? = null

private fun initialize() {}

/**
 * Returns the cached icon when one is present. Otherwise it builds the icon, caches it and returns
 * it, so calls made after the first build completes return the same instance.
 */
fun ResourceHolder.getCategory16(): ImageVector {
    // Copying the mutable top-level property into a local val lets Kotlin smart-cast it to
    // non-null; the property itself cannot be smart-cast.
    val cached = cachedIcon
    if (cached != null) {
        return cached
    }

    // A default size of 16 dp over a 16-unit viewport makes one path unit equal one dp at the
    // default size; a larger requested size scales every coordinate together.
    val icon = ImageVector.Builder(
        name = "Category16",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).apply {
        // Opaque black fill with no stroke, so the stroke width, cap, join and miter values here
        // draw nothing. NonZero fill lets each inner circle, wound the other way from its outer
        // circle, cut a hole.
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
            // Outer circle of the top-right ring: centre (12.5, 4.5), radius 1.5, drawn as four
            // quarter-circle cubics from the bottom point through left, top and right. Each
            // control offset of 0.8284 is 1.5 × 0.5523, the usual factor for approximating a
            // quarter circle with one cubic curve.
            moveTo(12.5f, 6f)
            curveTo(11.6716f, 6f, 11f, 5.3284f, 11f, 4.5f)
            curveTo(11f, 3.6716f, 11.6716f, 3f, 12.5f, 3f)
            curveTo(13.3284f, 3f, 14f, 3.6716f, 14f, 4.5f)
            curveTo(14f, 5.3284f, 13.3284f, 6f, 12.5f, 6f)
            close()
            // Inner circle of the same ring, radius 0.5 (control offset 0.2761 = 0.5 × 0.5523),
            // traced bottom, right, top, left, opposite to the outer circle. Under NonZero the
            // winding inside it sums to 1 − 1 = 0, which leaves a hole and a ring 1 unit wide.
            moveTo(12.5f, 5f)
            curveTo(12.7761f, 5f, 13f, 4.7761f, 13f, 4.5f)
            curveTo(13f, 4.2239f, 12.7761f, 4f, 12.5f, 4f)
            curveTo(12.2239f, 4f, 12f, 4.2239f, 12f, 4.5f)
            curveTo(12f, 4.7761f, 12.2239f, 5f, 12.5f, 5f)
            close()
            // Each later pair repeats this pattern with the centre moved. Centres take x in {4.5,
            // 8.5, 12.5} and y in {4.5, 8.5, 12.5}, so neighbouring rings are 4 units apart, with
            // a 1-unit gap between outer edges (4 − 2 × 1.5).
            moveTo(12.5f, 10f)
            curveTo(11.6716f, 10f, 11f, 9.3284f, 11f, 8.5f)
            curveTo(11f, 7.6716f, 11.6716f, 7f, 12.5f, 7f)
            curveTo(13.3284f, 7f, 14f, 7.6716f, 14f, 8.5f)
            curveTo(14f, 9.3284f, 13.3284f, 10f, 12.5f, 10f)
            close()
            moveTo(12.5f, 9f)
            curveTo(12.7761f, 9f, 13f, 8.7761f, 13f, 8.5f)
            curveTo(13f, 8.2239f, 12.7761f, 8f, 12.5f, 8f)
            curveTo(12.2239f, 8f, 12f, 8.2239f, 12f, 8.5f)
            curveTo(12f, 8.7761f, 12.2239f, 9f, 12.5f, 9f)
            close()
            moveTo(8.5f, 6f)
            curveTo(7.6716f, 6f, 7f, 5.3284f, 7f, 4.5f)
            curveTo(7f, 3.6716f, 7.6716f, 3f, 8.5f, 3f)
            curveTo(9.3284f, 3f, 10f, 3.6716f, 10f, 4.5f)
            curveTo(10f, 5.3284f, 9.3284f, 6f, 8.5f, 6f)
            close()
            moveTo(8.5f, 5f)
            curveTo(8.7761f, 5f, 9f, 4.7761f, 9f, 4.5f)
            curveTo(9f, 4.2239f, 8.7761f, 4f, 8.5f, 4f)
            curveTo(8.2239f, 4f, 8f, 4.2239f, 8f, 4.5f)
            curveTo(8f, 4.7761f, 8.2239f, 5f, 8.5f, 5f)
            close()
            moveTo(8.5f, 10f)
            curveTo(7.6716f, 10f, 7f, 9.3284f, 7f, 8.5f)
            curveTo(7f, 7.6716f, 7.6716f, 7f, 8.5f, 7f)
            curveTo(9.3284f, 7f, 10f, 7.6716f, 10f, 8.5f)
            curveTo(10f, 9.3284f, 9.3284f, 10f, 8.5f, 10f)
            close()
            moveTo(8.5f, 9f)
            curveTo(8.7761f, 9f, 9f, 8.7761f, 9f, 8.5f)
            curveTo(9f, 8.2239f, 8.7761f, 8f, 8.5f, 8f)
            curveTo(8.2239f, 8f, 8f, 8.2239f, 8f, 8.5f)
            curveTo(8f, 8.7761f, 8.2239f, 9f, 8.5f, 9f)
            close()
            moveTo(4.5f, 6f)
            curveTo(3.6716f, 6f, 3f, 5.3284f, 3f, 4.5f)
            curveTo(3f, 3.6716f, 3.6716f, 3f, 4.5f, 3f)
            curveTo(5.3284f, 3f, 6f, 3.6716f, 6f, 4.5f)
            curveTo(6f, 5.3284f, 5.3284f, 6f, 4.5f, 6f)
            close()
            moveTo(4.5f, 5f)
            curveTo(4.7761f, 5f, 5f, 4.7761f, 5f, 4.5f)
            curveTo(5f, 4.2239f, 4.7761f, 4f, 4.5f, 4f)
            curveTo(4.2239f, 4f, 4f, 4.2239f, 4f, 4.5f)
            curveTo(4f, 4.7761f, 4.2239f, 5f, 4.5f, 5f)
            close()
            moveTo(4.5f, 10f)
            curveTo(3.6716f, 10f, 3f, 9.3284f, 3f, 8.5f)
            curveTo(3f, 7.6716f, 3.6716f, 7f, 4.5f, 7f)
            curveTo(5.3284f, 7f, 6f, 7.6716f, 6f, 8.5f)
            curveTo(6f, 9.3284f, 5.3284f, 10f, 4.5f, 10f)
            close()
            moveTo(4.5f, 9f)
            curveTo(4.7761f, 9f, 5f, 8.7761f, 5f, 8.5f)
            curveTo(5f, 8.2239f, 4.7761f, 8f, 4.5f, 8f)
            curveTo(4.2239f, 8f, 4f, 8.2239f, 4f, 8.5f)
            curveTo(4f, 8.7761f, 4.2239f, 9f, 4.5f, 9f)
            close()
            // The bottom row, centred at y 12.5, spans y 11 to 14. The grid therefore covers 3 to
            // 14 on both axes, leaving a 3-unit margin at the top and left and a 2-unit margin at
            // the bottom and right.
            moveTo(12.5f, 14f)
            curveTo(11.6716f, 14f, 11f, 13.3284f, 11f, 12.5f)
            curveTo(11f, 11.6716f, 11.6716f, 11f, 12.5f, 11f)
            curveTo(13.3284f, 11f, 14f, 11.6716f, 14f, 12.5f)
            curveTo(14f, 13.3284f, 13.3284f, 14f, 12.5f, 14f)
            close()
            moveTo(12.5f, 13f)
            curveTo(12.7761f, 13f, 13f, 12.7761f, 13f, 12.5f)
            curveTo(13f, 12.2239f, 12.7761f, 12f, 12.5f, 12f)
            curveTo(12.2239f, 12f, 12f, 12.2239f, 12f, 12.5f)
            curveTo(12f, 12.7761f, 12.2239f, 13f, 12.5f, 13f)
            close()
            moveTo(8.5f, 14f)
            curveTo(7.6716f, 14f, 7f, 13.3284f, 7f, 12.5f)
            curveTo(7f, 11.6716f, 7.6716f, 11f, 8.5f, 11f)
            curveTo(9.3284f, 11f, 10f, 11.6716f, 10f, 12.5f)
            curveTo(10f, 13.3284f, 9.3284f, 14f, 8.5f, 14f)
            close()
            moveTo(8.5f, 13f)
            curveTo(8.7761f, 13f, 9f, 12.7761f, 9f, 12.5f)
            curveTo(9f, 12.2239f, 8.7761f, 12f, 8.5f, 12f)
            curveTo(8.2239f, 12f, 8f, 12.2239f, 8f, 12.5f)
            curveTo(8f, 12.7761f, 8.2239f, 13f, 8.5f, 13f)
            close()
            moveTo(4.5f, 14f)
            curveTo(3.6716f, 14f, 3f, 13.3284f, 3f, 12.5f)
            curveTo(3f, 11.6716f, 3.6716f, 11f, 4.5f, 11f)
            curveTo(5.3284f, 11f, 6f, 11.6716f, 6f, 12.5f)
            curveTo(6f, 13.3284f, 5.3284f, 14f, 4.5f, 14f)
            close()
            moveTo(4.5f, 13f)
            curveTo(4.7761f, 13f, 5f, 12.7761f, 5f, 12.5f)
            curveTo(5f, 12.2239f, 4.7761f, 12f, 4.5f, 12f)
            curveTo(4.2239f, 12f, 4f, 12.2239f, 4f, 12.5f)
            curveTo(4f, 12.7761f, 4.2239f, 13f, 4.5f, 13f)
            close()
        }
    }.build()

    // Stored before returning so that the next call takes the early return; until this assignment
    // runs, each call builds its own icon.
    cachedIcon = icon
    return icon
}

private fun preload(resourceHolder: ResourceHolder) {}
