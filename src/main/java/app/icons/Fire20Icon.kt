/*
 * Lazily creates a 20 by 20 dp black vector image on the first read of the extension property on
 * ResourceHolder, stores it in a file-private variable, and hands back that same instance on each
 * later read. The drawing uses two path calls with identical fill settings. Each is a single
 * closed subpath that outlines a curved line about one unit wide rather than a solid area, so the
 * result looks like strokes even though no stroke is set. Because the paths are filled separately,
 * neither can punch a hole in the other.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * The receiver is not used by the getter, so all ResourceHolder instances share the single cached
 * image.
 */
public val ResourceHolder.getFire20Icon: ImageVector
    get() {
        // Only the first read gets past this check. Later reads return the stored image without
        // rebuilding, since nothing in this file resets the field.
        if (_fire20Icon != null) {
            return _fire20Icon!!
        }
        // Default size and viewport are both 20, so coordinates map one to one onto dp. autoMirror
        // is off, so right-to-left layouts draw it unflipped.
        _fire20Icon = ImageVector.Builder(
            name = "Fire20",
            defaultWidth = 20f.dp,
            defaultHeight = 20f.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
            autoMirror = false
        ).apply {
            // This outline starts near the top at (9.26,1.57) and runs down its outer left edge to
            // (7.5,18). It turns through a half-unit cap to (7.5,17) and climbs back along the
            // inner edge to (9.41,2.85). It then descends the inner right edge to (13.23,17.08),
            // caps across to (13.77,17.92), and returns up the outer right edge to the start. The
            // result is an arch-shaped line about one unit thick, left open at the bottom between
            // x 7.5 and 13.5.
            path(
                name = "",
                stroke = null,
                strokeLineWidth = 0f,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathBuilder = {
                    moveTo(9.255f, 1.57f)
                    curveTo(9.101f, 1.478f, 8.909f, 1.477f, 8.753f, 1.566f)
                    curveTo(8.597f, 1.655f, 8.5f, 1.82f, 8.5f, 2f)
                    curveTo(8.5f, 2.863f, 8.057f, 3.976f, 7.44f, 5.066f)
                    curveTo(6.838f, 6.129f, 6.115f, 7.096f, 5.633f, 7.66f)
                    curveTo(3.045f, 10.256f, 2.575f, 12.821f, 3.28f, 14.793f)
                    curveTo(3.968f, 16.722f, 5.768f, 18f, 7.5f, 18f)
                    curveTo(7.777f, 18f, 8f, 17.776f, 8f, 17.5f)
                    curveTo(8f, 17.224f, 7.777f, 17f, 7.5f, 17f)
                    curveTo(6.232f, 17f, 4.782f, 16.028f, 4.221f, 14.457f)
                    curveTo(3.677f, 12.933f, 3.954f, 10.754f, 6.354f, 8.354f)
                    curveTo(6.363f, 8.344f, 6.372f, 8.335f, 6.38f, 8.325f)
                    curveTo(6.898f, 7.721f, 7.668f, 6.695f, 8.311f, 5.559f)
                    curveTo(8.79f, 4.712f, 9.225f, 3.759f, 9.409f, 2.853f)
                    curveTo(11.465f, 4.254f, 13.862f, 6.688f, 15.113f, 9.28f)
                    curveTo(15.804f, 10.713f, 16.124f, 12.15f, 15.891f, 13.467f)
                    curveTo(15.661f, 14.766f, 14.881f, 16.018f, 13.23f, 17.079f)
                    curveTo(12.998f, 17.229f, 12.931f, 17.538f, 13.08f, 17.77f)
                    curveTo(13.229f, 18.003f, 13.538f, 18.07f, 13.771f, 17.921f)
                    curveTo(15.62f, 16.732f, 16.59f, 15.255f, 16.876f, 13.642f)
                    curveTo(17.158f, 12.048f, 16.759f, 10.391f, 16.013f, 8.845f)
                    curveTo(14.526f, 5.763f, 11.576f, 2.945f, 9.255f, 1.57f)
                    close()
                },
            )
            // The second outline sits inside the first. It runs from a capped end near (8.5,15.5)
            // up to a tip near (9.5,6.6), dips inward around (9,11), and ends at a capped end near
            // (11.5,15.5). Its small turns of radius about 0.5, such as through (8.98,15.64) and
            // (11.5,16), are what round off the two free ends.
            path(
                name = "",
                stroke = null,
                strokeLineWidth = 0f,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathBuilder = {
                    moveTo(10.287f, 6.59f)
                    curveTo(10.125f, 6.477f, 9.91f, 6.47f, 9.741f, 6.573f)
                    curveTo(9.571f, 6.676f, 9.479f, 6.869f, 9.505f, 7.066f)
                    curveTo(9.703f, 8.549f, 9.724f, 9.562f, 9.639f, 10.226f)
                    curveTo(9.55f, 10.92f, 9.366f, 11.093f, 9.306f, 11.126f)
                    curveTo(9.268f, 11.148f, 9.135f, 11.184f, 8.819f, 10.998f)
                    curveTo(8.524f, 10.825f, 8.191f, 10.525f, 7.874f, 10.168f)
                    curveTo(7.769f, 10.05f, 7.615f, 9.989f, 7.458f, 10.002f)
                    curveTo(7.301f, 10.015f, 7.16f, 10.101f, 7.076f, 10.235f)
                    curveTo(6.023f, 11.92f, 5.912f, 13.265f, 6.355f, 14.276f)
                    curveTo(6.786f, 15.26f, 7.684f, 15.787f, 8.363f, 15.981f)
                    curveTo(8.629f, 16.057f, 8.905f, 15.903f, 8.981f, 15.637f)
                    curveTo(9.057f, 15.372f, 8.903f, 15.095f, 8.638f, 15.019f)
                    curveTo(8.151f, 14.88f, 7.548f, 14.507f, 7.271f, 13.874f)
                    curveTo(7.039f, 13.346f, 6.989f, 12.527f, 7.606f, 11.323f)
                    curveTo(7.832f, 11.531f, 8.071f, 11.719f, 8.313f, 11.861f)
                    curveTo(8.716f, 12.097f, 9.275f, 12.29f, 9.795f, 11.999f)
                    curveTo(10.294f, 11.719f, 10.534f, 11.112f, 10.631f, 10.352f)
                    curveTo(10.701f, 9.801f, 10.706f, 9.093f, 10.634f, 8.199f)
                    curveTo(11.238f, 8.81f, 11.859f, 9.632f, 12.222f, 10.557f)
                    curveTo(12.499f, 11.262f, 12.619f, 12.012f, 12.485f, 12.772f)
                    curveTo(12.351f, 13.529f, 11.959f, 14.335f, 11.147f, 15.146f)
                    curveTo(10.952f, 15.342f, 10.952f, 15.658f, 11.147f, 15.854f)
                    curveTo(11.342f, 16.049f, 11.659f, 16.049f, 11.854f, 15.854f)
                    curveTo(12.792f, 14.915f, 13.296f, 13.929f, 13.469f, 12.946f)
                    curveTo(13.642f, 11.967f, 13.481f, 11.029f, 13.153f, 10.193f)
                    curveTo(12.504f, 8.536f, 11.178f, 7.214f, 10.287f, 6.59f)
                    close()
                },
            )
        }.build()

        // The non-null assertion holds because the field was assigned just above in this same
        // call.
        return _fire20Icon!!
    }

/**
 * The suppression silences the naming inspection for the underscore-prefixed backing name.
 */
@Suppress("ObjectPropertyName")
private var _fire20Icon: ImageVector? = null
