/*
 * Builds a filled black left-pointing chevron as a 24 dp ImageVector on the first call and returns
 * that same instance afterwards. The elvis check on cachedIcon skips the builder once a value is
 * stored, and also writes the built vector back before it is returned.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

internal fun ResourceHolder.ResourceHolderNested.arrowLeft24(): ImageVector {
    return cachedIcon ?: ImageVector.Builder(
        name = "Solid.ArrowLeft24",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
        ) {
            // Both arms are 2 viewport units thick, e.g. (14.7071, 16.7929) and (13.2929, 18.2071)
            // are 2 apart, with rounded ends and a rounded tip.
            moveTo(14.7071f, 16.7929f)
            curveTo(15.0976f, 17.1834f, 15.0976f, 17.8166f, 14.7071f, 18.2071f)
            curveTo(14.3166f, 18.5976f, 13.6834f, 18.5976f, 13.2929f, 18.2071f)
            lineTo(7.7929f, 12.7071f)
            curveTo(7.4024f, 12.3166f, 7.4024f, 11.6834f, 7.7929f, 11.2929f)
            lineTo(13.2929f, 5.7929f)
            curveTo(13.6834f, 5.4024f, 14.3166f, 5.4024f, 14.7071f, 5.7929f)
            curveTo(15.0976f, 6.1834f, 15.0976f, 6.8166f, 14.7071f, 7.2071f)
            lineTo(9.9142f, 12.0f)
            lineTo(14.7071f, 16.7929f)
            close()
        }
    }.build().also { cachedIcon = it }
}

private fun arrowLeft24Preview() {
}

private var cachedIcon: ImageVector? = null
