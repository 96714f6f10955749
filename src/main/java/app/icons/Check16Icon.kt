/*
 * Builds a 16 by 16 check mark as one filled black path, exposed on ResourceHolder; the first read
 * stores it in the file-private cachedIcon, and later reads return it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.Check16 get() = cachedIcon ?: ImageVector.Builder(
	name = "Check16",
	defaultWidth = 16.dp,
	defaultHeight = 16.dp,
	viewportWidth = 16f,
	viewportHeight = 16f,
).apply {
	path(fill = SolidColor(Color(0xFF000000))) {
		// The stroke is 1.5 wide: each end is a half-circle of radius 0.75, e.g. around (12, 4.5)
		// from (11.36, 4.11) to (12.64, 4.89).
		moveTo(11.3569f, 4.1141f)
		curveTo(11.57f, 3.7589f, 12.0307f, 3.6438f, 12.3859f, 3.8569f)
		curveTo(12.7411f, 4.07f, 12.8562f, 4.5307f, 12.6431f, 4.8859f)
		lineTo(8.1431f, 12.3859f)
		curveTo(7.8921f, 12.8043f, 7.3147f, 12.8753f, 6.9697f, 12.5303f)
		lineTo(3.4697f, 9.0303f)
		curveTo(3.1768f, 8.7374f, 3.1768f, 8.2626f, 3.4697f, 7.9697f)
		curveTo(3.7626f, 7.6768f, 4.2374f, 7.6768f, 4.5303f, 7.9697f)
		lineTo(7.3511f, 10.7904f)
		lineTo(11.3569f, 4.1141f)
		close()
	}
}.build().also { cachedIcon = it }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.prepareCheck16() {
}

private fun reset() {
}

private var cachedIcon: ImageVector? = null
