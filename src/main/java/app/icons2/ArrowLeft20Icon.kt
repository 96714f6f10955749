/*
 * Builds a 20 by 20 filled left-pointing chevron as a Compose ImageVector. The getter builds it on
 * the first read, stores it in the file-private field, and returns that same instance on every
 * later read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ResourceHolderNested.ArrowLeft20Icon: ImageVector
	get() {
		if (_arrowLeft20 != null) {
			return _arrowLeft20!!
		}
		_arrowLeft20 = Builder(name = "Solid.ArrowLeft20", defaultWidth = 20.0.dp,
                defaultHeight = 20.0.dp, viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
			// The arms are 2 units thick. The upper arm's outer edge lies on x + y = 15.5858 and
			// its inner edge on x + y = 18.4142, and (18.4142 - 15.5858) / √2 = 2.
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
					0.0f, strokeLineMiter = 4.0f) {
				moveTo(12.7071f, 5.7071f)
				lineTo(8.4142f, 10.0f)
				lineTo(12.7071f, 14.2929f)
				curveTo(13.0976f, 14.6834f, 13.0976f, 15.3166f, 12.7071f, 15.7071f)
				curveTo(12.3166f, 16.0976f, 11.6834f, 16.0976f, 11.2929f, 15.7071f)
				lineTo(6.2929f, 10.7071f)
				curveTo(5.9024f, 10.3166f, 5.9024f, 9.6834f, 6.2929f, 9.2929f)
				lineTo(11.2929f, 4.2929f)
				curveTo(11.6834f, 3.9024f, 12.3166f, 3.9024f, 12.7071f, 4.2929f)
				curveTo(13.0976f, 4.6834f, 13.0976f, 5.3166f, 12.7071f, 5.7071f)
				close()
			}
		}.build()
		return _arrowLeft20!!
	}

private var _arrowLeft20: ImageVector? = null
