/*
 * Builds a 24 by 24 vector icon from one filled black path, and caches it in a file-private field.
 * The builder runs only while that field is still null. The path has four subpaths: a large
 * outline made of straight segments and arcs, and three smaller closed shapes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused.
private var cachedTools24: ImageVector? = null

public val ResourceHolder.Tools24: ImageVector
    public get() {
        val current = cachedTools24
        if (current != null) {
            return current
        }
        // Viewport and default size are both 24, so one path unit maps to one dp before scaling.
        val imageVector = ImageVector.Builder(
			name = "Tools24",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
		).apply {
			addPath(
				pathData = PathBuilder().apply {
					moveTo(19.44f, 16.73f)
					lineTo(17.71f, 15.0f)
					lineTo(18.35f, 14.35f)
					lineTo(17.65f, 13.65f)
					lineTo(16.0f, 15.29f)
					lineTo(13.71f, 13.0f)
					lineTo(15.79f, 10.92f)
					curveTo(16.0234f, 10.9702f, 16.2613f, 10.997f, 16.5f, 11.0f)
					// This is an arc of radius 3.5 around (16.5, 7.5). The control offset 1.933 is
					// 0.5523 times 3.5. The matching arc at the opposite corner is centred on
					// (7.5, 16.5).
					curveTo(18.433f, 11.0f, 20.0f, 9.433f, 20.0f, 7.5f)
					curveTo(19.9983f, 7.1604f, 19.9443f, 6.8232f, 19.84f, 6.5f)
					// From (19.6, 5.7) the edge steps in to (18.29, 7.0), (17.0, 7.0) and (17.0,
					// 5.71), moves of 1.29 on each axis, then returns to (17.5, 4.16). The same
					// pattern recurs near (5.71, 17.0).
					lineTo(19.6f, 5.7f)
					lineTo(18.29f, 7.0f)
					lineTo(17.0f, 7.0f)
					lineTo(17.0f, 5.71f)
					lineTo(18.3f, 4.4f)
					lineTo(17.5f, 4.16f)
					curveTo(17.1767f, 4.0565f, 16.8395f, 4.0025f, 16.5f, 4.0f)
					curveTo(14.567f, 4.0f, 13.0f, 5.567f, 13.0f, 7.5f)
					curveTo(13.003f, 7.7387f, 13.0298f, 7.9766f, 13.08f, 8.21f)
					lineTo(11.0f, 10.29f)
					lineTo(8.21f, 7.5f)
					lineTo(8.71f, 7.0f)
					lineTo(6.0f, 4.29f)
					lineTo(4.29f, 6.0f)
					lineTo(7.0f, 8.71f)
					lineTo(7.5f, 8.21f)
					lineTo(10.29f, 11.0f)
					lineTo(8.21f, 13.08f)
					curveTo(7.9766f, 13.0298f, 7.7387f, 13.003f, 7.5f, 13.0f)
					curveTo(5.567f, 13.0f, 4.0f, 14.567f, 4.0f, 16.5f)
					curveTo(4.0017f, 16.8396f, 4.0557f, 17.1768f, 4.16f, 17.5f)
					lineTo(4.4f, 18.3f)
					lineTo(5.71f, 17.0f)
					lineTo(7.0f, 17.0f)
					lineTo(7.0f, 18.29f)
					lineTo(5.7f, 19.6f)
					lineTo(6.5f, 19.84f)
					curveTo(6.8232f, 19.9443f, 7.1604f, 19.9983f, 7.5f, 20.0f)
					curveTo(9.433f, 20.0f, 11.0f, 18.433f, 11.0f, 16.5f)
					curveTo(10.997f, 16.2613f, 10.9702f, 16.0234f, 10.92f, 15.79f)
					lineTo(13.0f, 13.71f)
					lineTo(15.29f, 16.0f)
					lineTo(13.65f, 17.65f)
					lineTo(14.35f, 18.35f)
					lineTo(15.0f, 17.71f)
					lineTo(16.73f, 19.44f)
					curveTo(17.2384f, 19.972f, 17.9346f, 20.2842f, 18.67f, 20.31f)
					curveTo(19.1091f, 20.3209f, 19.5341f, 20.1552f, 19.85f, 19.85f)
					curveTo(20.5733f, 18.8686f, 20.3923f, 17.4912f, 19.44f, 16.73f)
					close()
					// This narrow strip lies along the diagonal between about (5.86, 5.86) and
					// (7.14, 7.14).
					moveTo(5.71f, 6.0f)
					lineTo(6.0f, 5.71f)
					lineTo(7.29f, 7.0f)
					lineTo(7.0f, 7.29f)
					lineTo(5.71f, 6.0f)
					close()
					// This inner outline repeats the two corner arcs at radius 2.5, for example
					// 10.0 minus 7.5. The arcs are joined by straight edges from (8.5, 14.21) to
					// (14.21, 8.5) and from (15.5, 9.79) to (9.79, 15.5).
					moveTo(9.88f, 15.79f)
					curveTo(9.9555f, 16.0193f, 9.9959f, 16.2586f, 10.0f, 16.5f)
					curveTo(10.005f, 17.7992f, 9.0141f, 18.8857f, 7.72f, 19.0f)
					lineTo(8.0f, 18.72f)
					lineTo(8.0f, 16.0f)
					lineTo(5.29f, 16.0f)
					lineTo(5.01f, 16.28f)
					curveTo(5.124f, 14.9897f, 6.2047f, 14.0002f, 7.5f, 14.0f)
					curveTo(7.7414f, 14.0041f, 7.9807f, 14.0445f, 8.21f, 14.12f)
					lineTo(8.5f, 14.21f)
					lineTo(14.21f, 8.5f)
					lineTo(14.12f, 8.21f)
					curveTo(14.0445f, 7.9807f, 14.0041f, 7.7414f, 14.0f, 7.5f)
					curveTo(13.995f, 6.2008f, 14.9859f, 5.1143f, 16.28f, 5.0f)
					lineTo(16.0f, 5.28f)
					lineTo(16.0f, 8.0f)
					lineTo(18.71f, 8.0f)
					lineTo(18.99f, 7.72f)
					curveTo(18.876f, 9.0103f, 17.7953f, 9.9998f, 16.5f, 10.0f)
					curveTo(16.2586f, 9.9959f, 16.0193f, 9.9555f, 15.79f, 9.88f)
					lineTo(15.5f, 9.79f)
					lineTo(9.79f, 15.5f)
					lineTo(9.88f, 15.79f)
					close()
					// Its two curves mirror each other across the line x = y: the control point
					// (18.84, 19.45) matches (19.45, 18.84).
					moveTo(19.15f, 19.15f)
					curveTo(18.84f, 19.45f, 18.06f, 19.36f, 17.44f, 18.73f)
					lineTo(15.71f, 17.0f)
					lineTo(17.0f, 15.71f)
					lineTo(18.73f, 17.44f)
					curveTo(19.36f, 18.06f, 19.45f, 18.84f, 19.15f, 19.15f)
					lineTo(19.15f, 19.15f)
					close()
				}.nodes,
				pathFillType = DefaultFillType,
				name = "",
				fill = SolidColor(Color(0xFF000000L)),
				fillAlpha = 1.0f,
				stroke = null,
				strokeAlpha = 1.0f,
				strokeLineWidth = 0.0f,
				strokeLineCap = DefaultStrokeLineCap,
				strokeLineJoin = DefaultStrokeLineJoin,
				strokeLineMiter = 4.0f
			)
		}.build()
        // Later reads find this value and return before rebuilding.
        cachedTools24 = imageVector
        return imageVector
    }
