/*
 * Provides a crossed-out eye glyph as a 16×16 dp ImageVector, built on the first read of this
 * ResourceHolder extension and kept in a private field. The build places five black paths inside
 * one group clipped to the viewport: a diagonal slash, two halves of the eye outline and two
 * pieces of the pupil ring. Each piece is cut back from the slash along a 45° edge that lies 1.5
 * from the slash's centre line y = x. With the slash 1 wide, that leaves about 1 unit of clear
 * space on each side of it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

@Suppress("UnusedReceiverParameter")
val ResourceHolder.EyeOff16: ImageVector
    get() {
        // Returns the stored vector when one exists, so the group and paths are not rebuilt.
        if (_eyeOff16 != null) return _eyeOff16!!

        _eyeOff16 = ImageVector.Builder(
            name = "EyeOff16",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // The clip rectangle from (0, 0) to (16, 16) equals the viewport, so anything the
            // curves draw outside it is trimmed. The nearest cases are the side tips, whose
            // control points lie at x -0.071 and 16.071.
            group(
                clipPathData = PathBuilder()
                    .apply {
                        moveTo(0.0f, 0.0f)
                        horizontalLineToRelative(16.0f)
                        verticalLineToRelative(16.0f)
                        horizontalLineToRelative(-16.0f)
                        close()
                    }
                    .nodes,
            ) {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    // The slash runs from about (2.5, 2.5) to (13.5, 13.5) with rounded ends. Its
                    // end points, 2.854 against 2.147, differ by 0.707 per axis, which makes the
                    // bar 1 wide.
                    moveTo(2.854f, 2.146f)
                    curveTo(2.658f, 1.951f, 2.342f, 1.951f, 2.147f, 2.146f)
                    curveTo(1.951f, 2.342f, 1.951f, 2.658f, 2.147f, 2.854f)
                    lineTo(13.147f, 13.854f)
                    curveTo(13.342f, 14.049f, 13.658f, 14.049f, 13.854f, 13.854f)
                    curveTo(14.049f, 13.658f, 14.049f, 13.342f, 13.854f, 13.146f)
                    lineTo(2.854f, 2.146f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    // The upper-right half of the eye outline is a 1-wide band between the outer
                    // curve through (8, 3) and the inner curve through (8, 4). It runs from the
                    // right tip at x 15.803 to cut edges near (5.9, 3.8) and (12.9, 10.8). For
                    // example, (12.528, 10.406) gives |12.528 - 10.406| / √2 = 1.5 from the slash
                    // line.
                    moveTo(14.985f, 8.0f)
                    curveTo(14.245f, 8.931f, 13.422f, 9.753f, 12.528f, 10.406f)
                    lineTo(13.242f, 11.121f)
                    curveTo(14.192f, 10.407f, 15.049f, 9.533f, 15.803f, 8.578f)
                    curveTo(16.071f, 8.239f, 16.071f, 7.761f, 15.803f, 7.422f)
                    curveTo(13.838f, 4.933f, 11.177f, 3.0f, 8.0f, 3.0f)
                    curveTo(7.135f, 3.0f, 6.308f, 3.143f, 5.524f, 3.402f)
                    lineTo(6.331f, 4.209f)
                    curveTo(6.871f, 4.073f, 7.428f, 4.0f, 8.0f, 4.0f)
                    curveTo(10.728f, 4.0f, 13.119f, 5.653f, 14.985f, 8.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    // The lower-left half is the point reflection of the previous path through (8,
                    // 8). For example, (15.803, 8.578) there maps to (0.197, 7.422) here.
                    moveTo(0.197f, 7.422f)
                    curveTo(0.951f, 6.467f, 1.809f, 5.593f, 2.758f, 4.879f)
                    lineTo(3.473f, 5.594f)
                    curveTo(2.579f, 6.247f, 1.756f, 7.069f, 1.015f, 8.0f)
                    curveTo(2.881f, 10.347f, 5.272f, 12.0f, 8.0f, 12.0f)
                    curveTo(8.572f, 12.0f, 9.129f, 11.927f, 9.67f, 11.791f)
                    lineTo(10.477f, 12.598f)
                    curveTo(9.692f, 12.857f, 8.865f, 13.0f, 8.0f, 13.0f)
                    curveTo(4.824f, 13.0f, 2.162f, 11.067f, 0.197f, 8.578f)
                    curveTo(-0.071f, 8.239f, -0.071f, 7.761f, 0.197f, 7.422f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    // The lower-left pupil piece lies between an outer arc of radius 3 and an
                    // inner arc of radius 2 around (8, 8). For example, (6.004, 8.125) is 2.0 from
                    // the centre.
                    moveTo(5.0f, 8.0f)
                    curveTo(5.0f, 7.731f, 5.035f, 7.471f, 5.102f, 7.223f)
                    lineTo(6.004f, 8.125f)
                    curveTo(6.066f, 9.13f, 6.87f, 9.934f, 7.875f, 9.996f)
                    lineTo(8.777f, 10.898f)
                    curveTo(8.529f, 10.965f, 8.269f, 11.0f, 8.0f, 11.0f)
                    curveTo(6.343f, 11.0f, 5.0f, 9.657f, 5.0f, 8.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    // The upper-right pupil piece is again the reflection of the previous piece
                    // through (8, 8). Each piece is its own path, so every one fills as a solid
                    // shape with no holes to wind.
                    moveTo(8.125f, 6.004f)
                    lineTo(7.223f, 5.102f)
                    curveTo(7.471f, 5.035f, 7.731f, 5.0f, 8.0f, 5.0f)
                    curveTo(9.657f, 5.0f, 11.0f, 6.343f, 11.0f, 8.0f)
                    curveTo(11.0f, 8.269f, 10.965f, 8.529f, 10.899f, 8.777f)
                    lineTo(9.996f, 7.875f)
                    curveTo(9.934f, 6.87f, 9.13f, 6.066f, 8.125f, 6.004f)
                    close()
                }
            }
        }.build()

        return _eyeOff16!!
    }

/**
 * The cache stays null until EyeOff16 is first read.
 */
@Suppress("ObjectPropertyName")
private var _eyeOff16: ImageVector? = null
