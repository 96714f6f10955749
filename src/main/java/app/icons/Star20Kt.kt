/*
 * Lazily builds and caches a 20 by 20 outlined five-point star for ResourceHolder, keeping it in
 * the file-private cachedVector after the first access. One path holds an outer star and a smaller
 * inner star, and the even-odd rule paints only the band between them.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedVector: ImageVector? = null

val ResourceHolder.Star20: ImageVector
	get() {
		if (cachedVector != null) {
			return cachedVector!!
		}
		cachedVector = ImageVector.Builder(
			name = "Star20",
			defaultWidth = 20.dp,
			defaultHeight = 20.dp,
			viewportWidth = 20f,
			viewportHeight = 20f,
		).apply {
			// Path 1
			path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
				// The outer star is centred on x 10.5 rather than 10, with its top tip at (10.5,
				// 3). Each tip is rounded by a short curve on either side.
				moveTo(10.5f, 3f)
				curveTo(10.69f, 3f, 10.864f, 3.108f, 10.948f, 3.279f)
				lineTo(13.036f, 7.509f)
				lineTo(17.705f, 8.188f)
				curveTo(17.893f, 8.215f, 18.05f, 8.347f, 18.109f, 8.528f)
				curveTo(18.167f, 8.709f, 18.118f, 8.908f, 17.982f, 9.04f)
				lineTo(14.604f, 12.333f)
				lineTo(15.401f, 16.983f)
				curveTo(15.434f, 17.171f, 15.356f, 17.36f, 15.202f, 17.472f)
				curveTo(15.048f, 17.584f, 14.844f, 17.599f, 14.676f, 17.51f)
				lineTo(10.5f, 15.315f)
				lineTo(6.324f, 17.51f)
				curveTo(6.156f, 17.599f, 5.952f, 17.584f, 5.798f, 17.472f)
				curveTo(5.644f, 17.36f, 5.567f, 17.171f, 5.599f, 16.983f)
				lineTo(6.396f, 12.333f)
				lineTo(3.018f, 9.04f)
				curveTo(2.882f, 8.908f, 2.833f, 8.709f, 2.892f, 8.528f)
				curveTo(2.95f, 8.347f, 3.107f, 8.215f, 3.295f, 8.188f)
				lineTo(7.964f, 7.509f)
				lineTo(10.052f, 3.279f)
				curveTo(10.136f, 3.108f, 10.31f, 3f, 10.5f, 3f)
				close()
				// The inner star starts at (10.5, 4.63), 1.63 units below the outer tip. Its tips
				// are sharp line joins, and only its inner corners get short curves.
				moveTo(10.5f, 4.63f)
				lineTo(8.744f, 8.187f)
				curveTo(8.671f, 8.335f, 8.531f, 8.437f, 8.368f, 8.461f)
				lineTo(4.442f, 9.031f)
				lineTo(7.283f, 11.801f)
				curveTo(7.401f, 11.916f, 7.454f, 12.081f, 7.426f, 12.243f)
				lineTo(6.756f, 16.154f)
				lineTo(10.267f, 14.307f)
				curveTo(10.413f, 14.231f, 10.587f, 14.231f, 10.733f, 14.307f)
				lineTo(14.244f, 16.154f)
				lineTo(13.574f, 12.243f)
				curveTo(13.546f, 12.081f, 13.6f, 11.916f, 13.718f, 11.801f)
				lineTo(16.559f, 9.031f)
				lineTo(12.632f, 8.461f)
				curveTo(12.47f, 8.437f, 12.329f, 8.335f, 12.256f, 8.187f)
				lineTo(10.5f, 4.63f)
				close()
			}
		}.build()
		return cachedVector!!
	}

fun ResourceHolder.previewStar20() {
}

private fun previewStar20Helper() {
}
