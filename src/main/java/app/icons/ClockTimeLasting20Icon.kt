/*
 * Builds a 20 by 20 clock from two filled black paths, the hands and an open ring ending in an
 * arrowhead. It is exposed on ResourceHolder and cached in the file-private cachedIcon on the
 * first read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ClockTimeLasting20: ImageVector get() = cachedIcon ?: ImageVector.Builder(
	name = "ClockTimeLasting20",
	defaultWidth = 20.dp,
	defaultHeight = 20.dp,
	viewportWidth = 20f,
	viewportHeight = 20f,
).apply {
	// Hands are 1 wide with rounded ends: x 9 to 10 from y 6.5 down to 11.5, then y 11 to 12 out
	// to x 12.5.
	path(fill = SolidColor(Color(0xFF000000))) {
		moveTo(10f, 6.5f)
		curveTo(10f, 6.224f, 9.776f, 6f, 9.5f, 6f)
		curveTo(9.224f, 6f, 9f, 6.224f, 9f, 6.5f)
		verticalLineTo(11.5f)
		curveTo(9f, 11.776f, 9.224f, 12f, 9.5f, 12f)
		horizontalLineTo(12.5f)
		curveTo(12.776f, 12f, 13f, 11.776f, 13f, 11.5f)
		curveTo(13f, 11.224f, 12.776f, 11f, 12.5f, 11f)
		horizontalLineTo(10f)
		verticalLineTo(6.5f)
		close()
	}
	// Ring between radius 7 and 8 around (10, 10), open at the top; the outer edge stops at
	// (3.621, 5.171) and the rounded triangle to (5.869, 3.026) and (5.659, 6.185) forms the
	// arrowhead.
	path(fill = SolidColor(Color(0xFF000000))) {
		moveTo(3f, 10f)
		curveTo(3f, 13.866f, 6.134f, 17f, 10f, 17f)
		curveTo(13.866f, 17f, 17f, 13.866f, 17f, 10f)
		curveTo(17f, 6.302f, 14.133f, 3.274f, 10.5f, 3.018f)
		curveTo(10.225f, 2.998f, 10f, 2.776f, 10f, 2.5f)
		curveTo(10f, 2.224f, 10.224f, 1.998f, 10.5f, 2.015f)
		curveTo(14.685f, 2.273f, 18f, 5.75f, 18f, 10f)
		curveTo(18f, 14.418f, 14.418f, 18f, 10f, 18f)
		curveTo(5.582f, 18f, 2f, 14.418f, 2f, 10f)
		curveTo(2f, 8.186f, 2.604f, 6.513f, 3.621f, 5.171f)
		lineTo(3.147f, 4.696f)
		curveTo(2.884f, 4.434f, 2.989f, 3.986f, 3.342f, 3.869f)
		lineTo(5.869f, 3.026f)
		curveTo(6.259f, 2.896f, 6.631f, 3.268f, 6.501f, 3.659f)
		lineTo(5.659f, 6.185f)
		curveTo(5.541f, 6.538f, 5.094f, 6.644f, 4.831f, 6.381f)
		lineTo(4.336f, 5.886f)
		curveTo(3.496f, 7.041f, 3f, 8.462f, 3f, 10f)
		close()
	}
}.build().also { cachedIcon = it }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.prepareClockTimeLasting20() {
}

private fun reset() {
}

private var cachedIcon: ImageVector? = null
