/*
 * Draws a 16 by 16 dash icon, a horizontal bar with rounded ends, building it on the first read of
 * Dash16 and returning the cached instance from the file-private icon field afterwards.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

public val ResourceHolder.Dash16: ImageVector
	get() {
		if (icon != null) {
			return icon!!
		}
		val Size = 16.dp
		icon = ImageVector.Builder(name = "Dash16", defaultWidth = Size, defaultHeight = Size,
		viewportWidth = 16.dp.value, viewportHeight = 16.dp.value).apply {
			path(fill = SolidColor(Color(0xFF000000)), strokeAlpha = 1f, strokeLineWidth = 0f) {
				// A single closed subpath: the bar spans x 4 to 12 and y 8 to 9, and each end is a
				// half ellipse 0.4444 wide and 1 tall rather than a half circle.
				moveTo(11.5556f, 8.0f)
				curveTo(11.801f, 8.0f, 12.0f, 8.2239f, 12.0f, 8.5f)
				curveTo(12.0f, 8.7761f, 11.801f, 9.0f, 11.5556f, 9.0f)
				lineTo(4.4444f, 9.0f)
				curveTo(4.199f, 9.0f, 4.0f, 8.7761f, 4.0f, 8.5f)
				curveTo(4.0f, 8.2239f, 4.199f, 8.0f, 4.4444f, 8.0f)
				lineTo(11.5556f, 8.0f)
				close()
			}
		}.build()
		return icon!!
	}

private fun previewDefault() {
}
