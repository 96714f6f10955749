/*
 * Builds a 24 by 24 grid of four filled 7 by 7 squares as a Compose ImageVector, created on the
 * first read and kept in the file-private field for later reads.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ResourceHolderNested.ViewTiles24Icon: ImageVector
	get() {
		if (_viewTiles24 != null) {
			return _viewTiles24!!
		}
		_viewTiles24 = Builder(name = "Solid.ViewTiles24", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
					0.0f, strokeLineMiter = 4.0f) {
				// Squares span 4 to 11 and 13 to 20 on each axis, leaving a 4-unit margin and a
				// 2-unit gap. All four wind the same way, so none cancels another under the
				// default non-zero fill.
				moveTo(11.0f, 13.0f)
				lineTo(11.0f, 20.0f)
				lineTo(4.0f, 20.0f)
				lineTo(4.0f, 13.0f)
				lineTo(11.0f, 13.0f)
				close()
				moveTo(20.0f, 13.0f)
				lineTo(20.0f, 20.0f)
				lineTo(13.0f, 20.0f)
				lineTo(13.0f, 13.0f)
				lineTo(20.0f, 13.0f)
				close()
				moveTo(11.0f, 4.0f)
				lineTo(11.0f, 11.0f)
				lineTo(4.0f, 11.0f)
				lineTo(4.0f, 4.0f)
				lineTo(11.0f, 4.0f)
				close()
				moveTo(20.0f, 4.0f)
				lineTo(20.0f, 11.0f)
				lineTo(13.0f, 11.0f)
				lineTo(13.0f, 4.0f)
				lineTo(20.0f, 4.0f)
				close()
			}
		}.build()
		return _viewTiles24!!
	}

private var _viewTiles24: ImageVector? = null
