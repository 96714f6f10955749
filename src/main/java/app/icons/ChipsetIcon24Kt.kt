/*
 * Draws a 24 by 24 chip icon and caches it in the same way: the first read of Chipset24 builds the
 * ImageVector into the file-private icon field and later reads return it. One filled path holds
 * four subpaths, a body with four pins on each side followed by three nested rounded squares.
 * Their winding alternates, so under the nonzero fill the result from outside in is a solid
 * outline, a gap, a solid frame and an empty center.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Cache shared by all receivers; null until the first read of Chipset24.
 */
private var icon: ImageVector? = null

public val ResourceHolder.Chipset24: ImageVector
	get() {
		if (icon != null) {
			return icon!!
		}
		val Size = 24.dp
		icon = ImageVector.Builder(name = "Chipset24", defaultWidth = Size, defaultHeight = Size,
		viewportWidth = 24.dp.value, viewportHeight = 24.dp.value).apply {
			// Black fill without stroke; the default nonzero rule decides which nested squares are
			// filled, so the direction each subpath is drawn in matters.
			path(fill = SolidColor(Color(0xFF000000)), strokeAlpha = 1f, strokeLineWidth = 0f) {
				// The outline starts at the top of the rightmost top pin and runs clockwise on
				// screen. Pins are 1 unit wide, centered at 7.5, 10.5, 13.5 and 16.5 on every
				// side, and reach out to 3 or 21 with a rounded tip of radius 0.5.
				moveTo(16.5f, 3.0f)
				curveTo(16.7761f, 3.0f, 17.0f, 3.2239f, 17.0f, 3.5f)
				// Between pins the body edge lies at 5 or 19; each body corner is a curve of
				// radius about 2, here from (17, 5.05) to (18.95, 7).
				lineTo(17.0004f, 5.0501f)
				curveTo(17.98f, 5.2491f, 18.7515f, 6.0209f, 18.9501f, 7.0006f)
				lineTo(20.5f, 7.0f)
				curveTo(20.7761f, 7.0f, 21.0f, 7.2239f, 21.0f, 7.5f)
				curveTo(21.0f, 7.7761f, 20.7761f, 8.0f, 20.5f, 8.0f)
				lineTo(19.0f, 8.0f)
				lineTo(19.0f, 10.0f)
				lineTo(20.5f, 10.0f)
				curveTo(20.7761f, 10.0f, 21.0f, 10.2239f, 21.0f, 10.5f)
				curveTo(21.0f, 10.7761f, 20.7761f, 11.0f, 20.5f, 11.0f)
				lineTo(19.0f, 11.0f)
				lineTo(19.0f, 13.0f)
				lineTo(20.5f, 13.0f)
				curveTo(20.7761f, 13.0f, 21.0f, 13.2239f, 21.0f, 13.5f)
				curveTo(21.0f, 13.7761f, 20.7761f, 14.0f, 20.5f, 14.0f)
				lineTo(19.0f, 14.0f)
				lineTo(19.0f, 16.0f)
				lineTo(20.5f, 16.0f)
				curveTo(20.7761f, 16.0f, 21.0f, 16.2239f, 21.0f, 16.5f)
				curveTo(21.0f, 16.7761f, 20.7761f, 17.0f, 20.5f, 17.0f)
				lineTo(18.9499f, 17.0004f)
				curveTo(18.751f, 17.9796f, 17.9796f, 18.751f, 17.0004f, 18.9499f)
				lineTo(17.0f, 20.5f)
				curveTo(17.0f, 20.7761f, 16.7761f, 21.0f, 16.5f, 21.0f)
				curveTo(16.2239f, 21.0f, 16.0f, 20.7761f, 16.0f, 20.5f)
				lineTo(16.0f, 19.0f)
				lineTo(14.0f, 19.0f)
				lineTo(14.0f, 20.5f)
				curveTo(14.0f, 20.7761f, 13.7761f, 21.0f, 13.5f, 21.0f)
				curveTo(13.2239f, 21.0f, 13.0f, 20.7761f, 13.0f, 20.5f)
				lineTo(13.0f, 19.0f)
				lineTo(11.0f, 19.0f)
				lineTo(11.0f, 20.5f)
				curveTo(11.0f, 20.7761f, 10.7761f, 21.0f, 10.5f, 21.0f)
				curveTo(10.2239f, 21.0f, 10.0f, 20.7761f, 10.0f, 20.5f)
				lineTo(10.0f, 19.0f)
				lineTo(8.0f, 19.0f)
				lineTo(8.0f, 20.5f)
				curveTo(8.0f, 20.7761f, 7.7761f, 21.0f, 7.5f, 21.0f)
				curveTo(7.2239f, 21.0f, 7.0f, 20.7761f, 7.0f, 20.5f)
				lineTo(7.0006f, 18.9501f)
				curveTo(6.0209f, 18.7515f, 5.2491f, 17.98f, 5.0501f, 17.0004f)
				lineTo(3.5f, 17.0f)
				curveTo(3.2239f, 17.0f, 3.0f, 16.7761f, 3.0f, 16.5f)
				curveTo(3.0f, 16.2239f, 3.2239f, 16.0f, 3.5f, 16.0f)
				lineTo(5.0f, 16.0f)
				lineTo(5.0f, 14.0f)
				lineTo(3.5f, 14.0f)
				curveTo(3.2239f, 14.0f, 3.0f, 13.7761f, 3.0f, 13.5f)
				curveTo(3.0f, 13.2239f, 3.2239f, 13.0f, 3.5f, 13.0f)
				lineTo(5.0f, 13.0f)
				lineTo(5.0f, 11.0f)
				lineTo(3.5f, 11.0f)
				curveTo(3.2239f, 11.0f, 3.0f, 10.7761f, 3.0f, 10.5f)
				curveTo(3.0f, 10.2239f, 3.2239f, 10.0f, 3.5f, 10.0f)
				lineTo(5.0f, 10.0f)
				lineTo(5.0f, 8.0f)
				lineTo(3.5f, 8.0f)
				curveTo(3.2239f, 8.0f, 3.0f, 7.7761f, 3.0f, 7.5f)
				curveTo(3.0f, 7.2239f, 3.2239f, 7.0f, 3.5f, 7.0f)
				lineTo(5.0499f, 7.0006f)
				curveTo(5.2486f, 6.0205f, 6.0205f, 5.2486f, 7.0006f, 5.0499f)
				lineTo(7.0f, 3.5f)
				curveTo(7.0f, 3.2239f, 7.2239f, 3.0f, 7.5f, 3.0f)
				curveTo(7.7761f, 3.0f, 8.0f, 3.2239f, 8.0f, 3.5f)
				lineTo(8.0f, 5.0f)
				lineTo(10.0f, 5.0f)
				lineTo(10.0f, 3.5f)
				curveTo(10.0f, 3.2239f, 10.2239f, 3.0f, 10.5f, 3.0f)
				curveTo(10.7761f, 3.0f, 11.0f, 3.2239f, 11.0f, 3.5f)
				lineTo(11.0f, 5.0f)
				lineTo(13.0f, 5.0f)
				lineTo(13.0f, 3.5f)
				curveTo(13.0f, 3.2239f, 13.2239f, 3.0f, 13.5f, 3.0f)
				curveTo(13.7761f, 3.0f, 14.0f, 3.2239f, 14.0f, 3.5f)
				lineTo(14.0f, 5.0f)
				lineTo(16.0f, 5.0f)
				lineTo(16.0f, 3.5f)
				curveTo(16.0f, 3.2239f, 16.2239f, 3.0f, 16.5f, 3.0f)
				close()
				// A rounded square from 6 to 18 with corner radius 1.5, drawn counterclockwise
				// against the outline, so its inside is cut out and a band 1 unit wide remains as
				// the chip edge.
				moveTo(16.5f, 6.0f)
				lineTo(7.5f, 6.0f)
				curveTo(6.6716f, 6.0f, 6.0f, 6.6716f, 6.0f, 7.5f)
				lineTo(6.0f, 16.5f)
				curveTo(6.0f, 17.3284f, 6.6716f, 18.0f, 7.5f, 18.0f)
				lineTo(16.5f, 18.0f)
				curveTo(17.3284f, 18.0f, 18.0f, 17.3284f, 18.0f, 16.5f)
				lineTo(18.0f, 7.5f)
				curveTo(18.0f, 6.6716f, 17.3284f, 6.0f, 16.5f, 6.0f)
				close()
				// A rounded square from 8 to 16 with corner radius 1.5, drawn clockwise again,
				// which brings the winding count back to nonzero inside the cut-out, so it is
				// filled.
				moveTo(14.5f, 8.0f)
				curveTo(15.3284f, 8.0f, 16.0f, 8.6716f, 16.0f, 9.5f)
				lineTo(16.0f, 14.5f)
				curveTo(16.0f, 15.3284f, 15.3284f, 16.0f, 14.5f, 16.0f)
				lineTo(9.5f, 16.0f)
				curveTo(8.6716f, 16.0f, 8.0f, 15.3284f, 8.0f, 14.5f)
				lineTo(8.0f, 9.5f)
				curveTo(8.0f, 8.6716f, 8.6716f, 8.0f, 9.5f, 8.0f)
				lineTo(14.5f, 8.0f)
				close()
				// A square from 9 to 15 with corner radius 0.5, drawn counterclockwise, which
				// hollows the previous square into a frame 1 unit thick.
				moveTo(14.5f, 9.0f)
				lineTo(9.5f, 9.0f)
				curveTo(9.2239f, 9.0f, 9.0f, 9.2239f, 9.0f, 9.5f)
				lineTo(9.0f, 14.5f)
				curveTo(9.0f, 14.7761f, 9.2239f, 15.0f, 9.5f, 15.0f)
				lineTo(14.5f, 15.0f)
				curveTo(14.7761f, 15.0f, 15.0f, 14.7761f, 15.0f, 14.5f)
				lineTo(15.0f, 9.5f)
				curveTo(15.0f, 9.2239f, 14.7761f, 9.0f, 14.5f, 9.0f)
				close()
			}
		}.build()
		return icon!!
	}

private fun previewDefault() {
}
