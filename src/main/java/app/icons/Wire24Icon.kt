/*
 * Builds a 24 by 24 picture of a cable joining two rectangular blocks, as one filled black path
 * exposed on ResourceHolder and cached in the file-private cachedIcon after the first read. The
 * cable is 1-unit bands: straight strips plus half-rings whose end edges meet those strips
 * exactly. Hollow boxes come from inner subpaths traced opposite to their outer edge, which the
 * default non-zero fill turns into holes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.Wire24 get() = cachedIcon ?: ImageVector.Builder(
	name = "Wire24",
	defaultWidth = 24.dp,
	defaultHeight = 24.dp,
	viewportWidth = 24f,
	viewportHeight = 24f,
).apply {
	path(fill = SolidColor(Color(0xFF000000))) {
		// Stub at x 3 to 4 reaches y 11.21, 0.21 past the left block's top edge at y 11, so the
		// two overlap and join.
		moveTo(3f, 9.5f)
		lineTo(4f, 9.5f)
		lineTo(4f, 11.21f)
		lineTo(3f, 11.21f)
		lineTo(3f, 9.5f)
		close()
		moveTo(9f, 9.5f)
		lineTo(10f, 9.5f)
		lineTo(10f, 17.5f)
		lineTo(9f, 17.5f)
		lineTo(9f, 9.5f)
		close()
		// Half-ring around (6.5, 9.5) with radii 2.5 and 3.5, linking the stub at x 3 to 4 with
		// the strip at x 9 to 10.
		moveTo(4f, 9.5f)
		lineTo(3f, 9.5f)
		curveTo(3f, 7.567f, 4.567f, 6f, 6.5f, 6f)
		curveTo(8.433f, 6f, 10f, 7.567f, 10f, 9.5f)
		lineTo(9f, 9.5f)
		curveTo(9f, 8.1193f, 7.8807f, 7f, 6.5f, 7f)
		curveTo(5.1193f, 7f, 4f, 8.1193f, 4f, 9.5f)
		close()
		// Half-ring around (13.5, 17.5) with radii 3.5 and 4.5, linking x 9 to 10 with x 17 to 18.
		moveTo(17f, 17.5f)
		lineTo(18f, 17.5f)
		curveTo(18f, 19.9853f, 15.9853f, 22f, 13.5f, 22f)
		curveTo(11.0147f, 22f, 9f, 19.9853f, 9f, 17.5f)
		lineTo(10f, 17.5f)
		curveTo(10f, 19.433f, 11.567f, 21f, 13.5f, 21f)
		curveTo(15.433f, 21f, 17f, 19.433f, 17f, 17.5f)
		close()
		// Starts at y 11.5, 0.5 above the right block's bottom edge at y 12, so they overlap.
		moveTo(17f, 11.5f)
		lineTo(18f, 11.5f)
		lineTo(18f, 17.5f)
		lineTo(17f, 17.5f)
		lineTo(17f, 11.5f)
		close()
		// Block 13 to 22 by 6 to 12, clockwise on screen; the next subpath runs counter-clockwise
		// and cuts a hole 14 to 21 by 7 to 11.
		moveTo(13.5f, 6f)
		lineTo(21.5f, 6f)
		curveTo(21.7761f, 6f, 22f, 6.2239f, 22f, 6.5f)
		lineTo(22f, 10.5f)
		curveTo(22f, 11.3284f, 21.3284f, 12f, 20.5f, 12f)
		lineTo(14.5f, 12f)
		curveTo(13.6716f, 12f, 13f, 11.3284f, 13f, 10.5f)
		lineTo(13f, 6.5f)
		curveTo(13f, 6.2239f, 13.2239f, 6f, 13.5f, 6f)
		close()
		moveTo(14f, 7f)
		lineTo(14f, 10.5f)
		curveTo(14f, 10.7761f, 14.2239f, 11f, 14.5f, 11f)
		lineTo(20.5f, 11f)
		curveTo(20.7761f, 11f, 21f, 10.7761f, 21f, 10.5f)
		lineTo(21f, 7f)
		lineTo(14f, 7f)
		close()
		// Box 14 to 21 by 3 to 7 with a hole 15 to 20 by 4 to 6; its band y 6 to 7 overlaps the
		// block below, where the winding count is 2 and still filled.
		moveTo(14.5f, 3f)
		lineTo(20.5f, 3f)
		curveTo(20.7761f, 3f, 21f, 3.2239f, 21f, 3.5f)
		lineTo(21f, 6.5f)
		curveTo(21f, 6.7761f, 20.7761f, 7f, 20.5f, 7f)
		lineTo(14.5f, 7f)
		curveTo(14.2239f, 7f, 14f, 6.7761f, 14f, 6.5f)
		lineTo(14f, 3.5f)
		curveTo(14f, 3.2239f, 14.2239f, 3f, 14.5f, 3f)
		close()
		moveTo(15f, 4f)
		lineTo(15f, 6f)
		lineTo(20f, 6f)
		lineTo(20f, 4f)
		lineTo(15f, 4f)
		close()
		moveTo(1.5f, 14f)
		lineTo(5.5f, 14f)
		curveTo(5.7761f, 14f, 6f, 14.2239f, 6f, 14.5f)
		lineTo(6f, 16.5f)
		curveTo(6f, 16.7761f, 5.7761f, 17f, 5.5f, 17f)
		lineTo(1.5f, 17f)
		curveTo(1.2239f, 17f, 1f, 16.7761f, 1f, 16.5f)
		lineTo(1f, 14.5f)
		curveTo(1f, 14.2239f, 1.2239f, 14f, 1.5f, 14f)
		close()
		moveTo(2f, 15f)
		lineTo(2f, 16f)
		lineTo(5f, 16f)
		lineTo(5f, 15f)
		lineTo(2f, 15f)
		close()
		// Block 0 to 7 by 11 to 15 with a hole 1 to 6 by 12 to 14; it shares the band y 14 to 15
		// with the box above.
		moveTo(6.5f, 15f)
		lineTo(0.5f, 15f)
		curveTo(0.2239f, 15f, 0f, 14.7761f, 0f, 14.5f)
		lineTo(0f, 12.5f)
		curveTo(0f, 11.6716f, 0.6716f, 11f, 1.5f, 11f)
		lineTo(5.5f, 11f)
		curveTo(6.3284f, 11f, 7f, 11.6716f, 7f, 12.5f)
		lineTo(7f, 14.5f)
		curveTo(7f, 14.7761f, 6.7761f, 15f, 6.5f, 15f)
		close()
		moveTo(6f, 12.5f)
		curveTo(6f, 12.2239f, 5.7761f, 12f, 5.5f, 12f)
		lineTo(1.5f, 12f)
		curveTo(1.2239f, 12f, 1f, 12.2239f, 1f, 12.5f)
		lineTo(1f, 14f)
		lineTo(6f, 14f)
		lineTo(6f, 12.5f)
		close()
		// Prongs at x 16 and 18 from y 5 to 7; their upper halves fill back part of the upper
		// box's hole.
		moveTo(16f, 5f)
		lineTo(17f, 5f)
		lineTo(17f, 7f)
		lineTo(16f, 7f)
		lineTo(16f, 5f)
		close()
		moveTo(18f, 5f)
		lineTo(19f, 5f)
		lineTo(19f, 7f)
		lineTo(18f, 7f)
		lineTo(18f, 5f)
		close()
	}
}.build().also { cachedIcon = it }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.prepareWire24() {
}

private fun reset() {
}

private var cachedIcon: ImageVector? = null
