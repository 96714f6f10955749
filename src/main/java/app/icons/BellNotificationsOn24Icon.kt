/*
 * Builds a 24 by 24 bell outline, with two curved arcs on each side, as a Compose ImageVector
 * exposed on ResourceHolder. The getter returns the file-private cachedIcon once it is set. On the
 * first read it runs the builder, stores the result through also and returns it. The receiver is
 * never read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.BellNotificationsOn24: ImageVector get() = cachedIcon ?: ImageVector.Builder(
	name = "BellNotificationsOn24",
	defaultWidth = 24.dp,
	defaultHeight = 24.dp,
	viewportWidth = 24f,
	viewportHeight = 24f,
).apply {
	// Color(0xFF000000) is opaque black in ARGB. path() fills with the non-zero rule by default,
	// so an inner subpath traced the opposite way round to the one around it shows as a hole, and
	// reversing its points would fill that hole.
	path(fill = SolidColor(Color(0xFF000000))) {
		moveTo(12.5f, 3f)
		curveTo(13.5544f, 3f, 14.4182f, 3.8159f, 14.4945f, 4.8507f)
		lineTo(14.5f, 5f)
		lineTo(14.5008f, 5.299f)
		curveTo(16.5395f, 6.0199f, 18f, 7.9644f, 18f, 10.25f)
		lineTo(18f, 10.25f)
		lineTo(18f, 13.1504f)
		curveTo(18f, 14.2246f, 18.3843f, 15.2633f, 19.0833f, 16.0789f)
		lineTo(19.0833f, 16.0789f)
		lineTo(20.1721f, 17.3492f)
		curveTo(20.5316f, 17.7685f, 20.483f, 18.3998f, 20.0637f, 18.7593f)
		curveTo(19.8824f, 18.9146f, 19.6516f, 19f, 19.4129f, 19f)
		lineTo(19.4129f, 19f)
		lineTo(15.5f, 19f)
		curveTo(15.5f, 20.6569f, 14.1569f, 22f, 12.5f, 22f)
		curveTo(10.9023f, 22f, 9.5963f, 20.7511f, 9.5051f, 19.1763f)
		lineTo(9.5f, 19f)
		lineTo(5.5871f, 19f)
		curveTo(5.0348f, 19f, 4.5871f, 18.5523f, 4.5871f, 18f)
		curveTo(4.5871f, 17.7613f, 4.6725f, 17.5305f, 4.8279f, 17.3492f)
		lineTo(4.8279f, 17.3492f)
		lineTo(5.9167f, 16.0789f)
		curveTo(6.6157f, 15.2633f, 7f, 14.2246f, 7f, 13.1504f)
		lineTo(7f, 13.1504f)
		lineTo(7f, 10.25f)
		curveTo(7f, 7.964f, 8.461f, 6.0193f, 10.5002f, 5.2987f)
		lineTo(10.5f, 5f)
		curveTo(10.5f, 3.8954f, 11.3954f, 3f, 12.5f, 3f)
		close()
		// Clapper hole of radius 2 around (12.5, 19), inside the outer bump of radius 3 that
		// reaches y 22, which leaves a 1-unit ring.
		moveTo(14.5f, 19f)
		lineTo(10.5f, 19f)
		curveTo(10.5f, 20.1046f, 11.3954f, 21f, 12.5f, 21f)
		curveTo(13.5544f, 21f, 14.4182f, 20.1841f, 14.4945f, 19.1493f)
		lineTo(14.5f, 19f)
		close()
		// Body hole, traced counter-clockwise on screen against the clockwise outline; its edges
		// sit 1 unit inside, e.g. x 8 against 7 at y 10.25, and y 18 against 19 at the rim.
		moveTo(12.75f, 6f)
		lineTo(12.25f, 6f)
		curveTo(9.9028f, 6f, 8f, 7.9028f, 8f, 10.25f)
		lineTo(8f, 10.25f)
		lineTo(8f, 13.1504f)
		curveTo(8f, 14.4633f, 7.5303f, 15.7329f, 6.6759f, 16.7297f)
		lineTo(6.6759f, 16.7297f)
		lineTo(5.5871f, 18f)
		lineTo(19.4129f, 18f)
		lineTo(18.3241f, 16.7297f)
		curveTo(17.4697f, 15.7329f, 17f, 14.4633f, 17f, 13.1504f)
		lineTo(17f, 13.1504f)
		lineTo(17f, 10.25f)
		curveTo(17f, 7.9028f, 15.0972f, 6f, 12.75f, 6f)
		lineTo(12.75f, 6f)
		close()
		// Quarter ring around (8.5, 8.5) from radius 5.5 to 6.5, with rounded ends of radius 0.5.
		moveTo(8.5f, 2f)
		curveTo(8.7761f, 2f, 9f, 2.2239f, 9f, 2.5f)
		curveTo(9f, 2.7761f, 8.7761f, 3f, 8.5f, 3f)
		curveTo(7.7677f, 3f, 7.0561f, 3.1429f, 6.3949f, 3.4171f)
		curveTo(5.7278f, 3.6937f, 5.1216f, 4.1002f, 4.6109f, 4.6109f)
		curveTo(4.1002f, 5.1216f, 3.6937f, 5.7278f, 3.4171f, 6.3949f)
		curveTo(3.1429f, 7.0561f, 3f, 7.7677f, 3f, 8.5f)
		curveTo(3f, 8.7761f, 2.7761f, 9f, 2.5f, 9f)
		curveTo(2.2239f, 9f, 2f, 8.7761f, 2f, 8.5f)
		curveTo(2f, 7.6356f, 2.1691f, 6.794f, 2.4934f, 6.0119f)
		curveTo(2.8204f, 5.2231f, 3.3007f, 4.5069f, 3.9038f, 3.9038f)
		curveTo(4.5069f, 3.3007f, 5.2231f, 2.8204f, 6.0119f, 2.4934f)
		curveTo(6.794f, 2.1691f, 7.6356f, 2f, 8.5f, 2f)
		close()
		// Mirror of the left arc about x 12.5: each x is 25 minus its left twin, so 8.5 becomes
		// 16.5 and 2 becomes 23.
		moveTo(16.5f, 2f)
		curveTo(17.3644f, 2f, 18.206f, 2.1691f, 18.9881f, 2.4934f)
		curveTo(19.7769f, 2.8204f, 20.4931f, 3.3007f, 21.0962f, 3.9038f)
		curveTo(21.6993f, 4.5069f, 22.1796f, 5.2231f, 22.5066f, 6.0119f)
		curveTo(22.8309f, 6.794f, 23f, 7.6356f, 23f, 8.5f)
		curveTo(23f, 8.7761f, 22.7761f, 9f, 22.5f, 9f)
		curveTo(22.2239f, 9f, 22f, 8.7761f, 22f, 8.5f)
		curveTo(22f, 7.7677f, 21.8571f, 7.0561f, 21.5829f, 6.3949f)
		curveTo(21.3063f, 5.7278f, 20.8998f, 5.1216f, 20.3891f, 4.6109f)
		curveTo(19.8784f, 4.1002f, 19.2722f, 3.6937f, 18.6051f, 3.4171f)
		curveTo(17.9439f, 3.1429f, 17.2323f, 3f, 16.5f, 3f)
		curveTo(16.2239f, 3f, 16f, 2.7761f, 16f, 2.5f)
		curveTo(16f, 2.2239f, 16.2239f, 2f, 16.5f, 2f)
		close()
		// Smaller quarter ring around (8, 8) from radius 3 to 4, mirrored by the next subpath.
		moveTo(8f, 4f)
		curveTo(8.2761f, 4f, 8.5f, 4.2239f, 8.5f, 4.5f)
		curveTo(8.5f, 4.7761f, 8.2761f, 5f, 8f, 5f)
		curveTo(6.3431f, 5f, 5f, 6.3431f, 5f, 8f)
		curveTo(5f, 8.2761f, 4.7761f, 8.5f, 4.5f, 8.5f)
		curveTo(4.2239f, 8.5f, 4f, 8.2761f, 4f, 8f)
		curveTo(4f, 5.7909f, 5.7909f, 4f, 8f, 4f)
		close()
		moveTo(17f, 4f)
		curveTo(19.2091f, 4f, 21f, 5.7909f, 21f, 8f)
		curveTo(21f, 8.2761f, 20.7761f, 8.5f, 20.5f, 8.5f)
		curveTo(20.2239f, 8.5f, 20f, 8.2761f, 20f, 8f)
		curveTo(20f, 6.3431f, 18.6569f, 5f, 17f, 5f)
		curveTo(16.7239f, 5f, 16.5f, 4.7761f, 16.5f, 4.5f)
		curveTo(16.5f, 4.2239f, 16.7239f, 4f, 17f, 4f)
		close()
		// Knob hole: a radius-1 half-disc around (12.5, 5) inside the radius-2 knob, which leaves
		// 1 unit of fill above the body hole's top at y 6.
		moveTo(12.5f, 4f)
		curveTo(11.9872f, 4f, 11.5645f, 4.386f, 11.5067f, 4.8834f)
		lineTo(11.5f, 5f)
		lineTo(11.5002f, 5.0531f)
		curveTo(11.7451f, 5.0181f, 11.9954f, 5f, 12.25f, 5f)
		lineTo(12.25f, 5f)
		lineTo(12.75f, 5f)
		curveTo(13.0049f, 5f, 13.2556f, 5.0182f, 13.5008f, 5.0533f)
		lineTo(13.5f, 5f)
		curveTo(13.5f, 4.4477f, 13.0523f, 4f, 12.5f, 4f)
		close()
	}
}.build().also { cachedIcon = it }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.prepareBellNotificationsOn24() {
}

private fun reset() {
}

/**
 * File-private, so each icon file keeps its own cache despite the shared name.
 */
private var cachedIcon: ImageVector? = null
