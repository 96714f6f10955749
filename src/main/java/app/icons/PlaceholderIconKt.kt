/*
 * Builds a 72 by 60 dp picture from ten filled paths the first time the ResourceHolder property is
 * read, and caches it in a file-private field whatever the receiver. Paths are drawn in order,
 * each over the ones before it. The first five form an upright rounded rectangle: a base, edge
 * bands and an inset panel. The last five repeat that layering for a tilted four-sided card laid
 * over the rectangle. Only two fill values appear, alternating between layers. The holes inside
 * the bands come from inner subpaths wound the opposite way to the outer ones.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.Placeholder: ImageVector
    get() {
        // Once a vector is cached it is returned here, so only a read that finds cachedValue null
        // pays for building the ten paths.
        cachedValue?.let { return it }

        // The viewport matches the 72 by 60 dp default size, so coordinates are in dp. The drawing
        // spans roughly x 12.6 to 59.4 and y 5.8 to 54.2, leaving a margin on every side.
        return ImageVector.Builder(
            name = "Placeholder",
            defaultWidth = 72.0.dp,
            defaultHeight = 60.0.dp,
            viewportWidth = 72.0f,
            viewportHeight = 60.0f
        ).apply {
            // This is the solid base of the upright rectangle, drawn first so every later layer
            // sits over it. It has a single subpath, so it has no hole.
            path(
                fill = SolidColor(Color(4294967295)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // A rounded rectangle from x 21.021 to 55.875 and y 9.813 to 47.71. Each corner is
                // one curve with a run of about 2.2, for example 23.227 − 21.021 = 2.206 on the
                // left.
                moveTo(53.659f, 47.71f)
                horizontalLineTo(23.227f)
                curveTo(22.008f, 47.71f, 21.021f, 46.704f, 21.021f, 45.489f)
                verticalLineTo(12.033f)
                curveTo(21.021f, 10.806f, 22.02f, 9.813f, 23.227f, 9.813f)
                horizontalLineTo(53.67f)
                curveTo(54.889f, 9.813f, 55.875f, 10.818f, 55.875f, 12.033f)
                verticalLineTo(45.512f)
                curveTo(55.864f, 46.716f, 54.866f, 47.71f, 53.659f, 47.71f)
                close()
            }
            // This uses the same fill value as the base but forms a thin band around it rather
            // than a second solid shape.
            path(
                fill = SolidColor(Color(4294967295)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outer edge, x 20.836 to 56.061 and y 9.625 to 47.92, is traced bottom, left,
                // top, right, which is clockwise on screen with y pointing down.
                moveTo(53.659f, 47.92f)
                horizontalLineTo(23.227f)
                curveTo(21.904f, 47.92f, 20.836f, 46.844f, 20.836f, 45.512f)
                verticalLineTo(12.033f)
                curveTo(20.836f, 10.7f, 21.904f, 9.625f, 23.227f, 9.625f)
                horizontalLineTo(53.67f)
                curveTo(54.993f, 9.625f, 56.061f, 10.7f, 56.061f, 12.033f)
                verticalLineTo(45.512f)
                curveTo(56.05f, 46.821f, 54.982f, 47.92f, 53.659f, 47.92f)
                close()
                // The inner edge, x 21.207 to 55.69, is traced the opposite way. Under
                // DefaultFillType (non-zero) the two windings cancel inside it, so only a band
                // about 0.37 wide (21.207 − 20.836) is filled.
                moveTo(23.227f, 9.987f)
                curveTo(22.101f, 9.987f, 21.207f, 10.899f, 21.207f, 12.021f)
                verticalLineTo(45.5f)
                curveTo(21.207f, 46.634f, 22.113f, 47.534f, 23.227f, 47.534f)
                horizontalLineTo(53.67f)
                curveTo(54.796f, 47.534f, 55.69f, 46.622f, 55.69f, 45.5f)
                verticalLineTo(12.033f)
                curveTo(55.69f, 10.899f, 54.785f, 9.999f, 53.67f, 9.999f)
                horizontalLineTo(23.227f)
                // This steps from 9.999 to the starting y of 9.987, so the subpath closes where it
                // began.
                verticalLineTo(9.987f)
                close()
            }
            // The first path in the second fill value lays a wider band over the rectangle's edge.
            path(
                fill = SolidColor(Color(4291611852)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outer edge runs x 20.465 to 56.433 and y 9.25 to 48.269, clockwise like the
                // edge at 117.
                moveTo(53.659f, 48.269f)
                horizontalLineTo(23.227f)
                curveTo(21.695f, 48.269f, 20.465f, 47.03f, 20.465f, 45.487f)
                verticalLineTo(12.032f)
                curveTo(20.465f, 10.489f, 21.695f, 9.25f, 23.227f, 9.25f)
                horizontalLineTo(53.671f)
                curveTo(55.203f, 9.25f, 56.433f, 10.489f, 56.433f, 12.032f)
                verticalLineTo(45.511f)
                curveTo(56.41f, 47.03f, 55.18f, 48.269f, 53.659f, 48.269f)
                close()
                // This counter-clockwise inner edge at x 21.567 to 55.33 cuts the hole, leaving a
                // band about 1.1 wide (21.567 − 20.465).
                moveTo(23.227f, 10.361f)
                curveTo(22.31f, 10.361f, 21.567f, 11.097f, 21.567f, 12.032f)
                verticalLineTo(45.511f)
                curveTo(21.567f, 46.434f, 22.299f, 47.182f, 23.227f, 47.182f)
                horizontalLineTo(53.671f)
                curveTo(54.588f, 47.182f, 55.33f, 46.446f, 55.33f, 45.511f)
                verticalLineTo(12.032f)
                curveTo(55.33f, 11.109f, 54.599f, 10.361f, 53.671f, 10.361f)
                horizontalLineTo(23.227f)
                close()
            }
            // Four subpaths form two thin bands, each straddling one edge of the band at 139. The
            // outer band spans x 20.279 to 20.651, around that band's outer edge at 20.465. The
            // inner band spans 21.393 to 21.753, around its inner edge at 21.567.
            path(
                fill = SolidColor(Color(4294967295)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This is the clockwise outer edge of the outer band.
                moveTo(53.659f, 48.468f)
                horizontalLineTo(23.227f)
                curveTo(21.614f, 48.468f, 20.279f, 47.135f, 20.279f, 45.499f)
                verticalLineTo(12.032f)
                curveTo(20.279f, 10.407f, 21.602f, 9.063f, 23.227f, 9.063f)
                horizontalLineTo(53.671f)
                curveTo(55.284f, 9.063f, 56.619f, 10.395f, 56.619f, 12.032f)
                verticalLineTo(45.51f)
                curveTo(56.596f, 47.135f, 55.296f, 48.468f, 53.659f, 48.468f)
                close()
                // This counter-clockwise edge, inset 0.372 from the one above (20.651 − 20.279),
                // cuts the outer band's hole.
                moveTo(23.227f, 9.437f)
                curveTo(21.811f, 9.437f, 20.651f, 10.606f, 20.651f, 12.032f)
                verticalLineTo(45.51f)
                curveTo(20.651f, 46.936f, 21.811f, 48.105f, 23.227f, 48.105f)
                horizontalLineTo(53.671f)
                curveTo(55.087f, 48.105f, 56.248f, 46.936f, 56.248f, 45.51f)
                verticalLineTo(12.032f)
                curveTo(56.248f, 10.606f, 55.087f, 9.437f, 53.671f, 9.437f)
                horizontalLineTo(23.227f)
                close()
                // This edge is clockwise again, so the winding inside it returns to +1 and the
                // inner band fills even though it lies within the hole cut at 192.
                moveTo(53.659f, 47.357f)
                horizontalLineTo(23.227f)
                curveTo(22.218f, 47.357f, 21.393f, 46.527f, 21.393f, 45.51f)
                verticalLineTo(12.032f)
                curveTo(21.393f, 11.015f, 22.218f, 10.185f, 23.227f, 10.185f)
                horizontalLineTo(53.671f)
                curveTo(54.681f, 10.185f, 55.505f, 11.015f, 55.505f, 12.032f)
                verticalLineTo(45.51f)
                curveTo(55.493f, 46.527f, 54.681f, 47.357f, 53.659f, 47.357f)
                close()
                // This counter-clockwise edge brings the winding back to zero inside x 21.753 to
                // 55.145, so the interior shows the layers beneath.
                moveTo(23.227f, 10.547f)
                curveTo(22.415f, 10.547f, 21.753f, 11.213f, 21.753f, 12.032f)
                verticalLineTo(45.51f)
                curveTo(21.753f, 46.328f, 22.415f, 46.995f, 23.227f, 46.995f)
                horizontalLineTo(53.671f)
                curveTo(54.483f, 46.995f, 55.145f, 46.328f, 55.145f, 45.51f)
                verticalLineTo(12.032f)
                curveTo(55.145f, 11.213f, 54.483f, 10.547f, 53.671f, 10.547f)
                horizontalLineTo(23.227f)
                close()
            }
            // An inset panel in the second fill, x 24.411 to 52.475 and y 13.266 to 39.66. It sits
            // about 3.4 in from the base on the left, right and top, and about 8 up from its
            // bottom, so the panel sits high in the frame.
            path(
                fill = SolidColor(Color(4291611852)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(50.27f, 39.66f)
                horizontalLineTo(26.616f)
                curveTo(25.398f, 39.66f, 24.411f, 38.655f, 24.411f, 37.439f)
                verticalLineTo(15.487f)
                curveTo(24.411f, 14.259f, 25.409f, 13.266f, 26.616f, 13.266f)
                horizontalLineTo(50.27f)
                curveTo(51.489f, 13.266f, 52.475f, 14.271f, 52.475f, 15.487f)
                verticalLineTo(37.439f)
                curveTo(52.475f, 38.667f, 51.489f, 39.66f, 50.27f, 39.66f)
                close()
            }
            // This is the solid base of the tilted card; drawn after the rectangle layers, it
            // covers them wherever the two overlap.
            path(
                fill = SolidColor(Color(4294967295)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The shape has four straight edges with rounded corners. The long edges run from
                // (28.334, 53.114) to (56.851, 42.407) and from (15.195, 17.602) to (43.701,
                // 6.894). Both have a slope of about −0.376, so the card is turned roughly 20.6
                // degrees.
                moveTo(56.851f, 42.407f)
                lineTo(28.334f, 53.114f)
                curveTo(27.197f, 53.535f, 25.92f, 52.951f, 25.502f, 51.817f)
                lineTo(13.907f, 20.454f)
                curveTo(13.489f, 19.309f, 14.07f, 18.023f, 15.195f, 17.602f)
                lineTo(43.701f, 6.894f)
                curveTo(44.838f, 6.474f, 46.115f, 7.058f, 46.533f, 8.192f)
                lineTo(58.139f, 39.555f)
                curveTo(58.569f, 40.677f, 58.0f, 41.974f, 56.851f, 42.407f)
                close()
            }
            // A thin band around the card, built like the band at 106 but around a rotated shape.
            path(
                fill = SolidColor(Color(4294967295)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outer edge starts at the bottom corner (27.567, 53.439) and runs up the left
                // side, clockwise on screen.
                moveTo(27.567f, 53.439f)
                curveTo(26.592f, 53.439f, 25.687f, 52.843f, 25.327f, 51.861f)
                lineTo(13.721f, 20.499f)
                curveTo(13.5f, 19.902f, 13.524f, 19.236f, 13.791f, 18.663f)
                curveTo(14.069f, 18.091f, 14.522f, 17.623f, 15.137f, 17.401f)
                lineTo(43.654f, 6.693f)
                curveTo(44.884f, 6.226f, 46.265f, 6.857f, 46.729f, 8.096f)
                lineTo(58.336f, 39.459f)
                curveTo(58.8f, 40.698f, 58.173f, 42.089f, 56.943f, 42.557f)
                lineTo(28.426f, 53.264f)
                curveTo(28.125f, 53.393f, 27.846f, 53.439f, 27.567f, 53.439f)
                close()
                // The inner edge starts at the top corner (44.455, 6.927) and runs down the left
                // side first, the opposite sense, so the interior is left unfilled.
                moveTo(44.455f, 6.927f)
                curveTo(44.211f, 6.927f, 43.979f, 6.962f, 43.758f, 7.056f)
                lineTo(15.241f, 17.763f)
                curveTo(14.742f, 17.95f, 14.336f, 18.336f, 14.116f, 18.815f)
                curveTo(13.895f, 19.318f, 13.872f, 19.867f, 14.057f, 20.37f)
                lineTo(25.664f, 51.733f)
                curveTo(26.047f, 52.785f, 27.231f, 53.322f, 28.275f, 52.937f)
                lineTo(56.792f, 42.229f)
                // This goes out to (56.85, 42.393) and straight back along the same segment,
                // enclosing no area, so these two steps leave the fill unchanged.
                lineTo(56.85f, 42.393f)
                lineTo(56.792f, 42.229f)
                curveTo(57.291f, 42.042f, 57.697f, 41.657f, 57.918f, 41.177f)
                curveTo(58.139f, 40.675f, 58.162f, 40.125f, 57.976f, 39.623f)
                lineTo(46.37f, 8.26f)
                curveTo(46.056f, 7.43f, 45.29f, 6.927f, 44.455f, 6.927f)
                close()
            }
            // A band in the second fill over the card's edge, playing the same role as the path at
            // 139.
            path(
                fill = SolidColor(Color(4291611852)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The clockwise outer edge reaches x 12.828 at the left corner and 59.195 at the
                // right.
                moveTo(57.036f, 42.92f)
                lineTo(28.519f, 53.628f)
                curveTo(27.103f, 54.166f, 25.502f, 53.429f, 24.968f, 52.003f)
                lineTo(13.361f, 20.64f)
                curveTo(12.828f, 19.214f, 13.559f, 17.601f, 14.975f, 17.063f)
                lineTo(43.492f, 6.356f)
                curveTo(44.908f, 5.818f, 46.509f, 6.555f, 47.043f, 7.981f)
                lineTo(58.65f, 39.343f)
                curveTo(59.195f, 40.77f, 58.475f, 42.383f, 57.036f, 42.92f)
                close()
                // This counter-clockwise inner edge cuts the hole. Measured across the left edge,
                // from (13.361, 20.64) on the outer line to (14.406, 20.266), the band is about
                // 1.1 thick, the same as the rectangle's band at 139.
                moveTo(15.381f, 18.115f)
                curveTo(14.534f, 18.431f, 14.093f, 19.389f, 14.406f, 20.266f)
                lineTo(26.012f, 51.629f)
                curveTo(26.326f, 52.482f, 27.278f, 52.926f, 28.148f, 52.611f)
                lineTo(56.665f, 41.903f)
                curveTo(57.512f, 41.588f, 57.953f, 40.629f, 57.64f, 39.752f)
                lineTo(46.033f, 8.39f)
                curveTo(45.72f, 7.536f, 44.768f, 7.092f, 43.898f, 7.408f)
                lineTo(15.381f, 18.115f)
                close()
            }
            // Again two thin bands, each straddling one edge of the band at 306, matching how the
            // path at 171 outlines the one at 139. For example, the outer edge at x 13.361 lies
            // between 13.188 and 13.524.
            path(
                fill = SolidColor(Color(4294967295)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This is the clockwise outer edge of the outer band, starting from the bottom
                // corner (27.568, 54.0).
                moveTo(27.568f, 54.0f)
                curveTo(26.372f, 54.0f, 25.247f, 53.264f, 24.806f, 52.071f)
                lineTo(13.188f, 20.708f)
                curveTo(12.619f, 19.166f, 13.385f, 17.471f, 14.917f, 16.898f)
                lineTo(43.434f, 6.19f)
                curveTo(44.165f, 5.91f, 44.966f, 5.945f, 45.674f, 6.26f)
                curveTo(46.394f, 6.599f, 46.939f, 7.184f, 47.206f, 7.932f)
                lineTo(58.812f, 39.295f)
                curveTo(59.381f, 40.838f, 58.615f, 42.533f, 57.083f, 43.105f)
                lineTo(28.566f, 53.813f)
                curveTo(28.253f, 53.93f, 27.904f, 54.0f, 27.568f, 54.0f)
                close()
                // This counter-clockwise edge cuts the outer band's hole.
                moveTo(44.455f, 6.366f)
                curveTo(44.165f, 6.366f, 43.852f, 6.424f, 43.55f, 6.529f)
                lineTo(15.033f, 17.237f)
                curveTo(13.71f, 17.739f, 13.025f, 19.236f, 13.524f, 20.568f)
                lineTo(25.131f, 51.931f)
                curveTo(25.63f, 53.264f, 27.115f, 53.953f, 28.438f, 53.451f)
                lineTo(56.955f, 42.743f)
                curveTo(58.278f, 42.24f, 58.963f, 40.744f, 58.464f, 39.412f)
                lineTo(46.869f, 8.061f)
                curveTo(46.626f, 7.418f, 46.15f, 6.892f, 45.523f, 6.611f)
                curveTo(45.198f, 6.447f, 44.827f, 6.366f, 44.455f, 6.366f)
                close()
                // This clockwise edge starts the inner band, refilling the area it bounds inside
                // that hole.
                moveTo(27.568f, 52.889f)
                curveTo(27.313f, 52.889f, 27.057f, 52.831f, 26.79f, 52.726f)
                curveTo(26.349f, 52.527f, 26.001f, 52.153f, 25.839f, 51.686f)
                lineTo(14.232f, 20.323f)
                curveTo(14.07f, 19.855f, 14.081f, 19.364f, 14.29f, 18.92f)
                curveTo(14.488f, 18.476f, 14.859f, 18.125f, 15.323f, 17.962f)
                lineTo(43.828f, 7.242f)
                curveTo(44.293f, 7.079f, 44.78f, 7.09f, 45.221f, 7.301f)
                curveTo(45.662f, 7.499f, 46.011f, 7.874f, 46.173f, 8.341f)
                lineTo(57.779f, 39.704f)
                curveTo(57.942f, 40.171f, 57.93f, 40.662f, 57.721f, 41.107f)
                curveTo(57.524f, 41.551f, 57.153f, 41.901f, 56.688f, 42.065f)
                lineTo(28.171f, 52.773f)
                curveTo(27.997f, 52.854f, 27.777f, 52.889f, 27.568f, 52.889f)
                close()
                // This counter-clockwise edge returns the winding to zero, opening the card's
                // interior.
                moveTo(15.428f, 18.277f)
                curveTo(15.056f, 18.406f, 14.766f, 18.686f, 14.604f, 19.06f)
                curveTo(14.441f, 19.411f, 14.418f, 19.82f, 14.569f, 20.194f)
                lineTo(26.175f, 51.557f)
                curveTo(26.303f, 51.931f, 26.581f, 52.223f, 26.953f, 52.387f)
                curveTo(27.301f, 52.55f, 27.707f, 52.574f, 28.079f, 52.422f)
                lineTo(56.596f, 41.714f)
                curveTo(56.967f, 41.586f, 57.257f, 41.305f, 57.42f, 40.931f)
                curveTo(57.582f, 40.581f, 57.605f, 40.171f, 57.454f, 39.797f)
                lineTo(45.848f, 8.435f)
                curveTo(45.72f, 8.061f, 45.442f, 7.768f, 45.07f, 7.605f)
                curveTo(44.722f, 7.441f, 44.316f, 7.418f, 43.945f, 7.57f)
                lineTo(15.428f, 18.277f)
                close()
            }
            // The tilted counterpart of the panel at 223, in the second fill. Its edge from
            // (28.729, 44.386) to (50.897, 36.051) keeps the card's slope of about −0.376.
            path(
                fill = SolidColor(Color(4291611852)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Its corners lie near (51, 36), (27, 44), (18, 21) and (43, 11). As the last path
                // drawn, it stays visible over the card's base.
                moveTo(50.897f, 36.051f)
                lineTo(28.729f, 44.386f)
                curveTo(27.591f, 44.807f, 26.315f, 44.222f, 25.897f, 43.088f)
                lineTo(18.283f, 22.527f)
                curveTo(17.865f, 21.381f, 18.446f, 20.095f, 19.571f, 19.674f)
                lineTo(41.74f, 11.34f)
                curveTo(42.877f, 10.919f, 44.154f, 11.503f, 44.572f, 12.637f)
                lineTo(52.185f, 33.199f)
                curveTo(52.603f, 34.345f, 52.023f, 35.63f, 50.897f, 36.051f)
                close()
            }
        }.build().also {
            // The finished vector is cached before it is returned, so every later read takes the
            // early return at the top of the getter.
            cachedValue = it
        }
    }

/**
 * This field is private to this file, so it does not clash with the field of the same name in
 * ArrowCollapse24IconKt.kt.
 */
private var cachedValue: ImageVector? = null

fun ResourceHolder.preloadPlaceholder() {
}

private fun initialize() {
}
