/*
 * Builds a 16 by 16 filled disc with an information mark cut out of it as a Compose vector image
 * on first read, and keeps it in the file-private cachedIcon for later reads.
 */
package app.icons2

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

val ResourceHolderNested.InfoCircle16: ImageVector
    get() {
        val currentIcon = cachedIcon
        if (currentIcon != null) return currentIcon

        val new = ImageVector.Builder(
            name = "Solid.InfoCircle16", 16.dp, 16.dp, 16f, 16f
        ).apply {
            path(
                fillAlpha = 1F,
                stroke = null,
                strokeAlpha = 1F,
                strokeLineWidth = 0F,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF000000)),
            ) {
                moveTo(8f, 16f)
                // Both arcs have radius 8 and join (8, 16) and (8, 0), which are 16 apart, so each
                // one is a half circle. Both use sweep false, so together they run one way around
                // the whole disc, counter-clockwise on screen.
                arcTo(8f, 8f, 0f, true, false, 8f, 0f)
                arcToRelative(8f, 8f, 0f, false, false, 0f, 16f)
                close()

                // The 2 by 2 dot here and the stem below both wind clockwise on screen, against
                // the disc. Under the default non-zero rule this leaves them as holes; the stem is
                // 2 wide (x 7 to 9) with a 4-wide foot.
                moveTo(7f, 4f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(2f)
                lineTo(7f, 6f)
                lineTo(7f, 4f)
                close()

                moveTo(6f, 12f)
                verticalLineToRelative(-1f)
                horizontalLineToRelative(1f)
                lineTo(7f, 8f)
                lineTo(6f, 8f)
                lineTo(6f, 7f)
                horizontalLineToRelative(3f)
                verticalLineToRelative(4f)
                horizontalLineToRelative(1f)
                verticalLineToRelative(1f)
                lineTo(6f, 12f)
                close()
            }
        }.build()

        cachedIcon = new

        return new
    }

private var cachedIcon: ImageVector? = null
