/*
 * Builds a 20 by 20 filled circle with an X cut through it as a Compose ImageVector. It is created
 * on the first read of the property and then kept in the file-private field, so later reads get
 * the same object.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ResourceHolderNested.ClearTextCircle20Icon: ImageVector
	get() {
		if (_clearTextCircle20 != null) {
			return _clearTextCircle20!!
		}
		_clearTextCircle20 = Builder(name = "Solid.ClearTextCircle20", defaultWidth =
                20.0.dp, defaultHeight = 20.0.dp, viewportWidth = 20.0f, viewportHeight =
                20.0f).apply {
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
					0.0f, strokeLineMiter = 4.0f) {
				// The circle has centre (10, 10) and radius 8. Each quarter is one cubic curve
				// whose control points sit 4.4183 from its ends, which is 0.5523 of the radius,
				// the usual factor for approximating a circular arc.
				moveTo(10.0f, 2.0f)
				curveTo(14.4183f, 2.0f, 18.0f, 5.5817f, 18.0f, 10.0f)
				curveTo(18.0f, 14.4183f, 14.4183f, 18.0f, 10.0f, 18.0f)
				curveTo(5.5817f, 18.0f, 2.0f, 14.4183f, 2.0f, 10.0f)
				curveTo(2.0f, 5.5817f, 5.5817f, 2.0f, 10.0f, 2.0f)
				close()
				// The X outline winds opposite to the circle, so under the path's default non-zero
				// fill its inside stays unpainted. Its arms meet the centre at 9.293 and 10.707,
				// about 0.707 either side of 10.
				moveTo(7.5202f, 6.8131f)
				curveTo(7.325f, 6.6179f, 7.0084f, 6.6179f, 6.8131f, 6.8131f)
				curveTo(6.6179f, 7.0084f, 6.6179f, 7.325f, 6.8131f, 7.5202f)
				lineTo(6.8131f, 7.5202f)
				lineTo(9.293f, 10.0f)
				lineTo(6.8131f, 12.4798f)
				curveTo(6.6395f, 12.6533f, 6.6203f, 12.9228f, 6.7553f, 13.1176f)
				lineTo(6.8131f, 13.1869f)
				curveTo(7.0084f, 13.3821f, 7.325f, 13.3821f, 7.5202f, 13.1869f)
				lineTo(7.5202f, 13.1869f)
				lineTo(10.0f, 10.707f)
				lineTo(12.4798f, 13.1869f)
				curveTo(12.6533f, 13.3605f, 12.9228f, 13.3797f, 13.1176f, 13.2447f)
				lineTo(13.1869f, 13.1869f)
				curveTo(13.3821f, 12.9916f, 13.3821f, 12.675f, 13.1869f, 12.4798f)
				lineTo(13.1869f, 12.4798f)
				lineTo(10.707f, 10.0f)
				lineTo(13.1869f, 7.5202f)
				curveTo(13.3605f, 7.3467f, 13.3797f, 7.0772f, 13.2447f, 6.8824f)
				lineTo(13.1869f, 6.8131f)
				curveTo(12.9916f, 6.6179f, 12.675f, 6.6179f, 12.4798f, 6.8131f)
				lineTo(12.4798f, 6.8131f)
				lineTo(10.0f, 9.293f)
				close()
			}
		}.build()
		return _clearTextCircle20!!
	}

private var _clearTextCircle20: ImageVector? = null
