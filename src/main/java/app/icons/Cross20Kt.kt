/*
 * Lazily builds and caches a 20 by 20 X-shaped icon for ResourceHolder, reusing the file-private
 * cachedVector after the first access. The whole cross is one closed outline in a single path.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedVector: ImageVector? = null

val ResourceHolder.Cross20: ImageVector
	get() {
		if (cachedVector != null) {
			return cachedVector!!
		}
		cachedVector = ImageVector.Builder(
			name = "Cross20",
			defaultWidth = 20.dp,
			defaultHeight = 20.dp,
			viewportWidth = 20f,
			viewportHeight = 20f,
		).apply {
			// Path 1
			path(fill = SolidColor(Color(0xFF000000))) {
				// Each diagonal edge passes 0.707 units from the centre along an axis (10.707 and
				// 9.293 around 10), which makes every arm 1 unit thick.
				moveTo(6.8536f, 6.1464f)
				lineTo(10f, 9.293f)
				lineTo(13.1464f, 6.1464f)
				// Each pair of curves forms a half-round cap of radius 0.5 on an arm end. For this
				// cap the centre is (13.5, 6.5), so 13.1464 and 13.8536 are 0.3536 off it on each
				// axis.
				curveTo(13.3417f, 5.9512f, 13.6583f, 5.9512f, 13.8536f, 6.1464f)
				curveTo(14.0488f, 6.3417f, 14.0488f, 6.6583f, 13.8536f, 6.8536f)
				lineTo(10.707f, 10f)
				lineTo(13.8536f, 13.1464f)
				curveTo(14.0488f, 13.3417f, 14.0488f, 13.6583f, 13.8536f, 13.8536f)
				curveTo(13.6583f, 14.0488f, 13.3417f, 14.0488f, 13.1464f, 13.8536f)
				lineTo(10f, 10.707f)
				lineTo(6.8536f, 13.8536f)
				curveTo(6.6583f, 14.0488f, 6.3417f, 14.0488f, 6.1464f, 13.8536f)
				curveTo(5.9512f, 13.6583f, 5.9512f, 13.3417f, 6.1464f, 13.1464f)
				lineTo(9.293f, 10f)
				lineTo(6.1464f, 6.8536f)
				curveTo(5.9512f, 6.6583f, 5.9512f, 6.3417f, 6.1464f, 6.1464f)
				curveTo(6.3417f, 5.9512f, 6.6583f, 5.9512f, 6.8536f, 6.1464f)
				close()
			}
		}.build()
		return cachedVector!!
	}

fun ResourceHolder.previewCross20() {
}

private fun previewCross20Helper() {
}
