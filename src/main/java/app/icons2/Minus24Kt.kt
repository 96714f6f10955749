/*
 * Lazily builds a 24 by 24 minus-sign vector on first read of Minus24, caches it in a file-private
 * field, and returns that same instance on every later read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ResourceHolderNested.Minus24: ImageVector
	get() {
		if (_minus24 != null) {
			return _minus24!!
		}
		_minus24 = Builder(name = "Solid.Minus24", defaultWidth = 24.0.dp,
				defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
					0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
					4.0f, pathFillType = NonZero) {
				// Fills one bar from x = 4 to 20 and y = 11 to 13. Its ends are half-circles of
				// radius 1, so the flat edges run only from x = 5 to 19.
				moveTo(5.0f, 11.0f)
				lineTo(19.0f, 11.0f)
				curveTo(19.5523f, 11.0f, 20.0f, 11.4477f, 20.0f, 12.0f)
				curveTo(20.0f, 12.5523f, 19.5523f, 13.0f, 19.0f, 13.0f)
				lineTo(5.0f, 13.0f)
				curveTo(4.4477f, 13.0f, 4.0f, 12.5523f, 4.0f, 12.0f)
				curveTo(4.0f, 11.4477f, 4.4477f, 11.0f, 5.0f, 11.0f)
				close()
			}
		}
		.build()
		return _minus24!!
	}

private var _minus24: ImageVector? = null
