/*
 * Builds a 16 by 16 checked-box image: a square frame 1 unit wide with rounded corners and a check
 * mark inside, all in one black path. The outer square turns clockwise and the inner one
 * counterclockwise, so NonZero winding cuts out the inner area. The check mark lies wholly inside
 * that area, so it fills whichever way it turns. The getter builds the ImageVector on the first
 * read and returns the stored one afterwards.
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
 * The receiver is unused; the image comes from this file's private cache.
 */
public val ResourceHolder.CheckboxSelected16: ImageVector
    get() {
        cachedIcon?.let { return it }
        cachedIcon = ImageVector.Builder(
            name = "CheckboxSelected16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                // Inner square, x 1 to 15 with corner radius 1, traced counterclockwise from
                // (2,1).
                moveTo(2f, 1f)
                curveTo(
                    x1 = 1.4477f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1.4477f,
                    x3 = 1f,
                    y3 = 2f,
                )
                lineTo(1f, 14f)
                curveTo(
                    x1 = 1f,
                    y1 = 14.5523f,
                    x2 = 1.4477f,
                    y2 = 15f,
                    x3 = 2f,
                    y3 = 15f,
                )
                lineTo(14f, 15f)
                curveTo(
                    x1 = 14.5523f,
                    y1 = 15f,
                    x2 = 15f,
                    y2 = 14.5523f,
                    x3 = 15f,
                    y3 = 14f,
                )
                lineTo(15f, 2f)
                curveTo(
                    x1 = 15f,
                    y1 = 1.4477f,
                    x2 = 14.5523f,
                    y2 = 1f,
                    x3 = 14f,
                    y3 = 1f,
                )
                lineTo(2f, 1f)
                close()
                // Outer square, x 0 to 16 with corner radius 2, traced clockwise. The gap of 1
                // unit between the two squares is the frame.
                moveTo(2f, 0f)
                lineTo(14f, 0f)
                curveTo(
                    x1 = 15.1046f,
                    y1 = 0f,
                    x2 = 16f,
                    y2 = 0.8954f,
                    x3 = 16f,
                    y3 = 2f,
                )
                lineTo(16f, 14f)
                curveTo(
                    x1 = 16f,
                    y1 = 15.1046f,
                    x2 = 15.1046f,
                    y2 = 16f,
                    x3 = 14f,
                    y3 = 16f,
                )
                lineTo(2f, 16f)
                curveTo(
                    x1 = 0.8954f,
                    y1 = 16f,
                    x2 = 0f,
                    y2 = 15.1046f,
                    x3 = 0f,
                    y3 = 14f,
                )
                lineTo(0f, 2f)
                curveTo(
                    x1 = 0f,
                    y1 = 0.8954f,
                    x2 = 0.8954f,
                    y2 = 0f,
                    x3 = 2f,
                    y3 = 0f,
                )
                close()
                // Check mark, drawn as the filled outline of a stroke 1.5 wide. The cap from
                // (11.3569,4.1141) to (12.6431,4.8859) spans 1.5, since 1.286 squared plus 0.772
                // squared is 2.25. The long arm runs down to the rounded bottom vertex near
                // (7,12.5), and the short arm rises to a round cap.
                moveTo(11.3569f, 4.1141f)
                curveTo(
                    x1 = 11.57f,
                    y1 = 3.7589f,
                    x2 = 12.0307f,
                    y2 = 3.6438f,
                    x3 = 12.3859f,
                    y3 = 3.8569f,
                )
                curveTo(
                    x1 = 12.7411f,
                    y1 = 4.07f,
                    x2 = 12.8562f,
                    y2 = 4.5307f,
                    x3 = 12.6431f,
                    y3 = 4.8859f,
                )
                lineTo(8.1431f, 12.3859f)
                curveTo(
                    x1 = 7.8921f,
                    y1 = 12.8043f,
                    x2 = 7.3147f,
                    y2 = 12.8753f,
                    x3 = 6.9697f,
                    y3 = 12.5303f,
                )
                lineTo(3.4697f, 9.0303f)
                curveTo(
                    x1 = 3.1768f,
                    y1 = 8.7374f,
                    x2 = 3.1768f,
                    y2 = 8.2626f,
                    x3 = 3.4697f,
                    y3 = 7.9697f,
                )
                curveTo(
                    x1 = 3.7626f,
                    y1 = 7.6768f,
                    x2 = 4.2374f,
                    y2 = 7.6768f,
                    x3 = 4.5303f,
                    y3 = 7.9697f,
                )
                // Inner corner of the check, where the upper edge of the short arm meets the long
                // arm. The next line returns to the start.
                lineTo(7.3511f, 10.7904f)
                lineTo(11.3569f, 4.1141f)
                close()
            }
        }.build()
        // The assertion satisfies Kotlin's null check on a mutable top-level var; the value was
        // assigned just above.
        return cachedIcon!!
    }
