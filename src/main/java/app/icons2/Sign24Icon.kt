/*
 * Lazily builds a 24×24 vector image once and caches it in a file-private variable that the getter
 * checks first. The image is one closed contour under the default non-zero fill. With no inner
 * contours there are no holes, so the whole traced outline is painted and winding direction has no
 * effect.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ResourceHolderNested.Sign24: ImageVector
    get() {
        if (_Sign24 != null) {
            return _Sign24!!
        }
        // The 24-unit viewport maps one unit to one dp at the 24dp default size.
        _Sign24 = Builder(name = "Solid.Sign24", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // There is a single contour and nothing is nested, so the fill rule and the direction
            // of travel make no difference to the result.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                // The outline starts at the rounded top of an upright post, which spans x 11–14
                // from y 2 down to y 19.
                moveTo(12.5f, 2.0f)
                curveTo(13.3284f, 2.0f, 14.0f, 2.6716f, 14.0f, 3.5f)
                lineTo(14.0f, 5.0f)
                // The upper panel extends right from the post to x 17.5 between y 5 and y 9. It
                // then tapers to a rounded tip near x 20.5 at y 7.
                lineTo(17.5f, 5.0f)
                curveTo(17.5906f, 5.0f, 17.6795f, 5.0246f, 17.7572f, 5.0713f)
                lineTo(20.2572f, 6.5713f)
                curveTo(20.5809f, 6.7655f, 20.5809f, 7.2345f, 20.2572f, 7.4287f)
                lineTo(17.7572f, 8.9287f)
                curveTo(17.6795f, 8.9754f, 17.5906f, 9.0f, 17.5f, 9.0f)
                lineTo(14.0f, 9.0f)
                lineTo(14.0f, 11.0f)
                // The lower panel spans y 11–15 with a rounded right end at x 16. Its left side
                // narrows to a tip near (3.5,13).
                lineTo(15.5f, 11.0f)
                curveTo(15.7761f, 11.0f, 16.0f, 11.2239f, 16.0f, 11.5f)
                lineTo(16.0f, 14.5f)
                curveTo(16.0f, 14.7761f, 15.7761f, 15.0f, 15.5f, 15.0f)
                lineTo(14.0f, 15.0f)
                lineTo(14.0f, 19.0f)
                // The base spans x 8–17 and y 19–22, with rounded upper corners of radius 1.5 and
                // lower corners of radius 0.5.
                lineTo(15.5f, 19.0f)
                curveTo(16.3284f, 19.0f, 17.0f, 19.6716f, 17.0f, 20.5f)
                lineTo(17.0f, 21.5f)
                curveTo(17.0f, 21.7761f, 16.7761f, 22.0f, 16.5f, 22.0f)
                lineTo(8.5f, 22.0f)
                curveTo(8.2239f, 22.0f, 8.0f, 21.7761f, 8.0f, 21.5f)
                lineTo(8.0f, 20.5f)
                curveTo(8.0f, 19.6716f, 8.6716f, 19.0f, 9.5f, 19.0f)
                lineTo(11.0f, 19.0f)
                lineTo(11.0f, 15.0f)
                lineTo(6.0f, 15.0f)
                curveTo(5.8918f, 15.0f, 5.7865f, 14.9649f, 5.7f, 14.9f)
                lineTo(3.7f, 13.4f)
                curveTo(3.4333f, 13.2f, 3.4333f, 12.8f, 3.7f, 12.6f)
                lineTo(5.7f, 11.1f)
                curveTo(5.7865f, 11.0351f, 5.8918f, 11.0f, 6.0f, 11.0f)
                lineTo(11.0f, 11.0f)
                lineTo(11.0f, 9.0f)
                // The upper panel's left part spans x 9–11 between y 5 and y 9 with corners of
                // radius 0.5, and then the outline rejoins the post.
                lineTo(9.5f, 9.0f)
                curveTo(9.2239f, 9.0f, 9.0f, 8.7761f, 9.0f, 8.5f)
                lineTo(9.0f, 5.5f)
                curveTo(9.0f, 5.2239f, 9.2239f, 5.0f, 9.5f, 5.0f)
                lineTo(11.0f, 5.0f)
                lineTo(11.0f, 3.5f)
                curveTo(11.0f, 2.6716f, 11.6716f, 2.0f, 12.5f, 2.0f)
                close()
            }
        }.build()
        // The mutable cache cannot be smart-cast, so the non-null assertion is required.
        return _Sign24!!
    }

/**
 * This holds null until the first read builds the image, and only the getter assigns it.
 */
private var _Sign24: ImageVector? = null
