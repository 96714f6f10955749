/*
 * Builds a 24 by 24 round badge in one fully opaque colour as a Compose ImageVector extension on
 * ResourceHolder. It is created on the first read and returned from a file-private field
 * afterwards. A single path with a single closed contour forms a disc of radius 9 with a shape cut
 * into it from the bottom edge.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.facebookColor24: ImageVector
    get() {
        if (_facebookColor24 != null) {
            return _facebookColor24!!
        }
        // The receiver is unused, so every ResourceHolder instance shares the cached vector.
        _facebookColor24 = Builder(name = "FacebookColor24", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only the fill and the fill type are passed, so the stroke settings keep the
            // builder's defaults. NonZero is the same rule the other icons get through
            // DefaultFillType.
            path(fill = SolidColor(Color(0xFF1877F2)), pathFillType = NonZero) {
                moveTo(12.0f, 3.0f)
                curveTo(7.0294f, 3.0f, 3.0f, 7.0541f, 3.0f, 12.055f)
                curveTo(3.0f, 16.5746f, 6.2912f, 20.3207f, 10.5938f, 21.0f)
                // From the disc's lower edge at x 10.5938, the contour turns inward and traces the
                // cut-out outline, then leaves again at x 13.4063. The cut-out therefore lies
                // outside the single contour and stays unpainted without a second subpath.
                lineTo(10.5938f, 14.6725f)
                lineTo(8.3086f, 14.6725f)
                lineTo(8.3086f, 12.055f)
                lineTo(10.5938f, 12.055f)
                lineTo(10.5938f, 10.0601f)
                curveTo(10.5938f, 7.7907f, 11.9374f, 6.5371f, 13.9932f, 6.5371f)
                curveTo(14.9779f, 6.5371f, 16.0078f, 6.714f, 16.0078f, 6.714f)
                lineTo(16.0078f, 8.9423f)
                lineTo(14.8729f, 8.9423f)
                curveTo(13.7549f, 8.9423f, 13.4063f, 9.6403f, 13.4063f, 10.3564f)
                lineTo(13.4063f, 12.055f)
                lineTo(15.9023f, 12.055f)
                lineTo(15.5033f, 14.6725f)
                lineTo(13.4063f, 14.6725f)
                lineTo(13.4063f, 21.0f)
                // This is the disc's right half, running back to the start at (12, 3). The curves
                // meet the sides at y 12.055, slightly below the centre of the viewport.
                curveTo(17.7088f, 20.3207f, 21.0f, 16.5746f, 21.0f, 12.055f)
                curveTo(21.0f, 7.0541f, 16.9706f, 3.0f, 12.0f, 3.0f)
                close()
            }
        }
                .build()
        return _facebookColor24!!
    }

public fun previewFacebookColor24(holder: ResourceHolder) {
}

private fun reset() {
}

// Built on first access and cached afterwards.
private var _facebookColor24: ImageVector? = null
