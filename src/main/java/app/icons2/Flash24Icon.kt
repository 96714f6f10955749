/*
 * Builds a 24 by 24 dp vector of a single filled black polygon, created on the first read of the
 * property and reused from the private slot afterward.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

private var _flash24: ImageVector? = null

public val ResourceHolderNested.Flash24: ImageVector
    get() {
        return _flash24 ?: ImageVector.Builder(
            name = "Solid.Flash24",
            defaultWidth = Dp(24f),
            defaultHeight = Dp(24f),
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(17f, 2f)
                    // Relative and absolute commands are mixed here. Traced from (17,2), the
                    // points are (13,10), (17,10), (10,22), (10,13), (7,13), (7,2), and then back
                    // to (17,2).
                    lineToRelative(-4f, 8f)
                    horizontalLineToRelative(4f)
                    lineToRelative(-7f, 12f)
                    verticalLineToRelative(-9f)
                    horizontalLineTo(7f)
                    verticalLineTo(2f)
                    horizontalLineToRelative(10f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build().also { _flash24 = it }
    }
