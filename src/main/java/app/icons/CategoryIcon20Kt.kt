/*
 * Draws a 20 by 20 icon of a three by three grid of hollow dots and exposes it as an extension
 * property on ResourceHolder. The getter builds the ImageVector on its first read, stores it in
 * the file-private icon field, and returns the stored instance on later reads, so the path data
 * below runs only on the first read. All eighteen circles are subpaths of one filled path, and
 * each dot is a ring because its outer circle and inner circle are drawn in opposite directions.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Cache for the built icon, private to this file and shared by every ResourceHolder receiver,
 * since the getter never reads its receiver.
 */
private var icon: ImageVector? = null

public val ResourceHolder.Category20: ImageVector
	get() {
		// A non-null cache ends the getter here; the building code runs only while icon is still
		// null.
		if (icon != null) {
			return icon!!
		}
		val Size = 20.dp
		// The default size is 20 dp and the viewport is 20.dp.value, which is 20f, so one path
		// unit is one dp at default size; changing one without the other rescales the drawing.
		icon = ImageVector.Builder(name = "Category20", defaultWidth = Size, defaultHeight =
				Size, viewportWidth = 20.dp.value, viewportHeight = 20.dp.value).apply {
			// One path with opaque black fill and no stroke; the builder's default nonzero fill
			// rule is what turns the oppositely wound inner circles into holes.
			path(fill = SolidColor(Color(0xFF000000)), strokeAlpha = 1f, strokeLineWidth = 0f) {
				// Each circle is four cubic curves, one per quarter; on this radius of 1.5 the
				// control offset 0.8284 is 1.5 times about 0.5523, the usual quarter-circle
				// factor. This outer circle centers on (5.5, 15.5) and runs top, right, bottom,
				// left.
				moveTo(5.5f, 14.0f)
				curveTo(6.3284f, 14.0f, 7.0f, 14.6716f, 7.0f, 15.5f)
				curveTo(7.0f, 16.3284f, 6.3284f, 17.0f, 5.5f, 17.0f)
				curveTo(4.6716f, 17.0f, 4.0f, 16.3284f, 4.0f, 15.5f)
				curveTo(4.0f, 14.6716f, 4.6716f, 14.0f, 5.5f, 14.0f)
				close()
				moveTo(10.5f, 14.0f)
				curveTo(11.3284f, 14.0f, 12.0f, 14.6716f, 12.0f, 15.5f)
				curveTo(12.0f, 16.3284f, 11.3284f, 17.0f, 10.5f, 17.0f)
				curveTo(9.6716f, 17.0f, 9.0f, 16.3284f, 9.0f, 15.5f)
				curveTo(9.0f, 14.6716f, 9.6716f, 14.0f, 10.5f, 14.0f)
				close()
				moveTo(15.5f, 14.0f)
				curveTo(16.3284f, 14.0f, 17.0f, 14.6716f, 17.0f, 15.5f)
				curveTo(17.0f, 16.3284f, 16.3284f, 17.0f, 15.5f, 17.0f)
				curveTo(14.6716f, 17.0f, 14.0f, 16.3284f, 14.0f, 15.5f)
				curveTo(14.0f, 14.6716f, 14.6716f, 14.0f, 15.5f, 14.0f)
				close()
				// Inner circle of radius 0.5 on the same center, offsets 0.2761, drawn top, left,
				// bottom, right, the reverse of the outer one, so the windings cancel and the
				// middle stays empty; drawing it the same way round would fill the dot solid.
				moveTo(5.5f, 15.0f)
				curveTo(5.2239f, 15.0f, 5.0f, 15.2239f, 5.0f, 15.5f)
				curveTo(5.0f, 15.7761f, 5.2239f, 16.0f, 5.5f, 16.0f)
				curveTo(5.7761f, 16.0f, 6.0f, 15.7761f, 6.0f, 15.5f)
				curveTo(6.0f, 15.2239f, 5.7761f, 15.0f, 5.5f, 15.0f)
				close()
				moveTo(10.5f, 15.0f)
				curveTo(10.2239f, 15.0f, 10.0f, 15.2239f, 10.0f, 15.5f)
				curveTo(10.0f, 15.7761f, 10.2239f, 16.0f, 10.5f, 16.0f)
				curveTo(10.7761f, 16.0f, 11.0f, 15.7761f, 11.0f, 15.5f)
				curveTo(11.0f, 15.2239f, 10.7761f, 15.0f, 10.5f, 15.0f)
				close()
				moveTo(15.5f, 15.0f)
				curveTo(15.2239f, 15.0f, 15.0f, 15.2239f, 15.0f, 15.5f)
				curveTo(15.0f, 15.7761f, 15.2239f, 16.0f, 15.5f, 16.0f)
				curveTo(15.7761f, 16.0f, 16.0f, 15.7761f, 16.0f, 15.5f)
				curveTo(16.0f, 15.2239f, 15.7761f, 15.0f, 15.5f, 15.0f)
				close()
				// The middle row repeats the bottom row's six subpaths 5 units higher, centered at
				// y 10.5.
				moveTo(5.5f, 9.0f)
				curveTo(6.3284f, 9.0f, 7.0f, 9.6716f, 7.0f, 10.5f)
				curveTo(7.0f, 11.3284f, 6.3284f, 12.0f, 5.5f, 12.0f)
				curveTo(4.6716f, 12.0f, 4.0f, 11.3284f, 4.0f, 10.5f)
				curveTo(4.0f, 9.6716f, 4.6716f, 9.0f, 5.5f, 9.0f)
				close()
				moveTo(10.5f, 9.0f)
				curveTo(11.3284f, 9.0f, 12.0f, 9.6716f, 12.0f, 10.5f)
				curveTo(12.0f, 11.3284f, 11.3284f, 12.0f, 10.5f, 12.0f)
				curveTo(9.6716f, 12.0f, 9.0f, 11.3284f, 9.0f, 10.5f)
				curveTo(9.0f, 9.6716f, 9.6716f, 9.0f, 10.5f, 9.0f)
				close()
				moveTo(15.5f, 9.0f)
				curveTo(16.3284f, 9.0f, 17.0f, 9.6716f, 17.0f, 10.5f)
				curveTo(17.0f, 11.3284f, 16.3284f, 12.0f, 15.5f, 12.0f)
				curveTo(14.6716f, 12.0f, 14.0f, 11.3284f, 14.0f, 10.5f)
				curveTo(14.0f, 9.6716f, 14.6716f, 9.0f, 15.5f, 9.0f)
				close()
				moveTo(5.5f, 10.0f)
				curveTo(5.2239f, 10.0f, 5.0f, 10.2239f, 5.0f, 10.5f)
				curveTo(5.0f, 10.7761f, 5.2239f, 11.0f, 5.5f, 11.0f)
				curveTo(5.7761f, 11.0f, 6.0f, 10.7761f, 6.0f, 10.5f)
				curveTo(6.0f, 10.2239f, 5.7761f, 10.0f, 5.5f, 10.0f)
				close()
				moveTo(10.5f, 10.0f)
				curveTo(10.2239f, 10.0f, 10.0f, 10.2239f, 10.0f, 10.5f)
				curveTo(10.0f, 10.7761f, 10.2239f, 11.0f, 10.5f, 11.0f)
				curveTo(10.7761f, 11.0f, 11.0f, 10.7761f, 11.0f, 10.5f)
				curveTo(11.0f, 10.2239f, 10.7761f, 10.0f, 10.5f, 10.0f)
				close()
				moveTo(15.5f, 10.0f)
				curveTo(15.2239f, 10.0f, 15.0f, 10.2239f, 15.0f, 10.5f)
				curveTo(15.0f, 10.7761f, 15.2239f, 11.0f, 15.5f, 11.0f)
				curveTo(15.7761f, 11.0f, 16.0f, 10.7761f, 16.0f, 10.5f)
				curveTo(16.0f, 10.2239f, 15.7761f, 10.0f, 15.5f, 10.0f)
				close()
				// The top row centers at y 5.5, so rows sit 5 units apart and the dots span 4 to
				// 17 in both directions.
				moveTo(5.5f, 4.0f)
				curveTo(6.3284f, 4.0f, 7.0f, 4.6716f, 7.0f, 5.5f)
				curveTo(7.0f, 6.3284f, 6.3284f, 7.0f, 5.5f, 7.0f)
				curveTo(4.6716f, 7.0f, 4.0f, 6.3284f, 4.0f, 5.5f)
				curveTo(4.0f, 4.6716f, 4.6716f, 4.0f, 5.5f, 4.0f)
				close()
				moveTo(10.5f, 4.0f)
				curveTo(11.3284f, 4.0f, 12.0f, 4.6716f, 12.0f, 5.5f)
				curveTo(12.0f, 6.3284f, 11.3284f, 7.0f, 10.5f, 7.0f)
				curveTo(9.6716f, 7.0f, 9.0f, 6.3284f, 9.0f, 5.5f)
				curveTo(9.0f, 4.6716f, 9.6716f, 4.0f, 10.5f, 4.0f)
				close()
				moveTo(15.5f, 4.0f)
				curveTo(16.3284f, 4.0f, 17.0f, 4.6716f, 17.0f, 5.5f)
				curveTo(17.0f, 6.3284f, 16.3284f, 7.0f, 15.5f, 7.0f)
				curveTo(14.6716f, 7.0f, 14.0f, 6.3284f, 14.0f, 5.5f)
				curveTo(14.0f, 4.6716f, 14.6716f, 4.0f, 15.5f, 4.0f)
				close()
				moveTo(5.5f, 5.0f)
				curveTo(5.2239f, 5.0f, 5.0f, 5.2239f, 5.0f, 5.5f)
				curveTo(5.0f, 5.7761f, 5.2239f, 6.0f, 5.5f, 6.0f)
				curveTo(5.7761f, 6.0f, 6.0f, 5.7761f, 6.0f, 5.5f)
				curveTo(6.0f, 5.2239f, 5.7761f, 5.0f, 5.5f, 5.0f)
				close()
				moveTo(10.5f, 5.0f)
				curveTo(10.2239f, 5.0f, 10.0f, 5.2239f, 10.0f, 5.5f)
				curveTo(10.0f, 5.7761f, 10.2239f, 6.0f, 10.5f, 6.0f)
				curveTo(10.7761f, 6.0f, 11.0f, 5.7761f, 11.0f, 5.5f)
				curveTo(11.0f, 5.2239f, 10.7761f, 5.0f, 10.5f, 5.0f)
				close()
				moveTo(15.5f, 5.0f)
				curveTo(15.2239f, 5.0f, 15.0f, 5.2239f, 15.0f, 5.5f)
				curveTo(15.0f, 5.7761f, 15.2239f, 6.0f, 15.5f, 6.0f)
				curveTo(15.7761f, 6.0f, 16.0f, 5.7761f, 16.0f, 5.5f)
				curveTo(16.0f, 5.2239f, 15.7761f, 5.0f, 15.5f, 5.0f)
				close()
			}
		}.build()
		// Later reads take the early return at the top instead of rebuilding.
		return icon!!
	}

private fun previewDefault() {
}
