/*
 * Builds a 24 by 24 image of a circle outline with an X inside, drawn as one black filled path.
 * The outer circle of radius 10 turns clockwise and the inner circle of radius 9 counterclockwise,
 * so NonZero winding leaves a ring 1 unit wide. The X sits inside the cut-out area and fills. The
 * getter builds the ImageVector on the first read and returns the cached one afterwards.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

/**
 * The receiver is not read; every caller shares this file's cached image.
 */
public val ResourceHolder.CrossCircle24: ImageVector
    get() {
        cachedIcon?.let { return it }
        cachedIcon = ImageVector.Builder(
            name = "CrossCircle24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                // Outer circle about (12,12), made of four quarter curves with control offset
                // 5.5228, which is 10 times 0.55228. It goes right, then down, then left and back
                // up.
                moveTo(12f, 2f)
                curveTo(
                    x1 = 17.5228f,
                    y1 = 2f,
                    x2 = 22f,
                    y2 = 6.4772f,
                    x3 = 22f,
                    y3 = 12f,
                )
                curveTo(
                    x1 = 22f,
                    y1 = 17.5228f,
                    x2 = 17.5228f,
                    y2 = 22f,
                    x3 = 12f,
                    y3 = 22f,
                )
                curveTo(
                    x1 = 6.4772f,
                    y1 = 22f,
                    x2 = 2f,
                    y2 = 17.5228f,
                    x3 = 2f,
                    y3 = 12f,
                )
                curveTo(
                    x1 = 2f,
                    y1 = 6.4772f,
                    x2 = 6.4772f,
                    y2 = 2f,
                    x3 = 12f,
                    y3 = 2f,
                )
                close()
                // Inner circle, radius 9 with control offset 4.9706. It is traced the other way
                // round, left first and then down, so its area is cut out.
                moveTo(12f, 3f)
                curveTo(
                    x1 = 7.0294f,
                    y1 = 3f,
                    x2 = 3f,
                    y2 = 7.0294f,
                    x3 = 3f,
                    y3 = 12f,
                )
                curveTo(
                    x1 = 3f,
                    y1 = 16.9706f,
                    x2 = 7.0294f,
                    y2 = 21f,
                    x3 = 12f,
                    y3 = 21f,
                )
                curveTo(
                    x1 = 16.9706f,
                    y1 = 21f,
                    x2 = 21f,
                    y2 = 16.9706f,
                    x3 = 21f,
                    y3 = 12f,
                )
                curveTo(
                    x1 = 21f,
                    y1 = 7.0294f,
                    x2 = 16.9706f,
                    y2 = 3f,
                    x3 = 12f,
                    y3 = 3f,
                )
                close()
                // X outline with arms 1 unit wide. The cap from (7.6464,8.3536) to (8.3536,7.6464)
                // differs by 0.7071 on each axis, which gives a distance of 1. Each arm therefore
                // ends in a round cap of radius 0.5 centred on (8,8), (16,8), (16,16) or (8,16).
                moveTo(8.3536f, 7.6464f)
                lineTo(12f, 11.2929f)
                lineTo(15.6464f, 7.6464f)
                curveTo(
                    x1 = 15.8417f,
                    y1 = 7.4512f,
                    x2 = 16.1583f,
                    y2 = 7.4512f,
                    x3 = 16.3536f,
                    y3 = 7.6464f,
                )
                curveTo(
                    x1 = 16.5488f,
                    y1 = 7.8417f,
                    x2 = 16.5488f,
                    y2 = 8.1583f,
                    x3 = 16.3536f,
                    y3 = 8.3536f,
                )
                // Right notch at (12.7071,12), 0.7071 from the centre, where two arm edges meet.
                // The outline visits four notches and four caps in turn, clockwise around the
                // centre.
                lineTo(12.7071f, 12f)
                lineTo(16.3536f, 15.6464f)
                curveTo(
                    x1 = 16.5488f,
                    y1 = 15.8417f,
                    x2 = 16.5488f,
                    y2 = 16.1583f,
                    x3 = 16.3536f,
                    y3 = 16.3536f,
                )
                curveTo(
                    x1 = 16.1583f,
                    y1 = 16.5488f,
                    x2 = 15.8417f,
                    y2 = 16.5488f,
                    x3 = 15.6464f,
                    y3 = 16.3536f,
                )
                lineTo(12f, 12.7071f)
                lineTo(8.3536f, 16.3536f)
                curveTo(
                    x1 = 8.1583f,
                    y1 = 16.5488f,
                    x2 = 7.8417f,
                    y2 = 16.5488f,
                    x3 = 7.6464f,
                    y3 = 16.3536f,
                )
                curveTo(
                    x1 = 7.4512f,
                    y1 = 16.1583f,
                    x2 = 7.4512f,
                    y2 = 15.8417f,
                    x3 = 7.6464f,
                    y3 = 15.6464f,
                )
                lineTo(11.2929f, 12f)
                lineTo(7.6464f, 8.3536f)
                curveTo(
                    x1 = 7.4512f,
                    y1 = 8.1583f,
                    x2 = 7.4512f,
                    y2 = 7.8417f,
                    x3 = 7.6464f,
                    y3 = 7.6464f,
                )
                curveTo(
                    x1 = 7.8417f,
                    y1 = 7.4512f,
                    x2 = 8.1583f,
                    y2 = 7.4512f,
                    x3 = 8.3536f,
                    y3 = 7.6464f,
                )
                close()
            }
        }.build()
        // The assertion is needed because a mutable top-level var cannot be smart-cast; it was set
        // just above.
        return cachedIcon!!
    }
