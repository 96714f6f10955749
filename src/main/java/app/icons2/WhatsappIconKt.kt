/*
 * Builds the Whatsapp24 image on the first read and returns that cached ImageVector afterwards.
 * Its one black path has two subpaths: a rounded outline with a pointed corner at the lower left,
 * and a smaller shape inside it. The path is filled with the even-odd rule, so the inner shape
 * shows as empty space whichever way either subpath is drawn.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

@Suppress(
    "ObjectPropertyName",
    "UnusedReceiverParameter",
    "UNUSED_VARIABLE"
)
val ResourceHolder.ResourceHolderNested.Whatsapp24: ImageVector
    get() {
        // Local copy for the smart cast; when it is non-null the builder is skipped.
        val current = _whatsapp24
        if (current != null) {
            return current
        }
        return ImageVector.Builder(
            name = "Solid.Whatsapp24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Under even-odd, a point enclosed by both subpaths has a count of 2, which is even,
            // so it is not filled; a point inside only the outline has a count of 1 and is filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline is made of three arcs: radius 8.81 around (11.81, 11.81), radius 9
                // around (12, 12), and radius 8.81 around (12.19, 12.19), joined by straight
                // pieces 0.19 long. Straight edges from (7.5, 19.65) to (3, 21) and back up to
                // (4.35, 16.5) form the pointed corner.
                moveTo(4.35f, 16.5f)
                lineTo(4.255f, 16.342f)
                curveTo(3.434f, 14.973f, 3.0f, 13.406f, 3.0f, 11.81f)
                curveTo(3.0f, 6.944f, 6.944f, 3.0f, 11.81f, 3.0f)
                horizontalLineTo(12.0f)
                curveTo(16.971f, 3.0f, 21.0f, 7.029f, 21.0f, 12.0f)
                verticalLineTo(12.19f)
                curveTo(21.0f, 17.056f, 17.056f, 21.0f, 12.19f, 21.0f)
                curveTo(10.594f, 21.0f, 9.027f, 20.566f, 7.658f, 19.744f)
                lineTo(7.5f, 19.65f)
                lineTo(3.0f, 21.0f)
                lineTo(4.35f, 16.5f)
                close()
                // The inner shape lies wholly inside the outline, with x from about 7.7 to 16.4
                // and y from about 7.7 to 16.5, so every point of it is enclosed twice and left
                // unfilled.
                moveTo(8.538f, 7.974f)
                curveTo(8.707f, 7.805f, 8.936f, 7.71f, 9.174f, 7.71f)
                horizontalLineTo(9.426f)
                curveTo(9.813f, 7.71f, 10.157f, 7.958f, 10.28f, 8.326f)
                lineTo(10.535f, 9.092f)
                curveTo(10.643f, 9.415f, 10.559f, 9.772f, 10.317f, 10.013f)
                lineTo(10.073f, 10.257f)
                curveTo(9.99f, 10.341f, 9.929f, 10.446f, 9.892f, 10.57f)
                curveTo(9.83f, 10.777f, 9.835f, 11.032f, 9.908f, 11.318f)
                curveTo(9.981f, 11.604f, 10.119f, 11.914f, 10.313f, 12.225f)
                curveTo(10.507f, 12.537f, 10.752f, 12.842f, 11.03f, 13.121f)
                curveTo(11.309f, 13.4f, 11.615f, 13.644f, 11.926f, 13.838f)
                curveTo(12.238f, 14.031f, 12.547f, 14.169f, 12.833f, 14.241f)
                curveTo(13.119f, 14.314f, 13.374f, 14.319f, 13.581f, 14.256f)
                curveTo(13.705f, 14.219f, 13.81f, 14.158f, 13.893f, 14.074f)
                lineTo(14.136f, 13.831f)
                curveTo(14.377f, 13.59f, 14.733f, 13.506f, 15.057f, 13.614f)
                lineTo(15.823f, 13.869f)
                curveTo(16.19f, 13.992f, 16.438f, 14.336f, 16.438f, 14.723f)
                verticalLineTo(14.974f)
                curveTo(16.438f, 15.213f, 16.344f, 15.442f, 16.175f, 15.611f)
                lineTo(15.802f, 15.984f)
                lineTo(15.797f, 15.988f)
                curveTo(15.632f, 16.152f, 15.424f, 16.273f, 15.178f, 16.347f)
                curveTo(14.765f, 16.472f, 14.254f, 16.462f, 13.683f, 16.318f)
                curveTo(13.111f, 16.173f, 12.492f, 15.898f, 11.869f, 15.511f)
                curveTo(11.246f, 15.123f, 10.634f, 14.634f, 10.077f, 14.077f)
                curveTo(9.519f, 13.52f, 9.03f, 12.908f, 8.642f, 12.285f)
                curveTo(8.254f, 11.663f, 7.978f, 11.043f, 7.832f, 10.471f)
                curveTo(7.687f, 9.899f, 7.676f, 9.388f, 7.8f, 8.974f)
                curveTo(7.875f, 8.725f, 7.998f, 8.514f, 8.165f, 8.347f)
                lineTo(8.538f, 7.974f)
                close()
            }
        }.build().also { _whatsapp24 = it }
    }

/**
 * Null until the first read; only the getter above assigns it.
 */
private var _whatsapp24: ImageVector? = null
