/*
 * Lazily builds and caches a 24 by 24 icon of two stacked upward chevrons for ResourceHolder,
 * keeping it in the file-private cachedVector once built. Both chevrons are separate closed
 * subpaths of one path that do not overlap, so the default fill paints each one in full.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedVector: ImageVector? = null

val ResourceHolder.ScrollUp24: ImageVector
	get() {
		if (cachedVector != null) {
			return cachedVector!!
		}
		cachedVector = ImageVector.Builder(
			name = "ScrollUp24",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f,
		).apply {
			// Path 1
			path(fill = SolidColor(Color(0xFF000000))) {
				// Lower chevron: its outer diagonal follows y = x − 0.707 and its inner one (back
				// through the notch at 12, 12.7071) follows y = x + 0.707. The two edges are
				// therefore 1 unit apart, and the arm ends get half-round caps around (17.5, 17.5)
				// and (6.5, 17.5).
				moveTo(11.6464f, 11.6464f)
				curveTo(11.8417f, 11.4512f, 12.1583f, 11.4512f, 12.3536f, 11.6464f)
				lineTo(12.3536f, 11.6464f)
				lineTo(17.8536f, 17.1464f)
				curveTo(18.0488f, 17.3417f, 18.0488f, 17.6583f, 17.8536f, 17.8536f)
				curveTo(17.6583f, 18.0488f, 17.3417f, 18.0488f, 17.1464f, 17.8536f)
				lineTo(17.1464f, 17.8536f)
				lineTo(12f, 12.7071f)
				lineTo(6.8536f, 17.8536f)
				curveTo(6.6583f, 18.0488f, 6.3417f, 18.0488f, 6.1464f, 17.8536f)
				curveTo(5.9512f, 17.6583f, 5.9512f, 17.3417f, 6.1464f, 17.1464f)
				lineTo(6.1464f, 17.1464f)
				close()
				// The upper chevron repeats the lower one shifted up by exactly 6 units, so for
				// example 11.6464 becomes 5.6464 and 12.7071 becomes 6.7071.
				moveTo(11.6464f, 5.6464f)
				curveTo(11.8417f, 5.4512f, 12.1583f, 5.4512f, 12.3536f, 5.6464f)
				lineTo(12.3536f, 5.6464f)
				lineTo(17.8536f, 11.1464f)
				curveTo(18.0488f, 11.3417f, 18.0488f, 11.6583f, 17.8536f, 11.8536f)
				curveTo(17.6583f, 12.0488f, 17.3417f, 12.0488f, 17.1464f, 11.8536f)
				lineTo(17.1464f, 11.8536f)
				lineTo(12f, 6.7071f)
				lineTo(6.8536f, 11.8536f)
				curveTo(6.6583f, 12.0488f, 6.3417f, 12.0488f, 6.1464f, 11.8536f)
				curveTo(5.9512f, 11.6583f, 5.9512f, 11.3417f, 6.1464f, 11.1464f)
				lineTo(6.1464f, 11.1464f)
				close()
			}
		}.build()
		return cachedVector!!
	}

fun ResourceHolder.previewScrollUp24() {
}

private fun previewScrollUp24Helper() {
}
