/*
 * Builds a 20 by 20 vector image from one path of three contours and caches it in a file-private
 * variable on first read, in the same check, build, store order as the other icon getters. The
 * path keeps the default nonzero fill, so which areas get painted depends on the direction in
 * which each contour is traced.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.`CheckboxIndeterminate20`: ImageVector
    get() {
        // Because let is inline, this return exits the getter with the cached image.
        cachedCheckboxIndeterminate20?.let { cached -> return cached }

        return ImageVector.Builder(
                name = "CheckboxIndeterminate20",
                defaultWidth = 20.0.dp,
                defaultHeight = 20.0.dp,
                viewportWidth = 20.0f,
                viewportHeight = 20.0f
                ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f
                ) {
                    // First contour, the inner edge: a square from 3 to 17 with corner radius 1
                    // (control offset 0.5523). It is traced counterclockwise on screen, heading
                    // left around the top-left corner and then down.
                    moveTo(x = 4.0f, y = 3.0f)
                    curveTo(x1 = 3.4477f, y1 = 3.0f, x2 = 3.0f, y2 = 3.4477f, x3 = 3.0f, y3 = 4.0f)
                    lineTo(x = 3.0f, y = 16.0f)
                    curveTo(
                        x1 = 3.0f,
                        y1 = 16.5523f,
                        x2 = 3.4477f,
                        y2 = 17.0f,
                        x3 = 4.0f,
                        y3 = 17.0f
                        )
                    lineTo(x = 16.0f, y = 17.0f)
                    curveTo(
                        x1 = 16.5523f,
                        y1 = 17.0f,
                        x2 = 17.0f,
                        y2 = 16.5523f,
                        x3 = 17.0f,
                        y3 = 16.0f
                        )
                    lineTo(x = 17.0f, y = 4.0f)
                    curveTo(x1 = 17.0f, y1 = 3.4477f, x2 = 16.5523f, y2 = 3.0f, x3 = 16.0f, y3 =
                            3.0f)
                    lineTo(x = 4.0f, y = 3.0f)
                    close()
                    // Second contour, the outer edge: a square from 2 to 18 with radius-2 corners
                    // (offset 1.1046 = 2 × 0.5523), traced clockwise. Because it runs opposite to
                    // the inner edge, the winding numbers cancel between 3 and 17, and only the
                    // 1-unit frame is painted under nonzero filling.
                    moveTo(x = 4.0f, y = 2.0f)
                    lineTo(x = 16.0f, y = 2.0f)
                    curveTo(
                        x1 = 17.1046f,
                        y1 = 2.0f,
                        x2 = 18.0f,
                        y2 = 2.8954f,
                        x3 = 18.0f,
                        y3 = 4.0f
                        )
                    lineTo(x = 18.0f, y = 16.0f)
                    curveTo(
                        x1 = 18.0f,
                        y1 = 17.1046f,
                        x2 = 17.1046f,
                        y2 = 18.0f,
                        x3 = 16.0f,
                        y3 = 18.0f
                        )
                    lineTo(x = 4.0f, y = 18.0f)
                    curveTo(
                        x1 = 2.8954f,
                        y1 = 18.0f,
                        x2 = 2.0f,
                        y2 = 17.1046f,
                        x3 = 2.0f,
                        y3 = 16.0f
                        )
                    lineTo(x = 2.0f, y = 4.0f)
                    curveTo(x1 = 2.0f, y1 = 2.8954f, x2 = 2.8954f, y2 = 2.0f, x3 = 4.0f, y3 = 2.0f)
                    close()
                    // Third contour: a horizontal bar, x 6 to 14 and y 9 to 11, with fully round
                    // ends of radius 1, traced clockwise like the outer edge. Inside the frame the
                    // winding is 0, so this contour raises it to 1 and the bar is painted.
                    moveTo(x = 7.0f, y = 9.0f)
                    lineTo(x = 13.0f, y = 9.0f)
                    curveTo(
                        x1 = 13.5523f,
                        y1 = 9.0f,
                        x2 = 14.0f,
                        y2 = 9.4477f,
                        x3 = 14.0f,
                        y3 = 10.0f
                        )
                    curveTo(
                        x1 = 14.0f,
                        y1 = 10.5523f,
                        x2 = 13.5523f,
                        y2 = 11.0f,
                        x3 = 13.0f,
                        y3 = 11.0f
                        )
                    lineTo(x = 7.0f, y = 11.0f)
                    curveTo(
                        x1 = 6.4477f,
                        y1 = 11.0f,
                        x2 = 6.0f,
                        y2 = 10.5523f,
                        x3 = 6.0f,
                        y3 = 10.0f
                        )
                    curveTo(
                        x1 = 6.0f,
                        y1 = 9.4477f,
                        x2 = 6.4477f,
                        y2 = 9.0f,
                        x3 = 7.0f,
                        y3 = 9.0f
                        )
                    close()
                }
                }.build().also { cachedCheckboxIndeterminate20 = it }
    }

/**
 * Null until the first build completes; after that the getter returns this value unchanged.
 */
private var cachedCheckboxIndeterminate20: ImageVector? = null

public
fun previewCheckboxIndeterminate20(`$receiver`: ResourceHolder): Unit{}

private
fun unusedCheckboxIndeterminate20(): Unit{}
