/*
 * Builds a 24 by 24 house outline from two filled paths as a Compose ImageVector: a body with a
 * door gap, and a separate roof line with a side stub. The getter builds it once and then returns
 * it from the file-private field.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ResourceHolderNested.Home24Icon: ImageVector
	get() {
		if (_home24 != null) {
			return _home24!!
		}
		_home24 = Builder(name = "Solid.Home24", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
					0.0f, strokeLineMiter = 4.0f) {
				// Relative commands add to the current point. From (10, 16),
				// horizontalLineToRelative(4) reaches x 14 and verticalLineToRelative(5.5) drops
				// back to y 21.5, which leaves the gap between x 10 and 14 below y 16 unfilled.
				moveTo(10.0f, 21.5f)
				verticalLineTo(16.0f)
				horizontalLineToRelative(4.0f)
				verticalLineToRelative(5.5f)
				arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.5f, 0.5f)
				horizontalLineToRelative(5.0f)
				arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.5f, -0.5f)
				verticalLineToRelative(-8.835f)
				arcToRelative(1.5f, 1.5f, 0.0f, false, false, -0.596f, -1.197f)
				lineTo(12.301f, 6.1f)
				arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.602f, 0.0f)
				lineToRelative(-7.103f, 5.367f)
				arcTo(1.5f, 1.5f, 0.0f, false, false, 4.0f, 12.665f)
				verticalLineTo(21.5f)
				arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.5f, 0.5f)
				horizontalLineToRelative(5.0f)
				arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.5f, -0.5f)
				close()
			}
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
					0.0f, strokeLineMiter = 4.0f) {
				// The roof starts at its peak near (12, 3.1). The stub between x 5 and 9 rises to
				// y 4, and the two large-arc flags give the eave ends half-circles of radius 0.5.
				moveTo(12.31f, 3.108f)
				arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.62f, 0.0f)
				lineTo(9.0f, 5.23f)
				verticalLineTo(4.5f)
				arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.5f, -0.5f)
				horizontalLineToRelative(-3.0f)
				lineToRelative(-0.09f, 0.008f)
				arcTo(0.5f, 0.5f, 0.0f, false, false, 5.0f, 4.5f)
				verticalLineToRelative(3.889f)
				lineToRelative(-2.81f, 2.219f)
				arcToRelative(0.5f, 0.5f, 0.0f, true, false, 0.62f, 0.784f)
				lineTo(12.0f, 4.137f)
				lineToRelative(9.19f, 7.255f)
				arcToRelative(0.5f, 0.5f, 0.0f, true, false, 0.62f, -0.784f)
				lineToRelative(-9.5f, -7.5f)
				close()
			}
		}.build()
		return _home24!!
	}

private var _home24: ImageVector? = null
