/*
 * Lazily builds and caches a 16 by 16 dp vector icon exposed as a ResourceHolder extension
 * property; the first read fills a file-private field and later reads return it. One black path
 * uses the non-zero rule, so holes come from winding direction. An outer circle and an inner
 * circle drawn the opposite way form a ring 1 unit wide. A stem shape and a rounded square, drawn
 * in the outer circle's direction, come out filled inside that ring.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * The receiver only scopes the name and is never read. A read returns the cached vector, or builds
 * and stores it first.
 */
@Suppress("UnusedReceiverParameter")
public val ResourceHolder.InfoCircle16: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "InfoCircle16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {

            // DefaultFillType is the non-zero rule: a point is filled when the signed count of
            // subpaths winding around it is not zero.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Two radius-8 arcs go from (8, 0) to (8, 16) and back, both with isPositiveArc
                // true. Together they run once around a full circle centred at (8, 8), in one
                // direction.
                moveTo(x = 8f, y = 0f)
                arcToRelative(
                    a = 8f,
                    b = 8f,
                    theta = 0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    dx1 = 0f,
                    dy1 = 16f,
                )
                arcTo(
                    horizontalEllipseRadius = 8f,
                    verticalEllipseRadius = 8f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 8f,
                    y1 = 0f,
                )
                close()
                // This radius-7 circle uses isPositiveArc false, so it runs the other way. A point
                // between radius 7 and 8 gets a count of 1 and is filled. The centre gets 1 minus
                // 1, which is zero, so it is empty.
                moveTo(x = 8f, y = 1f)
                arcToRelative(
                    a = 7f,
                    b = 7f,
                    theta = 0f,
                    isMoreThanHalf = true,
                    isPositiveArc = false,
                    dx1 = 0f,
                    dy1 = 14f,
                )
                arcTo(
                    horizontalEllipseRadius = 7f,
                    verticalEllipseRadius = 7f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    x1 = 8f,
                    y1 = 1f,
                )
                close()
                // The absolute points traced here are (8.5, 7), an arc to (8.992, 7.41), then (9,
                // 7.5), (9, 11) and (9.5, 11), an arc to (9.5, 12), then (6.5, 12), an arc to
                // (6.5, 11), then (7, 11), (7, 8) and (6.5, 8), and an arc to (6.41, 7.008) before
                // (6.5, 7). The result is a column from x 7 to 9 with a base 3 wide and a tab at
                // the upper left. It runs rightward along its top and then down, like the outer
                // circle, so its count inside the ring's hole is 1 and it is filled.
                moveTo(x = 8.5f, y = 7f)
                arcToRelative(
                    a = 0.5f,
                    b = 0.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0.492f,
                    dy1 = 0.41f,
                )
                lineTo(x = 9f, y = 7.5f)
                lineTo(x = 9f, y = 11f)
                horizontalLineToRelative(dx = 0.5f)
                arcToRelative(
                    a = 0.5f,
                    b = 0.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0f,
                    dy1 = 1f,
                )
                horizontalLineToRelative(dx = -3f)
                arcToRelative(
                    a = 0.5f,
                    b = 0.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0f,
                    dy1 = -1f,
                )
                lineTo(x = 7f, y = 11f)
                lineTo(x = 7f, y = 8f)
                horizontalLineToRelative(dx = -0.5f)
                arcToRelative(
                    a = 0.5f,
                    b = 0.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -0.09f,
                    dy1 = -0.992f,
                )
                lineTo(x = 6.5f, y = 7f)
                horizontalLineToRelative(dx = 2f)
                close()
                // Four 0.5-radius corner arcs joined by sides 1 unit long give a 2 by 2 rounded
                // square spanning x 7 to 9 and y 4 to 6, centred at (8, 5). It also starts
                // rightward and then goes downward, so it is filled for the same reason as the
                // stem.
                moveTo(x = 8.5f, y = 4f)
                arcToRelative(
                    a = 0.5f,
                    b = 0.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0.5f,
                    dy1 = 0.5f,
                )
                verticalLineToRelative(dy = 1f)
                arcToRelative(
                    a = 0.5f,
                    b = 0.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -0.5f,
                    dy1 = 0.5f,
                )
                horizontalLineToRelative(dx = -1f)
                arcToRelative(
                    a = 0.5f,
                    b = 0.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -0.5f,
                    dy1 = -0.5f,
                )
                verticalLineToRelative(dy = -1f)
                arcToRelative(
                    a = 0.5f,
                    b = 0.5f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0.5f,
                    dy1 = -0.5f,
                )
                horizontalLineToRelative(dx = 1f)
                close()
            }
        }
            .build()
        return cachedIcon!!
    }

@Suppress("UnusedPrivateMember")
private fun previewIcon() {
}
