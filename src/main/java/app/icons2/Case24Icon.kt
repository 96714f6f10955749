/*
 * Builds a 24 by 24 vector icon from one black path of four closed subpaths: a lower slab with a
 * notch in its top edge, a small capsule in the gap between the slabs, an upper slab with a notch
 * underneath and an arch on top, and a smaller arch that becomes an opening in the larger one. The
 * getter builds the ImageVector on its first read, stores it in the file-private cachedIcon and
 * returns that same instance on later reads.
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
 * Holds the icon once it has been built; being private to this file, it does not clash with the
 * same-named field in the other icon files.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolderNested.Case24: ImageVector
    get() {
        val current = cachedIcon
        // A stored icon short-circuits the getter, so later reads skip all the path building
        // below.
        if (current != null) return current
        // One viewport unit maps to 1 dp at the default 24.dp size; drawing at another size scales
        // every coordinate below proportionally.
        val backing =
            ImageVector.Builder(
                    name = "Solid.Case24",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                )
                .apply {
                    // Opaque black fill with stroke = null, so the stroke width, cap, join and
                    // miter values passed here draw nothing.
                    addPath(
                        pathData = PathBuilder()
                    .apply {
                      // The lower slab spans x 2 to 22 and y 15 to 22 with radius-1 corners, and
                      // its top edge dips to y 17 between x 9 and 15. A control offset of 0.5523
                      // per unit of radius approximates a quarter circle, so (9,16) curves to
                      // (10,17) through (9,16.5523).
                      moveTo(x = 9f, y = 15f)
                      lineTo(x = 9f, y = 16f)
                      curveTo(x1 = 9f, y1 = 16.5523f, x2 = 9.4477f, y2 = 17f, x3 = 10f, y3 = 17f)
                      lineTo(x = 10f, y = 17f)
                      lineTo(x = 14f, y = 17f)
                      curveTo(x1 = 14.5523f, y1 = 17f, x2 = 15f, y2 = 16.5523f, x3 = 15f, y3 = 16f)
                      lineTo(x = 15f, y = 16f)
                      lineTo(x = 15f, y = 15f)
                      lineTo(x = 21f, y = 15f)
                      curveTo(x1 = 21.5523f, y1 = 15f, x2 = 22f, y2 = 15.4477f, x3 = 22f, y3 = 16f)
                      lineTo(x = 22f, y = 21f)
                      curveTo(x1 = 22f, y1 = 21.5523f, x2 = 21.5523f, y2 = 22f, x3 = 21f, y3 = 22f)
                      lineTo(x = 3f, y = 22f)
                      curveTo(x1 = 2.4477f, y1 = 22f, x2 = 2f, y2 = 21.5523f, x3 = 2f, y3 = 21f)
                      lineTo(x = 2f, y = 16f)
                      curveTo(x1 = 2f, y1 = 15.4477f, x2 = 2.4477f, y2 = 15f, x3 = 3f, y3 = 15f)
                      lineTo(x = 9f, y = 15f)
                      close()
                      // A capsule spans x 11 to 13 and y 14 to 15, with ends of radius 0.5 (0.2761
                      // is half of 0.5523). It sits inside the notch, in the one-unit gap between
                      // the slabs, so it overlaps neither slab.
                      moveTo(x = 12.5f, y = 14f)
                      curveTo(x1 = 12.7761f, y1 = 14f, x2 = 13f, y2 = 14.2239f, x3 = 13f, y3 = 14.5f)
                      curveTo(x1 = 13f, y1 = 14.7761f, x2 = 12.7761f, y2 = 15f, x3 = 12.5f, y3 = 15f)
                      lineTo(x = 11.5f, y = 15f)
                      curveTo(x1 = 11.2239f, y1 = 15f, x2 = 11f, y2 = 14.7761f, x3 = 11f, y3 = 14.5f)
                      curveTo(x1 = 11f, y1 = 14.2239f, x2 = 11.2239f, y2 = 14f, x3 = 11.5f, y3 = 14f)
                      lineTo(x = 12.5f, y = 14f)
                      close()
                      // The upper slab spans x 1 to 23 and y 5 to 14. An arch runs from
                      // (8.126,5.0002) over (12,2) to (15.8741,5.0003) on top, and a notch from x
                      // 9 to 15 cuts up to y 12 underneath.
                      moveTo(x = 12f, y = 2f)
                      curveTo(x1 = 13.864f, y1 = 2f, x2 = 15.4302f, y2 = 3.2749f, x3 = 15.8741f, y3 = 5.0003f)
                      lineTo(x = 21.5f, y = 5f)
                      curveTo(x1 = 22.2797f, y1 = 5f, x2 = 22.9204f, y2 = 5.5949f, x3 = 22.9931f, y3 = 6.3555f)
                      lineTo(x = 23f, y = 6.5f)
                      lineTo(x = 23f, y = 12.5f)
                      curveTo(x1 = 23f, y1 = 13.2797f, x2 = 22.4051f, y2 = 13.9204f, x3 = 21.6445f, y3 = 13.9931f)
                      lineTo(x = 21.5f, y = 14f)
                      lineTo(x = 15f, y = 14f)
                      lineTo(x = 15f, y = 13f)
                      curveTo(x1 = 15f, y1 = 12.4872f, x2 = 14.614f, y2 = 12.0645f, x3 = 14.1166f, y3 = 12.0067f)
                      lineTo(x = 14f, y = 12f)
                      lineTo(x = 10f, y = 12f)
                      curveTo(x1 = 9.4477f, y1 = 12f, x2 = 9f, y2 = 12.4477f, x3 = 9f, y3 = 13f)
                      lineTo(x = 9f, y = 13f)
                      lineTo(x = 9f, y = 14f)
                      lineTo(x = 2.5f, y = 14f)
                      curveTo(x1 = 1.7203f, y1 = 14f, x2 = 1.0796f, y2 = 13.4051f, x3 = 1.0069f, y3 = 12.6445f)
                      lineTo(x = 1f, y = 12.5f)
                      lineTo(x = 1f, y = 6.5f)
                      curveTo(x1 = 1f, y1 = 5.7203f, x2 = 1.5949f, y2 = 5.0796f, x3 = 2.3555f, y3 = 5.0069f)
                      lineTo(x = 2.5f, y = 5f)
                      lineTo(x = 8.126f, y = 5.0002f)
                      curveTo(x1 = 8.5699f, y1 = 3.2749f, x2 = 10.1361f, y2 = 2f, x3 = 12f, y3 = 2f)
                      close()
                      // The inner arch, from (12,3) down to y 5.0001, runs counter-clockwise on
                      // screen while the upper slab runs clockwise. Under the default non-zero
                      // fill their windings cancel, so the arch shows as an opening; reversing
                      // this contour would fill it solid.
                      moveTo(x = 12f, y = 3f)
                      curveTo(x1 = 10.6937f, y1 = 3f, x2 = 9.5825f, y2 = 3.8349f, x3 = 9.1707f, y3 = 5.0001f)
                      lineTo(x = 14.8293f, y = 5.0001f)
                      curveTo(x1 = 14.4175f, y1 = 3.8349f, x2 = 13.3063f, y2 = 3f, x3 = 12f, y3 = 3f)
                      close()
                    }
                .nodes,
                        name = "",
                        pathFillType = DefaultFillType,
                        fill = SolidColor(value = Color(color= 0xFF000000)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4f,
                    )
                }
                .build()
        cachedIcon = backing
        return backing
    }
