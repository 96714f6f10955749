/*
 * Builds a 24 by 24 dp vector image of one filled, opaque black outline with two arms that meet at
 * a low inner corner. It caches the result in a private file-level slot, so the path is assembled
 * only on the first read of the property. Every later read returns that same instance.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

private var _check24: ImageVector? = null

public val ResourceHolderNested.Check24: ImageVector
    get() {
        // The elvis operator skips the builder whenever the slot is already filled. The also block
        // stores the freshly built vector before it is returned.
        return _check24 ?: ImageVector.Builder(
            name = "Solid.Check24",
            defaultWidth = Dp(24f),
            defaultHeight = Dp(24f),
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(19.7396f, 3.1868f)
                    curveTo(20.1887f, 2.4907f, 21.1171f, 2.2904f, 21.8132f, 2.7396f)
                    curveTo(22.4684f, 3.1622f, 22.6843f, 4.0095f, 22.333f, 4.6881f)
                    lineTo(22.2604f, 4.8132f)
                    lineTo(12.2604f, 20.3132f)
                    curveTo(11.7572f, 21.0931f, 10.6846f, 21.2256f, 10.007f, 20.6245f)
                    lineTo(9.9034f, 20.5235f)
                    lineTo(2.9034f, 13.0235f)
                    curveTo(2.3382f, 12.4179f, 2.3709f, 11.4687f, 2.9765f, 10.9034f)
                    curveTo(3.5443f, 10.3735f, 4.414f, 10.3691f, 4.9863f, 10.8697f)
                    lineTo(5.0966f, 10.9765f)
                    // Inner corner of the outline. From here the long arm runs straight up to the
                    // starting point at the top right.
                    lineTo(10.782f, 17.069f)
                    lineTo(19.7396f, 3.1868f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build().also { _check24 = it }
    }
