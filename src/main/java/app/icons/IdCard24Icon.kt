/*
 * Produces a 24 by 24 dp black vector image the first time the extension property on
 * ResourceHolder is read, and caches it in a file-private variable so later reads skip the
 * builder. All geometry is one path whose seven closed subpaths depend on winding direction: a
 * subpath traced opposite to the outline around it becomes a hole under the default non-zero fill.
 * The shapes are a framed rectangle, three rounded horizontal bars on the left, and a hollow
 * outlined figure on the right.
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
 * The receiver is not used, so every ResourceHolder reads the same shared image.
 */
public val ResourceHolder.getIdCard24Icon: ImageVector
    get() {
        // Only the first read reaches the builder. The field is private to this file and assigned
        // only here, so it is never reset once set.
        if (_idCard24Icon != null) {
            // The assertion holds because the field was just checked to be non-null.
            return _idCard24Icon!!
        }
        // A 24 dp default size over a 24-unit viewport keeps one unit equal to one dp. autoMirror
        // false keeps the image unflipped in right-to-left layouts.
        _idCard24Icon = ImageVector.Builder(
            name = "IdCard24",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // The frame is an outer rectangle (1,4)-(23,20) with radius-1 corners (control offsets
            // 0.5523), plus a square-cornered inner rectangle (2,5)-(22,19) traced the other way,
            // leaving a 1-unit border. Three bars with half-unit round ends follow: x 3 to 12 at y
            // 8–9 and 11–12, and x 3 to 10 at y 14–15. The figure's outer outline spans x 13 to 21
            // and y 7 to 16. The next two subpaths, a lower region topped at (17.43,11.96) and an
            // upper one from (17,8) down to (17,11), run counterclockwise and are cut out, leaving
            // a thin outline.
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
                    moveTo(22f, 4f)
                    curveTo(22.5523f, 4f, 23f, 4.4477f, 23f, 5f)
                    lineTo(23f, 19f)
                    curveTo(23f, 19.5523f, 22.5523f, 20f, 22f, 20f)
                    lineTo(2f, 20f)
                    curveTo(1.4477f, 20f, 1f, 19.5523f, 1f, 19f)
                    lineTo(1f, 5f)
                    curveTo(1f, 4.4477f, 1.4477f, 4f, 2f, 4f)
                    lineTo(22f, 4f)
                    close()
                    moveTo(22f, 5f)
                    lineTo(2f, 5f)
                    lineTo(2f, 19f)
                    lineTo(22f, 19f)
                    lineTo(22f, 5f)
                    close()
                    moveTo(11.5f, 8f)
                    curveTo(11.7761f, 8f, 12f, 8.2239f, 12f, 8.5f)
                    curveTo(12f, 8.7761f, 11.7761f, 9f, 11.5f, 9f)
                    lineTo(3.5f, 9f)
                    curveTo(3.2239f, 9f, 3f, 8.7761f, 3f, 8.5f)
                    curveTo(3f, 8.2239f, 3.2239f, 8f, 3.5f, 8f)
                    lineTo(11.5f, 8f)
                    close()
                    moveTo(11.5f, 11f)
                    curveTo(11.7761f, 11f, 12f, 11.2239f, 12f, 11.5f)
                    curveTo(12f, 11.7761f, 11.7761f, 12f, 11.5f, 12f)
                    lineTo(3.5f, 12f)
                    curveTo(3.2239f, 12f, 3f, 11.7761f, 3f, 11.5f)
                    curveTo(3f, 11.2239f, 3.2239f, 11f, 3.5f, 11f)
                    lineTo(11.5f, 11f)
                    close()
                    moveTo(9.5f, 14f)
                    curveTo(9.7761f, 14f, 10f, 14.2239f, 10f, 14.5f)
                    curveTo(10f, 14.7761f, 9.7761f, 15f, 9.5f, 15f)
                    lineTo(3.5f, 15f)
                    curveTo(3.2239f, 15f, 3f, 14.7761f, 3f, 14.5f)
                    curveTo(3f, 14.2239f, 3.2239f, 14f, 3.5f, 14f)
                    lineTo(9.5f, 14f)
                    close()
                    moveTo(17f, 7f)
                    curveTo(18.1046f, 7f, 19f, 8f, 19f, 9f)
                    lineTo(18.998f, 9.327f)
                    curveTo(18.9861f, 10.0225f, 18.9035f, 10.9654f, 18.3301f, 11.5255f)
                    curveTo(18.3689f, 11.6147f, 18.4081f, 11.6982f, 18.4472f, 11.7764f)
                    curveTo(18.5346f, 11.9512f, 18.7167f, 12.1025f, 19.1276f, 12.349f)
                    lineTo(19.1276f, 12.349f)
                    lineTo(19.6321f, 12.6556f)
                    curveTo(20.5554f, 13.2555f, 21f, 13.8923f, 21f, 15f)
                    curveTo(21f, 15.1894f, 20.893f, 15.3625f, 20.7236f, 15.4472f)
                    curveTo(19.9279f, 15.8451f, 19.0479f, 15.9712f, 17.6073f, 15.9954f)
                    lineTo(17.6073f, 15.9954f)
                    lineTo(17f, 16f)
                    curveTo(16.3555f, 16f, 15.9485f, 15.9931f, 15.5477f, 15.9648f)
                    lineTo(15.5477f, 15.9648f)
                    lineTo(15.2002f, 15.935f)
                    curveTo(14.4359f, 15.8586f, 13.7961f, 15.7071f, 13.2764f, 15.4472f)
                    curveTo(13.107f, 15.3625f, 13f, 15.1894f, 13f, 15f)
                    curveTo(13f, 13.8231f, 13.5019f, 13.1776f, 14.5465f, 12.5433f)
                    lineTo(14.5465f, 12.5433f)
                    lineTo(15.0167f, 12.2602f)
                    curveTo(15.3276f, 12.0639f, 15.4764f, 11.9291f, 15.5528f, 11.7764f)
                    curveTo(15.5919f, 11.6982f, 15.6311f, 11.6147f, 15.6705f, 11.5259f)
                    curveTo(15.0953f, 10.9642f, 15.0136f, 10.0188f, 15.0019f, 9.323f)
                    lineTo(15f, 9f)
                    curveTo(15f, 8f, 15.8954f, 7f, 17f, 7f)
                    close()
                    moveTo(17.4302f, 11.9646f)
                    lineTo(17.3615f, 11.976f)
                    curveTo(17.2489f, 11.9917f, 17.1286f, 12f, 17f, 12f)
                    curveTo(16.8442f, 12f, 16.7005f, 11.9879f, 16.568f, 11.965f)
                    lineTo(16.5527f, 12.0022f)
                    lineTo(16.5527f, 12.0022f)
                    lineTo(16.4472f, 12.2236f)
                    curveTo(16.2483f, 12.6215f, 15.954f, 12.866f, 15.3877f, 13.2058f)
                    curveTo(15.3629f, 13.2207f, 15.132f, 13.3577f, 15.0656f, 13.3981f)
                    lineTo(15.0656f, 13.3981f)
                    lineTo(14.9037f, 13.4996f)
                    curveTo(14.3897f, 13.8339f, 14.1261f, 14.1339f, 14.0363f, 14.5873f)
                    lineTo(14.0363f, 14.5873f)
                    lineTo(14.021f, 14.677f)
                    lineTo(14.0935f, 14.704f)
                    curveTo(14.362f, 14.7936f, 14.674f, 14.861f, 15.0272f, 14.9083f)
                    lineTo(15.0272f, 14.9083f)
                    lineTo(15.2998f, 14.94f)
                    curveTo(15.6822f, 14.9782f, 16.0166f, 14.9933f, 16.5209f, 14.9981f)
                    lineTo(16.5209f, 14.9981f)
                    lineTo(17f, 15f)
                    curveTo(18.3364f, 15f, 19.1966f, 14.9385f, 19.852f, 14.7255f)
                    lineTo(19.852f, 14.7255f)
                    lineTo(19.978f, 14.68f)
                    lineTo(19.9638f, 14.5873f)
                    curveTo(19.8732f, 14.1302f, 19.606f, 13.8291f, 19.0833f, 13.4914f)
                    lineTo(19.0833f, 13.4914f)
                    lineTo(18.9344f, 13.3982f)
                    lineTo(18.434f, 13.0964f)
                    curveTo(17.9821f, 12.8102f, 17.7298f, 12.5776f, 17.5528f, 12.2236f)
                    curveTo(17.5118f, 12.1417f, 17.471f, 12.0553f, 17.4302f, 11.9646f)
                    close()
                    moveTo(17f, 8f)
                    curveTo(16.527f, 8f, 16.0702f, 8.4384f, 16.0073f, 8.8924f)
                    lineTo(16f, 8.9972f)
                    lineTo(16.0006f, 9.2045f)
                    curveTo(16.011f, 10.5161f, 16.2379f, 11f, 17f, 11f)
                    curveTo(17.6023f, 11f, 17.8241f, 10.7506f, 17.9395f, 10.0578f)
                    curveTo(17.9883f, 9.7651f, 18f, 9.5023f, 18f, 9f)
                    curveTo(18f, 8.5084f, 17.5093f, 8f, 17f, 8f)
                    close()
                },
            )
        }.build()

        // The non-null assertion holds because the field was assigned just above in this same
        // call. Several lineTo calls in the figure repeat the point the preceding curve ended on;
        // these zero-length segments add no area.
        return _idCard24Icon!!
    }

/**
 * The suppression silences the naming inspection for the underscore-prefixed backing name.
 */
@Suppress("ObjectPropertyName")
private var _idCard24Icon: ImageVector? = null
