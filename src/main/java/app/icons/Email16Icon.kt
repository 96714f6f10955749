/*
 * Builds a 16 by 16 dp black vector image the first time the extension property on ResourceHolder
 * is read, keeps it in a file-private variable, and returns that same instance on every later
 * read. The drawing is one path made of five closed subpaths in a 16-unit viewport, so one
 * viewport unit is one dp at the default size.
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
 * The getter never reads its receiver, so every ResourceHolder gets the one shared cached image
 * rather than holding its own.
 */
public val ResourceHolder.getEmail16Icon: ImageVector
    get() {
        // This check makes the builder run only on the first read. The field is private to this
        // file and assigned only below, so once set it is never cleared.
        if (_email16Icon != null) {
            return _email16Icon!!
        }
        // The default size equals the viewport size (16 dp over 16 units). autoMirror is false, so
        // the image is not flipped in right-to-left layouts.
        _email16Icon = ImageVector.Builder(
            name = "Email16",
            defaultWidth = 16f.dp,
            defaultHeight = 16f.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
            autoMirror = false
        ).apply {
            // The first subpath is a rounded rectangle from (0,3) to (16,14) with corner radius 2,
            // whose control points sit 1.1046 = 2 × 0.5523 from each corner. The second, from
            // (1,4) to (15,13) with radius 1, is traced in the opposite direction, so under the
            // default non-zero fill it cuts a hole and leaves a 1-unit frame. The last three are
            // outlines of 1-unit-wide strokes with half-unit round ends: a V meeting near
            // (8,10.3), and bars from (10.5,8.5) to (12.5,10.5) and from (5.5,8.5) to (3.5,10.5).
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
                    moveTo(2f, 3f)
                    lineTo(14f, 3f)
                    curveTo(15.1046f, 3f, 16f, 3.8954f, 16f, 5f)
                    lineTo(16f, 12f)
                    curveTo(16f, 13.1046f, 15.1046f, 14f, 14f, 14f)
                    lineTo(2f, 14f)
                    curveTo(0.8954f, 14f, 0f, 13.1046f, 0f, 12f)
                    lineTo(0f, 5f)
                    curveTo(0f, 3.8954f, 0.8954f, 3f, 2f, 3f)
                    close()
                    moveTo(2f, 4f)
                    curveTo(1.4477f, 4f, 1f, 4.4477f, 1f, 5f)
                    lineTo(1f, 12f)
                    curveTo(1f, 12.5523f, 1.4477f, 13f, 2f, 13f)
                    lineTo(14f, 13f)
                    curveTo(14.5523f, 13f, 15f, 12.5523f, 15f, 12f)
                    lineTo(15f, 5f)
                    curveTo(15f, 4.4477f, 14.5523f, 4f, 14f, 4f)
                    lineTo(2f, 4f)
                    close()
                    moveTo(8.2184f, 9.4626f)
                    lineTo(12.6735f, 5.6213f)
                    curveTo(12.8826f, 5.441f, 13.1984f, 5.4644f, 13.3787f, 5.6735f)
                    curveTo(13.559f, 5.8826f, 13.5356f, 6.1984f, 13.3265f, 6.3787f)
                    lineTo(8.8714f, 10.2199f)
                    curveTo(8.5093f, 10.5322f, 7.9768f, 10.5444f, 7.6008f, 10.249f)
                    lineTo(2.6912f, 6.3932f)
                    curveTo(2.474f, 6.2227f, 2.4362f, 5.9083f, 2.6068f, 5.6912f)
                    curveTo(2.7773f, 5.474f, 3.0917f, 5.4362f, 3.3088f, 5.6068f)
                    lineTo(8.2184f, 9.4626f)
                    close()
                    moveTo(10.1464f, 8.8536f)
                    curveTo(9.9512f, 8.6583f, 9.9512f, 8.3417f, 10.1464f, 8.1464f)
                    curveTo(10.3417f, 7.9512f, 10.6583f, 7.9512f, 10.8536f, 8.1464f)
                    lineTo(12.8536f, 10.1464f)
                    curveTo(13.0488f, 10.3417f, 13.0488f, 10.6583f, 12.8536f, 10.8536f)
                    curveTo(12.6583f, 11.0488f, 12.3417f, 11.0488f, 12.1464f, 10.8536f)
                    lineTo(10.1464f, 8.8536f)
                    close()
                    moveTo(3.8536f, 10.8536f)
                    curveTo(3.6583f, 11.0488f, 3.3417f, 11.0488f, 3.1464f, 10.8536f)
                    curveTo(2.9512f, 10.6583f, 2.9512f, 10.3417f, 3.1464f, 10.1464f)
                    lineTo(5.1464f, 8.1464f)
                    curveTo(5.3417f, 7.9512f, 5.6583f, 7.9512f, 5.8536f, 8.1464f)
                    curveTo(6.0488f, 8.3417f, 6.0488f, 8.6583f, 5.8536f, 8.8536f)
                    lineTo(3.8536f, 10.8536f)
                    close()
                },
            )
        }.build()

        // The non-null assertion holds because the field was assigned just above in this same
        // call.
        return _email16Icon!!
    }

/**
 * The suppression silences the naming inspection for the underscore-prefixed backing name.
 */
@Suppress("ObjectPropertyName")
private var _email16Icon: ImageVector? = null
