/*
 * Lazily builds and caches a 24 by 24 dp vector icon exposed as a ResourceHolder extension
 * property, using the same check, build and store getter over a file-private field. Its one black
 * path holds an outer closed polygon and a smaller polygon inside it; the even-odd rule cuts the
 * inner one out, leaving a band about 1 unit wide.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
public val ResourceHolder.Flash24: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Flash24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {

            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Relative commands add to the current point. From (7, 2), down 11 gives (7, 13),
                // right 3 gives (10, 13) and down 9 gives (10, 22). The offset (7, -12) then
                // reaches (17, 10), left 4 gives (13, 10), and (4, -8) returns to (17, 2).
                moveTo(x = 17f, y = 2f)
                lineTo(7f, 2f)
                verticalLineToRelative(11f)
                horizontalLineToRelative(3f)
                verticalLineToRelative(9f)
                lineToRelative(7f, -12f)
                horizontalLineToRelative(-4f)
                lineToRelative(4f, -8f)
                close()
                // The same trace for the inner polygon gives (11.382, 11), (15.382, 3), (8, 3),
                // (8, 12), (11, 12), (11, 18.301) and back to (15.259, 11). It lies within the
                // outer polygon, so even-odd makes it a hole.
                moveTo(15.259f, 11f)
                horizontalLineToRelative(-3.877f)
                lineToRelative(4f, -8f)
                lineTo(8f, 3f)
                verticalLineToRelative(9f)
                horizontalLineToRelative(3f)
                verticalLineToRelative(6.301f)
                lineTo(15.259f, 11f)
                close()
            }
        }
            .build()
        return cachedIcon!!
    }

@Suppress("UnusedPrivateMember")
private fun previewIcon() {
}
