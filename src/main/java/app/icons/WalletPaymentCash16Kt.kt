/*
 * Builds a 16 by 16 vector image from three even-odd paths, drawn mostly with elliptical arcs, and
 * caches it in a file-private variable so the build runs on first read only. The first path draws
 * two rings. The second draws a body outline with a half-round top and several cut-outs, and the
 * third draws one more ring. Every path is black with no stroke. Arcs appear in absolute form,
 * which names the end point, and in relative form, which gives an offset from the current point.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.`WalletPaymentCash16`: ImageVector
    get() {
        // Because let is inline, this return exits the getter with the cached image, skipping the
        // build.
        cachedWalletPaymentCash16?.let { cached -> return cached }

        // A 16-unit viewport at a 16 dp default size maps one unit to one dp. The build call
        // followed by also both caches and returns the finished image.
        return ImageVector.Builder(
                name = "WalletPaymentCash16",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f
                ).apply {
                // Each ring here is two contours: a small circle and a larger one around the same
                // centre. Under even-odd filling the inner disc is surrounded twice and stays
                // empty, leaving only the band between the two radii.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Circle of radius 1 around (14,2), drawn from (14,3) up to (14,1) and back.
                    // An arc whose end equals its start draws nothing under SVG arc rules, so each
                    // circle needs two half arcs. Both use isPositiveArc false, so the second half
                    // continues around the other side.
                    moveTo(x = 14.0f, y = 3.0f)
                    arcToRelative(
                        a = 1.0f,
                        b = 1.0f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = false,
                        dx1 = 0.0f,
                        dy1 = -2.0f
                        )
                    arcToRelative(
                        a = 1.0f,
                        b = 1.0f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        dx1 = 0.0f,
                        dy1 = 2.0f
                        )
                    close()
                    // Outer circle of the same ring: radius 2 around (14,2), from (14,4) to (14,0)
                    // and back. Together with the inner circle it leaves a ring 1 unit wide.
                    moveTo(x = 14.0f, y = 4.0f)
                    arcToRelative(
                        a = 2.0f,
                        b = 2.0f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = false,
                        dx1 = 0.0f,
                        dy1 = -4.0f
                        )
                    arcToRelative(
                        a = 2.0f,
                        b = 2.0f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        dx1 = 0.0f,
                        dy1 = 4.0f
                        )
                    close()
                    // Second ring, centred at (10.5,11.5). Its inner circle has radius 0.5, going
                    // from (10.5,12) up to (10.5,11) and back.
                    moveTo(x = 10.5f, y = 12.0f)
                    arcToRelative(
                        a = 0.5f,
                        b = 0.5f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = false,
                        dx1 = 0.0f,
                        dy1 = -1.0f
                        )
                    arcToRelative(
                        a = 0.5f,
                        b = 0.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        dx1 = 0.0f,
                        dy1 = 1.0f
                        )
                    close()
                    // Outer circle of that ring: radius 1.5 from (10.5,13) to (10.5,10) and back,
                    // leaving a band 1 unit wide.
                    moveTo(x = 10.5f, y = 13.0f)
                    arcToRelative(
                        a = 1.5f,
                        b = 1.5f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = false,
                        dx1 = 0.0f,
                        dy1 = -3.0f
                        )
                    arcToRelative(
                        a = 1.5f,
                        b = 1.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        dx1 = 0.0f,
                        dy1 = 3.0f
                        )
                    close()
                }
                // Body outline plus cut-outs, filled even-odd, so each contour after the first
                // removes the area it encloses from the outer shape.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Outer contour, starting on the right edge. It goes down to (15,14.5), takes
                    // a radius-1.5 corner to (13.5,16), and runs along the bottom to (1.5,16). It
                    // then takes a corner to (0,14.5), goes up to (0,6.5), and takes a corner to
                    // (1.5,5) on the top edge.
                    moveTo(x = 15.0f, y = 8.5f)
                    verticalLineToRelative(6.0f)
                    arcToRelative(
                        a = 1.5f,
                        b = 1.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        dx1 = -1.5f,
                        dy1 = 1.5f
                        )
                    horizontalLineToRelative(dx = -12.0f)
                    arcTo(
                        horizontalEllipseRadius = 1.5f,
                        verticalEllipseRadius = 1.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 0.0f,
                        y1 = 14.5f
                        )
                    verticalLineToRelative(-8.0f)
                    arcTo(
                        horizontalEllipseRadius = 1.5f,
                        verticalEllipseRadius = 1.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 1.5f,
                        y1 = 5.0f
                        )
                    // The top edge runs along y 5 to x 3. A radius-4 arc then spans 8 units to
                    // (11,5). Because the chord equals the diameter, this is an exact half circle
                    // around (7,5), and isPositiveArc true takes it over the top, up to y 1.
                    lineTo(x = 3.0f, y = 5.0f)
                    arcToRelative(
                        a = 4.0f,
                        b = 4.0f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        dx1 = 8.0f,
                        dy1 = 0.0f
                        )
                    // Back on y 5 at x 12.5, the top-right part follows: a radius-1.5 corner down
                    // to (14,6.5), a 0.585 drop to y 7.085, and a final arc to the start point
                    // (15,8.5), which close() joins.
                    horizontalLineToRelative(dx = 1.5f)
                    arcTo(
                        horizontalEllipseRadius = 1.5f,
                        verticalEllipseRadius = 1.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 14.0f,
                        y1 = 6.5f
                        )
                    verticalLineToRelative(0.585f)
                    arcTo(
                        horizontalEllipseRadius = 1.5f,
                        verticalEllipseRadius = 1.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 15.0f,
                        y1 = 8.5f
                        )
                    close()
                    // Largest cut-out: a rectangle from x 1 to 14 and y 8 to 15, with radius-0.5
                    // corners. It leaves 1-unit rims on the left (x 0 to 1), bottom (y 15 to 16)
                    // and right (x 14 to 15) of the outer contour.
                    moveTo(x = 1.0f, y = 8.5f)
                    arcToRelative(
                        a = 0.5f,
                        b = 0.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        dx1 = 0.5f,
                        dy1 = -0.5f
                        )
                    horizontalLineToRelative(dx = 12.0f)
                    arcToRelative(
                        a = 0.5f,
                        b = 0.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        dx1 = 0.5f,
                        dy1 = 0.5f
                        )
                    verticalLineToRelative(6.0f)
                    arcToRelative(
                        a = 0.5f,
                        b = 0.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        dx1 = -0.5f,
                        dy1 = 0.5f
                        )
                    horizontalLineToRelative(dx = -12.0f)
                    arcToRelative(
                        a = 0.5f,
                        b = 0.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        dx1 = -0.5f,
                        dy1 = -0.5f
                        )
                    verticalLineToRelative(-6.0f)
                    close()
                    // Cut-out bounded by a circle of radius 3 around (7,5). Both (9.83,6) and
                    // (4.765,7) lie 3 from that centre, and the large arc between them goes over
                    // the top. The flat edge at y 7 and a short curve back to (9.83,6) close it.
                    // Combined with the radius-4 top arc around the same centre, this keeps a
                    // 1-unit half ring painted.
                    moveTo(x = 9.83f, y = 6.0f)
                    arcToRelative(
                        a = 3.0f,
                        b = 3.0f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = false,
                        dx1 = -5.065f,
                        dy1 = 1.0f
                        )
                    horizontalLineToRelative(dx = 4.471f)
                    curveToRelative(
                        dx1 = 0.258f,
                        dy1 = -0.289f,
                        dx2 = 0.462f,
                        dy2 = -0.627f,
                        dx3 = 0.593f,
                        dy3 = -1.0f
                        )
                    close()
                    // Small cut-out on the right, from x about 10.87 to 13 and y 6 to 7, with a
                    // rounded top-right corner and a short curved left edge. Together with the
                    // circle cut-out and the one below, it empties most of the strip from y 6 to
                    // 7, so painted bands remain along y 5 to 6 and y 7 to 8.
                    moveTo(x = 12.5f, y = 6.0f)
                    arcToRelative(
                        a = 0.5f,
                        b = 0.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        dx1 = 0.5f,
                        dy1 = 0.5f
                        )
                    lineTo(x = 13.0f, y = 7.0f)
                    horizontalLineToRelative(dx = -2.535f)
                    curveToRelative(
                        dx1 = 0.179f,
                        dy1 = -0.31f,
                        dx2 = 0.318f,
                        dy2 = -0.645f,
                        dx3 = 0.409f,
                        dy3 = -1.0f
                        )
                    lineTo(x = 12.5f, y = 6.0f)
                    close()
                    // Matching cut-out on the left, from x 1 to about 3.5 and y 6 to 7, with a
                    // rounded top-left corner. Its right side is a radius-3.975 arc rather than a
                    // straight edge.
                    moveTo(x = 1.5f, y = 6.0f)
                    arcToRelative(
                        a = 0.5f,
                        b = 0.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        dx1 = -0.5f,
                        dy1 = 0.5f
                        )
                    verticalLineToRelative(0.585f)
                    curveTo(
                        x1 = 1.156f,
                        y1 = 7.03f,
                        x2 = 1.325f,
                        y2 = 7.0f,
                        x3 = 1.5f,
                        y3 = 7.0f
                        )
                    horizontalLineToRelative(dx = 2.035f)
                    arcToRelative(
                        a = 3.975f,
                        b = 3.975f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        dx1 = -0.409f,
                        dy1 = -1.0f
                        )
                    lineTo(x = 1.5f, y = 6.0f)
                    close()
                }
                // Third path: a ring around (10.5,11.5), with an outer radius of 1.5 from
                // (12,11.5) to (9,11.5) and back. Here the half arcs split the circle into top and
                // bottom halves, where the first path's circles split left and right.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(x = 12.0f, y = 11.5f)
                    arcToRelative(
                        a = 1.5f,
                        b = 1.5f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        dx1 = -3.0f,
                        dy1 = 0.0f
                        )
                    arcToRelative(
                        a = 1.5f,
                        b = 1.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        dx1 = 3.0f,
                        dy1 = 0.0f
                        )
                    close()
                    // Inner circle of this ring, radius 0.5, from (11,11.5) to (10,11.5) and back.
                    // Even-odd filling leaves its disc empty.
                    moveTo(x = 11.0f, y = 11.5f)
                    arcToRelative(
                        a = 0.5f,
                        b = 0.5f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        dx1 = -1.0f,
                        dy1 = 0.0f
                        )
                    arcToRelative(
                        a = 0.5f,
                        b = 0.5f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        dx1 = 1.0f,
                        dy1 = 0.0f
                        )
                    close()
                }
                }.build()
                .also { cachedWalletPaymentCash16 = it }
    }

/**
 * Holds the built image. It is null until a build completes, after which the getter returns this
 * value instead of rebuilding.
 */
private var cachedWalletPaymentCash16: ImageVector? = null

public
fun previewWalletPaymentCash16(`$receiver`: ResourceHolder): Unit{}

private
fun unusedWalletPaymentCash16(): Unit{}
