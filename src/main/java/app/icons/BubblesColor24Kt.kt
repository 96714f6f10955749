/*
 * Builds and memoizes a single-color vector icon of two overlapping speech bubbles as an extension
 * property on ResourceHolder. The getter returns the file-private cache when it is set. Otherwise
 * it assembles the geometry once with ImageVector.Builder, so every later access gets the same
 * instance. The single path holds three subpaths: an outer silhouette and two inner outlines that
 * hollow out the bubbles.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * File-private, so each icon file keeps its own cache even though the name repeats across the
 * package. It stays null until the getter first runs and is never reset.
 */
private var cachedVector: ImageVector? = null

val ResourceHolder.BubblesColor24: ImageVector
	get() {
		if (cachedVector != null) {
			// A mutable top-level var cannot be smart-cast after the null check, so the non-null
			// assertion is needed.
			return cachedVector!!
		}
		// Viewport and default size are both 24, so one path unit renders as one dp at default
		// size.
		cachedVector = ImageVector.Builder(
			name = "BubblesColor24",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f,
		).apply {
			// Path 1
			path(fill = SolidColor(Color(0xFFC382FA))) {
				moveTo(10f, 4.25f)
				curveTo(12.0049f, 4.25f, 13.7197f, 5.4921f, 14.4168f, 7.2488f)
				lineTo(18f, 7.25f)
				curveTo(20.6234f, 7.25f, 22.75f, 9.3766f, 22.75f, 12f)
				lineTo(22.75f, 13f)
				curveTo(22.75f, 14.5631f, 21.9881f, 15.9941f, 20.75f, 16.8735f)
				lineTo(20.75f, 20f)
				curveTo(20.75f, 20.6682f, 19.9421f, 21.0028f, 19.4697f, 20.5303f)
				lineTo(16.6893f, 17.75f)
				lineTo(14f, 17.75f)
				curveTo(11.9951f, 17.75f, 10.2803f, 16.5079f, 9.5832f, 14.7512f)
				lineTo(7.3107f, 14.75f)
				lineTo(4.5303f, 17.5303f)
				curveTo(4.0579f, 18.0028f, 3.25f, 17.6682f, 3.25f, 17f)
				lineTo(3.25f, 13.8735f)
				curveTo(2.0119f, 12.9941f, 1.25f, 11.5631f, 1.25f, 10f)
				lineTo(1.25f, 9f)
				curveTo(1.25f, 6.3766f, 3.3766f, 4.25f, 6f, 4.25f)
				lineTo(10f, 4.25f)
				close()
				// Traced opposite to the outer silhouette, so the default non-zero fill leaves
				// this region empty. The outer edge sits at x 22.75 and this one at 21.25, so the
				// right bubble's border is 1.5 units wide.
				moveTo(18f, 8.75f)
				lineTo(14f, 8.75f)
				curveTo(12.2051f, 8.75f, 10.75f, 10.2051f, 10.75f, 12f)
				lineTo(10.75f, 13f)
				curveTo(10.75f, 14.7949f, 12.2051f, 16.25f, 14f, 16.25f)
				lineTo(17f, 16.25f)
				curveTo(17.1989f, 16.25f, 17.3897f, 16.329f, 17.5303f, 16.4697f)
				lineTo(19.25f, 18.1893f)
				lineTo(19.25f, 16.4649f)
				curveTo(19.25f, 16.1971f, 19.3927f, 15.9497f, 19.6245f, 15.8157f)
				curveTo(20.6228f, 15.2382f, 21.25f, 14.1741f, 21.25f, 13f)
				lineTo(21.25f, 12f)
				curveTo(21.25f, 10.2051f, 19.7949f, 8.75f, 18f, 8.75f)
				close()
				moveTo(10f, 5.75f)
				lineTo(6f, 5.75f)
				curveTo(4.2051f, 5.75f, 2.75f, 7.2051f, 2.75f, 9f)
				lineTo(2.75f, 10f)
				curveTo(2.75f, 11.1741f, 3.3772f, 12.2382f, 4.3755f, 12.8157f)
				curveTo(4.6073f, 12.9497f, 4.75f, 13.1971f, 4.75f, 13.4649f)
				lineTo(4.75f, 15.1893f)
				lineTo(6.4697f, 13.4697f)
				curveTo(6.6103f, 13.329f, 6.8011f, 13.25f, 7f, 13.25f)
				lineTo(9.2565f, 13.2506f)
				curveTo(9.2522f, 13.1676f, 9.25f, 13.0841f, 9.25f, 13f)
				lineTo(9.25f, 12f)
				curveTo(9.25f, 9.7819f, 10.7703f, 7.9189f, 12.8257f, 7.3963f)
				curveTo(12.2688f, 6.4133f, 11.2119f, 5.75f, 10f, 5.75f)
				close()
			}
		}.build()
		return cachedVector!!
	}

fun ResourceHolder.previewBubblesColor24() {
}

private fun previewBubblesColor24Helper() {
}
