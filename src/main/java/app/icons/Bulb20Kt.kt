/*
 * Builds a 20 by 20 vector image from eight black-filled paths and keeps it in a file-private
 * variable, so the geometry is assembled only on the first read. The getter checks the cache
 * first. On a miss it runs the builder, where each path call appends one filled shape in order,
 * then stores the built result before returning it. Seven of the paths are small capsules placed
 * around the edge: three are horizontal or vertical and four are diagonal. The remaining even-odd
 * path holds three contours whose overlap leaves only outlines filled. The receiver's state is
 * never read, so every ResourceHolder gets the one cached instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Nothing in this getter reads the receiver, so the result depends only on the file-level cache.
 * The first build, from any holder, fixes the instance that all later reads return.
 */
public val ResourceHolder.`Bulb20`: ImageVector
    get() {
        // Once the cache is set, this returns the same instance with no rebuild. Because let is
        // inline, this return exits the getter itself, not just the lambda.
        cachedBulb20?.let { cached -> return cached }

        // The default size of 20 dp matches the 20-unit viewport, so one path unit draws as one dp
        // at default size; at other sizes all coordinates below scale together. The chain ends
        // with build and then also, which writes the finished image into the cache and still
        // returns it, so the first call and every later call hand out the same object.
        return ImageVector.Builder(name = "Bulb20", defaultWidth = 20.0.dp,
                defaultHeight = 20.0.dp, viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
                // First capsule: a vertical bar 1 unit wide (x 10 to 11) running from y 0 to y 2,
                // with half-round ends of radius 0.5. The fill is opaque black and there is no
                // stroke, so the stroke width, alpha and miter values have no visible effect.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                    moveTo(x = 10.5f, y = 0.0f)
                    // Rounded ends are cubic Béziers whose control points sit 0.276 from the end
                    // points. That is about 0.5 × 0.5523, the usual factor for approximating a
                    // quarter circle of radius 0.5 with one cubic. This curve, from (10.5,0) to
                    // (11,0.5), is the top-right quarter of the upper cap.
                    curveTo(
                        x1 = 10.776f,
                        y1 = 0.0f,
                        x2 = 11.0f,
                        y2 = 0.224f,
                        x3 = 11.0f,
                        y3 = 0.5f
                        )
                    // Straight side of the bar from y 0.5 down to 1.5, between the two caps; this
                    // 1-unit side plus two caps of 0.5 gives the 2-unit total height.
                    verticalLineTo(1.5f)
                    curveTo(
                        x1 = 11.0f,
                        y1 = 1.776f,
                        x2 = 10.776f,
                        y2 = 2.0f,
                        x3 = 10.5f,
                        y3 = 2.0f
                        )
                    curveTo(
                        x1 = 10.224f,
                        y1 = 2.0f,
                        x2 = 10.0f,
                        y2 = 1.776f,
                        x3 = 10.0f,
                        y3 = 1.5f
                        )
                    verticalLineTo(0.5f)
                    curveTo(x1 = 10.0f, y1 = 0.224f, x2 = 10.224f, y2 = 0.0f, x3 = 10.5f, y3 = 0.0f)
                    close()
                }
                // Upper-left diagonal capsule along the 45-degree line between circle centres
                // (3.5,2.5) and (4.5,3.5), radius 0.5. Points such as (3.854,2.146) are a centre
                // shifted by 0.354 on each axis, which is 0.5/√2: the point where a radius at 45
                // degrees meets the capsule's side.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                    moveTo(x = 3.854f, y = 2.146f)
                    curveTo(
                        x1 = 3.658f,
                        y1 = 1.951f,
                        x2 = 3.342f,
                        y2 = 1.951f,
                        x3 = 3.146f,
                        y3 = 2.146f
                        )
                    curveTo(
                        x1 = 2.951f,
                        y1 = 2.342f,
                        x2 = 2.951f,
                        y2 = 2.658f,
                        x3 = 3.146f,
                        y3 = 2.854f
                        )
                    // Long straight side from the upper cap to the lower cap. The lineTo back to
                    // the start, just before close(), is the parallel opposite side.
                    lineTo(x = 4.146f, y = 3.854f)
                    curveTo(
                        x1 = 4.342f,
                        y1 = 4.049f,
                        x2 = 4.658f,
                        y2 = 4.049f,
                        x3 = 4.854f,
                        y3 = 3.854f
                        )
                    curveTo(
                        x1 = 5.049f,
                        y1 = 3.658f,
                        x2 = 5.049f,
                        y2 = 3.342f,
                        x3 = 4.854f,
                        y3 = 3.146f
                        )
                    lineTo(x = 3.854f, y = 2.146f)
                    close()
                }
                // Main shape, filled even-odd, with three contours: an outer outline, an inner
                // outline inside it, and a small contour near the bottom. A point is painted only
                // when an odd number of contours surround it. The area inside the inner outline
                // and the area inside the bottom contour therefore stay empty, and only the bands
                // between contours are painted.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.EvenOdd) {
                    // The outer outline starts on the left side of the narrow lower part. It runs
                    // down x 8 to the rounded bottom at y 19, across, and up the x 13 side. It
                    // then goes over the wide rounded top, which reaches y 3, and back down the
                    // left.
                    moveTo(x = 6.754f, y = 12.66f)
                    curveTo(
                        x1 = 7.331f,
                        y1 = 13.291f,
                        x2 = 7.792f,
                        y2 = 13.797f,
                        x3 = 8.0f,
                        y3 = 14.564f
                        )
                    verticalLineTo(17.0f)
                    // Bottom corners have radius 2: the curve from (8,17) to (10,19) uses control
                    // offsets of 1.105, about 2 × 0.5523. That leaves only a 1-unit straight run,
                    // from x 10 to 11, along the bottom edge.
                    curveTo(
                        x1 = 8.0f,
                        y1 = 18.105f,
                        x2 = 8.895f,
                        y2 = 19.0f,
                        x3 = 10.0f,
                        y3 = 19.0f
                        )
                    horizontalLineTo(11.0f)
                    curveTo(
                        x1 = 12.105f,
                        y1 = 19.0f,
                        x2 = 13.0f,
                        y2 = 18.105f,
                        x3 = 13.0f,
                        y3 = 17.0f
                        )
                    verticalLineTo(14.564f)
                    curveTo(
                        x1 = 13.208f,
                        y1 = 13.797f,
                        x2 = 13.67f,
                        y2 = 13.291f,
                        x3 = 14.246f,
                        y3 = 12.66f
                        )
                    lineTo(x = 14.37f, y = 12.524f)
                    curveTo(
                        x1 = 15.01f,
                        y1 = 11.82f,
                        x2 = 15.713f,
                        y2 = 10.986f,
                        x3 = 15.99f,
                        y3 = 9.598f
                        )
                    curveTo(
                        x1 = 16.265f,
                        y1 = 8.222f,
                        x2 = 15.992f,
                        y2 = 6.584f,
                        x3 = 15.1f,
                        y3 = 5.28f
                        )
                    curveTo(
                        x1 = 14.195f,
                        y1 = 3.957f,
                        x2 = 12.665f,
                        y2 = 3.0f,
                        x3 = 10.5f,
                        y3 = 3.0f
                        )
                    curveTo(
                        x1 = 8.335f,
                        y1 = 3.0f,
                        x2 = 6.805f,
                        y2 = 3.957f,
                        x3 = 5.9f,
                        y3 = 5.28f
                        )
                    curveTo(
                        x1 = 5.008f,
                        y1 = 6.584f,
                        x2 = 4.734f,
                        y2 = 8.222f,
                        x3 = 5.01f,
                        y3 = 9.598f
                        )
                    curveTo(
                        x1 = 5.287f,
                        y1 = 10.986f,
                        x2 = 5.99f,
                        y2 = 11.82f,
                        x3 = 6.63f,
                        y3 = 12.524f
                        )
                    lineTo(x = 6.754f, y = 12.66f)
                    close()
                    // Second contour, lying wholly inside the first: an inner copy of the outline
                    // with its top at y 4 (1 unit below the outer top at y 3) and a flat bottom at
                    // y 14. The painted band between the two outlines is therefore about 1 unit
                    // thick.
                    moveTo(x = 5.99f, y = 9.402f)
                    curveTo(
                        x1 = 5.765f,
                        y1 = 8.278f,
                        x2 = 5.992f,
                        y2 = 6.916f,
                        x3 = 6.725f,
                        y3 = 5.845f
                        )
                    curveTo(
                        x1 = 7.445f,
                        y1 = 4.793f,
                        x2 = 8.665f,
                        y2 = 4.0f,
                        x3 = 10.5f,
                        y3 = 4.0f
                        )
                    curveTo(
                        x1 = 12.335f,
                        y1 = 4.0f,
                        x2 = 13.555f,
                        y2 = 4.793f,
                        x3 = 14.275f,
                        y3 = 5.845f
                        )
                    curveTo(
                        x1 = 15.008f,
                        y1 = 6.916f,
                        x2 = 15.234f,
                        y2 = 8.278f,
                        x3 = 15.01f,
                        y3 = 9.402f
                        )
                    curveTo(
                        x1 = 14.787f,
                        y1 = 10.514f,
                        x2 = 14.24f,
                        y2 = 11.18f,
                        x3 = 13.63f,
                        y3 = 11.851f
                        )
                    curveTo(
                        x1 = 13.582f,
                        y1 = 11.904f,
                        x2 = 13.533f,
                        y2 = 11.957f,
                        x3 = 13.484f,
                        y3 = 12.011f
                        )
                    curveTo(
                        x1 = 12.986f,
                        y1 = 12.553f,
                        x2 = 12.436f,
                        y2 = 13.152f,
                        x3 = 12.13f,
                        y3 = 14.0f
                        )
                    // Flat bottom of the inner contour, from x 12.13 back to 8.87 at y 14. Below
                    // this line only the outer contour surrounds a point, so the strip between y
                    // 14 and the third contour stays painted.
                    horizontalLineTo(8.87f)
                    curveTo(
                        x1 = 8.563f,
                        y1 = 13.152f,
                        x2 = 8.014f,
                        y2 = 12.553f,
                        x3 = 7.516f,
                        y3 = 12.011f
                        )
                    lineTo(x = 7.515f, y = 12.009f)
                    curveTo(
                        x1 = 7.466f,
                        y1 = 11.956f,
                        x2 = 7.417f,
                        y2 = 11.903f,
                        x3 = 7.37f,
                        y3 = 11.851f
                        )
                    curveTo(
                        x1 = 6.76f,
                        y1 = 11.18f,
                        x2 = 6.213f,
                        y2 = 10.514f,
                        x3 = 5.99f,
                        y3 = 9.402f
                        )
                    close()
                    // Third contour, inside x 9 to 12 and y 15 to 18, where the outer outline
                    // already surrounds it. As the second enclosing contour there, it turns its
                    // area into a hole, leaving a 1-unit rim to the outer edges at x 8, x 13 and y
                    // 19.
                    moveTo(x = 9.0f, y = 17.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(12.0f)
                    verticalLineTo(16.0f)
                    // From (12,16) the edge turns back left to x 10.5, then around a half circle
                    // of radius 0.5 to (10.5,17). So the strip from x about 10 to 12, between y 16
                    // and 17, is outside the hole and stays painted: a tab joined to the right
                    // rim, with a rounded end near x 10.
                    horizontalLineTo(10.5f)
                    curveTo(
                        x1 = 10.224f,
                        y1 = 16.0f,
                        x2 = 10.0f,
                        y2 = 16.224f,
                        x3 = 10.0f,
                        y3 = 16.5f
                        )
                    curveTo(
                        x1 = 10.0f,
                        y1 = 16.776f,
                        x2 = 10.224f,
                        y2 = 17.0f,
                        x3 = 10.5f,
                        y3 = 17.0f
                        )
                    horizontalLineTo(12.0f)
                    // The hole's bottom corners have radius 1 and share their centres, (11,17) and
                    // (10,17), with the outer bottom corners of radius 2. The rim therefore stays
                    // 1 unit wide around the curve.
                    curveTo(
                        x1 = 12.0f,
                        y1 = 17.552f,
                        x2 = 11.552f,
                        y2 = 18.0f,
                        x3 = 11.0f,
                        y3 = 18.0f
                        )
                    horizontalLineTo(10.0f)
                    curveTo(
                        x1 = 9.448f,
                        y1 = 18.0f,
                        x2 = 9.0f,
                        y2 = 17.552f,
                        x3 = 9.0f,
                        y3 = 17.0f
                        )
                    close()
                }
                // Lower-right diagonal capsule between centres (16.5,13.5) and (17.5,14.5), built
                // like the upper-left one with 0.354 offsets from each centre.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                    moveTo(x = 16.854f, y = 13.146f)
                    curveTo(
                        x1 = 16.658f,
                        y1 = 12.951f,
                        x2 = 16.342f,
                        y2 = 12.951f,
                        x3 = 16.146f,
                        y3 = 13.146f
                        )
                    curveTo(
                        x1 = 15.951f,
                        y1 = 13.342f,
                        x2 = 15.951f,
                        y2 = 13.658f,
                        x3 = 16.146f,
                        y3 = 13.854f
                        )
                    lineTo(x = 17.146f, y = 14.854f)
                    curveTo(
                        x1 = 17.342f,
                        y1 = 15.049f,
                        x2 = 17.658f,
                        y2 = 15.049f,
                        x3 = 17.854f,
                        y3 = 14.854f
                        )
                    curveTo(
                        x1 = 18.049f,
                        y1 = 14.658f,
                        x2 = 18.049f,
                        y2 = 14.342f,
                        x3 = 17.854f,
                        y3 = 14.146f
                        )
                    lineTo(x = 16.854f, y = 13.146f)
                    close()
                }
                // Lower-left diagonal capsule, slanting the other way, from centre (4.5,13.5) down
                // to (3.5,14.5). Its start point (4.854,13.146) lies on the first cap.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                    moveTo(x = 4.854f, y = 13.146f)
                    curveTo(
                        x1 = 5.049f,
                        y1 = 13.342f,
                        x2 = 5.049f,
                        y2 = 13.658f,
                        x3 = 4.854f,
                        y3 = 13.854f
                        )
                    lineTo(x = 3.854f, y = 14.854f)
                    curveTo(
                        x1 = 3.658f,
                        y1 = 15.049f,
                        x2 = 3.342f,
                        y2 = 15.049f,
                        x3 = 3.146f,
                        y3 = 14.854f
                        )
                    curveTo(
                        x1 = 2.951f,
                        y1 = 14.658f,
                        x2 = 2.951f,
                        y2 = 14.342f,
                        x3 = 3.146f,
                        y3 = 14.146f
                        )
                    lineTo(x = 4.146f, y = 13.146f)
                    curveTo(
                        x1 = 4.342f,
                        y1 = 12.951f,
                        x2 = 4.658f,
                        y2 = 12.951f,
                        x3 = 4.854f,
                        y3 = 13.146f
                        )
                    close()
                }
                // Right horizontal capsule, x 17 to 19 and y 8 to 9. Its two half-round ends of
                // radius 0.5 are joined by 1-unit straight edges from x 17.5 to 18.5.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                    moveTo(x = 17.0f, y = 8.5f)
                    curveTo(
                        x1 = 17.0f,
                        y1 = 8.224f,
                        x2 = 17.224f,
                        y2 = 8.0f,
                        x3 = 17.5f,
                        y3 = 8.0f
                        )
                    horizontalLineTo(18.5f)
                    curveTo(
                        x1 = 18.776f,
                        y1 = 8.0f,
                        x2 = 19.0f,
                        y2 = 8.224f,
                        x3 = 19.0f,
                        y3 = 8.5f
                        )
                    curveTo(
                        x1 = 19.0f,
                        y1 = 8.776f,
                        x2 = 18.776f,
                        y2 = 9.0f,
                        x3 = 18.5f,
                        y3 = 9.0f
                        )
                    horizontalLineTo(17.5f)
                    curveTo(
                        x1 = 17.224f,
                        y1 = 9.0f,
                        x2 = 17.0f,
                        y2 = 8.776f,
                        x3 = 17.0f,
                        y3 = 8.5f
                        )
                    close()
                }
                // Upper-right diagonal capsule between centres (16.5,2.5) and (15.5,3.5). These
                // are the upper-left centres mirrored about x 10.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                    moveTo(x = 16.854f, y = 2.854f)
                    curveTo(
                        x1 = 17.049f,
                        y1 = 2.658f,
                        x2 = 17.049f,
                        y2 = 2.342f,
                        x3 = 16.854f,
                        y3 = 2.146f
                        )
                    curveTo(
                        x1 = 16.658f,
                        y1 = 1.951f,
                        x2 = 16.342f,
                        y2 = 1.951f,
                        x3 = 16.146f,
                        y3 = 2.146f
                        )
                    lineTo(x = 15.146f, y = 3.146f)
                    curveTo(
                        x1 = 14.951f,
                        y1 = 3.342f,
                        x2 = 14.951f,
                        y2 = 3.658f,
                        x3 = 15.146f,
                        y3 = 3.854f
                        )
                    curveTo(
                        x1 = 15.342f,
                        y1 = 4.049f,
                        x2 = 15.658f,
                        y2 = 4.049f,
                        x3 = 15.854f,
                        y3 = 3.854f
                        )
                    lineTo(x = 16.854f, y = 2.854f)
                    close()
                }
                // Left horizontal capsule, x 2 to 4 and y 8 to 9, the same size as the right one
                // but traced in the opposite direction. With one contour and the default nonzero
                // fill, the tracing direction does not change what is painted.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                    moveTo(x = 2.5f, y = 8.0f)
                    curveTo(
                        x1 = 2.224f,
                        y1 = 8.0f,
                        x2 = 2.0f,
                        y2 = 8.224f,
                        x3 = 2.0f,
                        y3 = 8.5f
                        )
                    curveTo(
                        x1 = 2.0f,
                        y1 = 8.776f,
                        x2 = 2.224f,
                        y2 = 9.0f,
                        x3 = 2.5f,
                        y3 = 9.0f
                        )
                    horizontalLineTo(3.5f)
                    curveTo(
                        x1 = 3.776f,
                        y1 = 9.0f,
                        x2 = 4.0f,
                        y2 = 8.776f,
                        x3 = 4.0f,
                        y3 = 8.5f
                        )
                    curveTo(
                        x1 = 4.0f,
                        y1 = 8.224f,
                        x2 = 3.776f,
                        y2 = 8.0f,
                        x3 = 3.5f,
                        y3 = 8.0f
                        )
                    horizontalLineTo(2.5f)
                    close()
                }
                }.build().also { cachedBulb20 = it }
    }

/**
 * Holds the built image. It is null until a build completes, after which the getter returns this
 * value instead of rebuilding.
 */
private var cachedBulb20: ImageVector? = null

public
fun previewBulb20(`$receiver`: ResourceHolder): Unit{}

private
fun unusedBulb20(): Unit{}
