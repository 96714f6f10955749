/*
 * Builds a 16 by 16 image of three rounded vertical bars standing on the bottom edge, short on the
 * left and tall on the right, and returns it through an extension property on ResourceHolder. The
 * getter checks the file-private cache first and runs the ImageVector builder only when the cache
 * is null, so later reads return the stored object. All three bars are filled opaque black inside
 * a group whose clip rectangle matches the viewport.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

/**
 * The ResourceHolder receiver is never read, and the cache is a top-level variable, so any
 * receiver gets the same image. Kotlin keeps a private top-level declaration visible only in its
 * own file, so each icon file can declare its own cachedIcon without the names clashing.
 */
public val ResourceHolder.Bars16: ImageVector
    get() {
        // A filled cache returns at once; on the first read the cache is null and control falls
        // through to the build.
        cachedIcon?.let { return it }
        // The default size equals the viewport, so at default size one path unit is one dp; drawn
        // at 32dp, every coordinate is scaled by two.
        cachedIcon = ImageVector.Builder(
            name = "Bars16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Clip the bars to the 16x16 viewport.
            group(
                clipPathData = PathData {
                    // The clip is traced with relative steps: from (0,0), +16 across reaches
                    // (16,0), +16 down reaches (16,16), -16 across reaches (0,16), and close
                    // returns to the start. Every bar coordinate lies between 0 and 16, so the
                    // clip removes nothing now; it matters only if a path is moved past the edge.
                    moveTo(0f, 0f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                },
            ) {
                // Tall bar, x 12 to 16 and y 0 to 16, made of two subpaths: an inner rounded
                // rectangle with corner radius 1 and an outer one with corner radius 2.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Inner outline, x 13 to 15 and y 1 to 15. Each control point sits 0.552 from
                    // its corner, the usual cubic approximation of a quarter circle of radius 1.
                    // The outline runs up the right side, left over the top, down the left side
                    // and right along the bottom.
                    moveTo(15f, 14f)
                    verticalLineTo(2f)
                    curveTo(
                        x1 = 15f,
                        y1 = 1.448f,
                        x2 = 14.552f,
                        y2 = 1f,
                        x3 = 14f,
                        y3 = 1f,
                    )
                    curveTo(
                        x1 = 13.448f,
                        y1 = 1f,
                        x2 = 13f,
                        y2 = 1.448f,
                        x3 = 13f,
                        y3 = 2f,
                    )
                    verticalLineTo(14f)
                    curveTo(
                        x1 = 13f,
                        y1 = 14.552f,
                        x2 = 13.448f,
                        y2 = 15f,
                        x3 = 14f,
                        y3 = 15f,
                    )
                    curveTo(
                        x1 = 14.552f,
                        y1 = 15f,
                        x2 = 15f,
                        y2 = 14.552f,
                        x3 = 15f,
                        y3 = 14f,
                    )
                    close()
                    // Outer outline, with corner radius 2 and control offset 1.105. It turns the
                    // same way as the inner outline, so under NonZero the inner area gets a
                    // winding count of 2 and the bar fills solid. Changing the fill type to
                    // EvenOdd would turn it into an outline 1 unit wide.
                    moveTo(14f, 0f)
                    curveTo(
                        x1 = 12.895f,
                        y1 = 0f,
                        x2 = 12f,
                        y2 = 0.895f,
                        x3 = 12f,
                        y3 = 2f,
                    )
                    verticalLineTo(14f)
                    curveTo(
                        x1 = 12f,
                        y1 = 15.105f,
                        x2 = 12.895f,
                        y2 = 16f,
                        x3 = 14f,
                        y3 = 16f,
                    )
                    curveTo(
                        x1 = 15.105f,
                        y1 = 16f,
                        x2 = 16f,
                        y2 = 15.105f,
                        x3 = 16f,
                        y3 = 14f,
                    )
                    verticalLineTo(2f)
                    curveTo(
                        x1 = 16f,
                        y1 = 0.895f,
                        x2 = 15.105f,
                        y2 = 0f,
                        x3 = 14f,
                        y3 = 0f,
                    )
                    close()
                }
                // Middle bar, x 6 to 10 and y 4 to 16, built like the tall bar: an inner outline
                // with radius 1 (x 7 to 9, y 5 to 15) inside an outer outline with radius 2. Both
                // turn the same way, so NonZero fills the bar solid.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(9f, 14f)
                    verticalLineTo(6f)
                    curveTo(
                        x1 = 9f,
                        y1 = 5.448f,
                        x2 = 8.552f,
                        y2 = 5f,
                        x3 = 8f,
                        y3 = 5f,
                    )
                    curveTo(
                        x1 = 7.448f,
                        y1 = 5f,
                        x2 = 7f,
                        y2 = 5.448f,
                        x3 = 7f,
                        y3 = 6f,
                    )
                    verticalLineTo(14f)
                    curveTo(
                        x1 = 7f,
                        y1 = 14.552f,
                        x2 = 7.448f,
                        y2 = 15f,
                        x3 = 8f,
                        y3 = 15f,
                    )
                    curveTo(
                        x1 = 8.552f,
                        y1 = 15f,
                        x2 = 9f,
                        y2 = 14.552f,
                        x3 = 9f,
                        y3 = 14f,
                    )
                    close()
                    moveTo(8f, 4f)
                    curveTo(
                        x1 = 6.895f,
                        y1 = 4f,
                        x2 = 6f,
                        y2 = 4.895f,
                        x3 = 6f,
                        y3 = 6f,
                    )
                    verticalLineTo(14f)
                    curveTo(
                        x1 = 6f,
                        y1 = 15.105f,
                        x2 = 6.895f,
                        y2 = 16f,
                        x3 = 8f,
                        y3 = 16f,
                    )
                    curveTo(
                        x1 = 9.105f,
                        y1 = 16f,
                        x2 = 10f,
                        y2 = 15.105f,
                        x3 = 10f,
                        y3 = 14f,
                    )
                    verticalLineTo(6f)
                    curveTo(
                        x1 = 10f,
                        y1 = 4.895f,
                        x2 = 9.105f,
                        y2 = 4f,
                        x3 = 8f,
                        y3 = 4f,
                    )
                    close()
                }
                // Short bar, x 0 to 4 and y 8 to 16, drawn as one outline with radius 2. No
                // pathFillType is passed, so the builder's NonZero default applies; with a single
                // subpath the choice of rule changes nothing.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                ) {
                    moveTo(0f, 10f)
                    curveTo(
                        x1 = 0f,
                        y1 = 8.895f,
                        x2 = 0.895f,
                        y2 = 8f,
                        x3 = 2f,
                        y3 = 8f,
                    )
                    curveTo(
                        x1 = 3.105f,
                        y1 = 8f,
                        x2 = 4f,
                        y2 = 8.895f,
                        x3 = 4f,
                        y3 = 10f,
                    )
                    verticalLineTo(14f)
                    curveTo(
                        x1 = 4f,
                        y1 = 15.105f,
                        x2 = 3.105f,
                        y2 = 16f,
                        x3 = 2f,
                        y3 = 16f,
                    )
                    curveTo(
                        x1 = 0.895f,
                        y1 = 16f,
                        x2 = 0f,
                        y2 = 15.105f,
                        x3 = 0f,
                        y3 = 14f,
                    )
                    verticalLineTo(10f)
                    close()
                }
            }
        }.build()
        // The non-null assertion is needed because Kotlin cannot smart-cast a mutable top-level
        // var; the variable was assigned just above, so the assertion holds here.
        return cachedIcon!!
    }
