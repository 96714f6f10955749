/*
 * Lazily builds and caches a 24 by 24 rounded-square outline for ResourceHolder, reusing the
 * file-private cachedVector after the first access.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedVector: ImageVector? = null

val ResourceHolder.Checkbox24: ImageVector
	get() {
		if (cachedVector != null) {
			return cachedVector!!
		}
		cachedVector = ImageVector.Builder(
			name = "Checkbox24",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f,
		).apply {
			// Path 1
			path(fill = SolidColor(Color(0xFF000000))) {
				// The outer square spans 2 to 22 with corner radius 2.5 and is traced
				// counterclockwise on screen.
				moveTo(19.5f, 2f)
				lineTo(4.5f, 2f)
				curveTo(3.1193f, 2f, 2f, 3.1193f, 2f, 4.5f)
				lineTo(2f, 19.5f)
				curveTo(2f, 20.8807f, 3.1193f, 22f, 4.5f, 22f)
				lineTo(19.5f, 22f)
				curveTo(20.8807f, 22f, 22f, 20.8807f, 22f, 19.5f)
				lineTo(22f, 4.5f)
				curveTo(22f, 3.1193f, 20.8807f, 2f, 19.5f, 2f)
				close()
				// The inner square spans 3 to 21 with radius 1.5 and runs the other way, so the
				// non-zero fill punches it out and leaves a 1-unit frame.
				moveTo(4.5f, 3f)
				lineTo(19.5f, 3f)
				curveTo(20.3284f, 3f, 21f, 3.6716f, 21f, 4.5f)
				lineTo(21f, 19.5f)
				curveTo(21f, 20.3284f, 20.3284f, 21f, 19.5f, 21f)
				lineTo(4.5f, 21f)
				curveTo(3.6716f, 21f, 3f, 20.3284f, 3f, 19.5f)
				lineTo(3f, 4.5f)
				curveTo(3f, 3.6716f, 3.6716f, 3f, 4.5f, 3f)
				close()
			}
		}.build()
		// This line is reached only after the assignment above, and nothing sets the cache back to
		// null, so the assertion holds here.
		return cachedVector!!
	}

fun ResourceHolder.previewCheckbox24() {
}

private fun previewCheckbox24Helper() {
}
