/*
 * Lazily builds and caches a 24 by 24 dp vector icon exposed as a ResourceHolder extension
 * property. Its one black path has three closed subpaths, each tracing both edges of a band 1 unit
 * wide, so the fill is the band itself and no subpath encloses or overlaps another. The first is
 * an L along the left and bottom of a square spanning x 1 to 17 and y 7 to 23. The second is a
 * bracket around a square spanning x 5 to 21 and y 3 to 19, open at the upper right. The third is
 * an angled corner with a diagonal at the top right.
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
 * The receiver is never read and only scopes the name. The first read builds the vector into the
 * file-private field, and later reads return that same object.
 */
@Suppress("UnusedReceiverParameter")
public val ResourceHolder.OpenNewTab24: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "OpenNewTab24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {

            // Because no subpath is nested in or overlaps another, the non-zero and even-odd rules
            // would fill the same area here.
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
                // The first band starts with a 0.5-radius round cap at (2.8282, 7.5). Its inner
                // edge runs left along y 8 to x 2, down to y 22, right to x 16, and up to 21.1718.
                // A cap centred at (16.5, 21.1718) follows, and the path returns along the outer
                // edges at x 17, y 23 and x 1.
                moveTo(x = 2.8282f, y = 7f)
                curveTo(
                    x1 = 3.1043f,
                    y1 = 7f, x2 = 3.3282f,
                    y2 = 7.2239f, x3 = 3.3282f,
                    y3 = 7.5f,
                )
                curveTo(
                    x1 = 3.3282f,
                    y1 = 7.7455f, x2 = 3.1513f,
                    y2 = 7.9496f, x3 = 2.918f,
                    y3 = 7.9919f,
                )
                lineTo(x = 2.8282f, y = 8f)
                lineTo(x = 2f, y = 8f)
                lineTo(x = 2f, y = 22f)
                lineTo(x = 16f, y = 22f)
                lineTo(x = 16f, y = 21.1718f)
                curveTo(
                    x1 = 16f,
                    y1 = 20.9264f, x2 = 16.1769f,
                    y2 = 20.7222f, x3 = 16.4101f,
                    y3 = 20.6799f,
                )
                lineTo(x = 16.5f, y = 20.6718f)
                curveTo(
                    x1 = 16.7455f,
                    y1 = 20.6718f, x2 = 16.9496f,
                    y2 = 20.8487f, x3 = 16.9919f,
                    y3 = 21.082f,
                )
                lineTo(x = 17f, y = 21.1718f)
                lineTo(x = 17f, y = 22.0833f)
                // The outer corners have radius 0.9167, from 22.0833 to 23 and from 16.0833 to 17.
                // The inner corners at (2, 8) and (2, 22) are sharp, which keeps the band 1 unit
                // wide along the straight runs.
                curveTo(
                    x1 = 17f,
                    y1 = 22.5534f, x2 = 16.6461f,
                    y2 = 22.9409f, x3 = 16.1902f,
                    y3 = 22.9938f,
                )
                lineTo(x = 16.0833f, y = 23f)
                lineTo(x = 1.9167f, y = 23f)
                curveTo(
                    x1 = 1.4466f,
                    y1 = 23f, x2 = 1.0591f,
                    y2 = 22.6461f, x3 = 1.0062f,
                    y3 = 22.1902f,
                )
                lineTo(x = 1f, y = 22.0833f)
                lineTo(x = 1f, y = 7.9167f)
                curveTo(
                    x1 = 1f,
                    y1 = 7.4466f, x2 = 1.3539f,
                    y2 = 7.0591f, x3 = 1.8098f,
                    y3 = 7.0062f,
                )
                lineTo(x = 1.9167f, y = 7f)
                lineTo(x = 2.8282f, y = 7f)
                close()
                // The second band follows the same scheme. It has a cap at (12.6151, 3.5), and its
                // inner edge runs along y 4, x 6 and y 18, then up x 20 to 11.9375. A cap centred
                // at (20.5, 11.9375) follows, and the outer edges at x 21, y 19, x 5 and y 3 have
                // corners of radius 0.9202.
                moveTo(x = 12.1151f, y = 3f)
                curveTo(
                    x1 = 12.3912f,
                    y1 = 3f, x2 = 12.6151f,
                    y2 = 3.2239f, x3 = 12.6151f,
                    y3 = 3.5f,
                )
                curveTo(
                    x1 = 12.6151f,
                    y1 = 3.7455f, x2 = 12.4382f,
                    y2 = 3.9496f, x3 = 12.205f,
                    y3 = 3.9919f,
                )
                lineTo(x = 12.1151f, y = 4f)
                lineTo(x = 6f, y = 4f)
                lineTo(x = 6f, y = 18f)
                lineTo(x = 20f, y = 18f)
                lineTo(x = 20f, y = 11.9375f)
                curveTo(
                    x1 = 20f,
                    y1 = 11.692f, x2 = 20.1769f,
                    y2 = 11.4879f, x3 = 20.4101f,
                    y3 = 11.4456f,
                )
                lineTo(x = 20.5f, y = 11.4375f)
                curveTo(
                    x1 = 20.7455f,
                    y1 = 11.4375f, x2 = 20.9496f,
                    y2 = 11.6144f, x3 = 20.9919f,
                    y3 = 11.8476f,
                )
                lineTo(x = 21f, y = 11.9375f)
                lineTo(x = 21f, y = 18.0798f)
                curveTo(
                    x1 = 21f,
                    y1 = 18.5517f, x2 = 20.6448f,
                    y2 = 18.9407f, x3 = 20.1871f,
                    y3 = 18.9938f,
                )
                lineTo(x = 20.0798f, y = 19f)
                lineTo(x = 5.9202f, y = 19f)
                curveTo(
                    x1 = 5.4483f,
                    y1 = 19f, x2 = 5.0593f,
                    y2 = 18.6448f, x3 = 5.0062f,
                    y3 = 18.1871f,
                )
                lineTo(x = 5f, y = 18.0798f)
                lineTo(x = 5f, y = 3.9202f)
                curveTo(
                    x1 = 5f,
                    y1 = 3.4483f, x2 = 5.3552f,
                    y2 = 3.0593f, x3 = 5.8129f,
                    y3 = 3.0062f,
                )
                lineTo(x = 5.9202f, y = 3f)
                lineTo(x = 12.1151f, y = 3f)
                close()
                // The third band begins at the round corner (22.5, 1) and runs down x 23 to a cap
                // at (22.5, 9.5), then up x 22 to (22, 2.706). Both diagonals move 8.146 in x and
                // in y, so they run at 45 degrees. Their x + y values, 24.706 and 23.292, differ
                // by 1.414, which is a perpendicular gap of 1. The path closes along y 2 and a cap
                // at (14.5, 1.5).
                moveTo(x = 22.5f, y = 1f)
                curveTo(
                    x1 = 22.7761f,
                    y1 = 1f, x2 = 23f, y2 = 1.2239f, x3 = 23f, y3 = 1.5f,
                )
                lineTo(x = 23f, y = 1.5f)
                lineTo(x = 23f, y = 9.5f)
                curveTo(x1 = 23f, y1 = 9.7761f, x2 = 22.7761f, y2 = 10f, x3 = 22.5f, y3 = 10f)
                curveTo(
                    x1 = 22.2239f,
                    y1 = 10f, x2 = 22f, y2 = 9.7761f, x3 = 22f, y3 = 9.5f,
                )
                lineTo(x = 22f, y = 9.5f)
                lineTo(x = 22f, y = 2.706f)
                lineTo(x = 13.8536f, y = 10.8536f)
                curveTo(
                    x1 = 13.68f,
                    y1 = 11.0271f, x2 = 13.4106f,
                    y2 = 11.0464f, x3 = 13.2157f,
                    y3 = 10.9114f,
                )
                lineTo(x = 13.1464f, y = 10.8536f)
                curveTo(
                    x1 = 12.9512f,
                    y1 = 10.6583f, x2 = 12.9512f,
                    y2 = 10.3417f, x3 = 13.1464f,
                    y3 = 10.1464f,
                )
                lineTo(x = 13.1464f, y = 10.1464f)
                lineTo(x = 21.292f, y = 2f)
                lineTo(x = 14.5f, y = 2f)
                curveTo(
                    x1 = 14.2545f,
                    y1 = 2f, x2 = 14.0504f,
                    y2 = 1.8231f, x3 = 14.0081f,
                    y3 = 1.5899f,
                )
                lineTo(x = 14f, y = 1.5f)
                curveTo(x1 = 14f, y1 = 1.2239f, x2 = 14.2239f, y2 = 1f, x3 = 14.5f, y3 = 1f)
                lineTo(x = 14.5f, y = 1f)
                close()
            }
        }
            .build()
        return cachedIcon!!
    }

@Suppress("UnusedPrivateMember")
private fun previewIcon() {
}
