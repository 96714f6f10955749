/*
 * Builds a 32 by 32 filled heart shape as a Compose ImageVector on the first read and keeps it in
 * the file-private field for every later read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ResourceHolderNested.Heart32Icon: ImageVector
	get() {
		if (_heart32 != null) {
			return _heart32!!
		}
		_heart32 = Builder(name = "Solid.Heart32", defaultWidth =
                32.0.dp, defaultHeight = 32.0.dp, viewportWidth = 32.0f,
                viewportHeight = 32.0f).apply {
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
					0.0f, strokeLineMiter = 4.0f) {
				// Two rounded lobes meet in a notch at (16, 9.1716). Each side then runs at 45
				// degrees, for example from (6.1005, 16.2426) down by 9.546 on both axes, to a tip
				// whose single curve bottoms out near y 25.94 instead of forming a sharp corner.
				moveTo(25.7375f, 7.6012f)
				curveTo(23.3844f, 5.4154f, 19.7041f, 5.4675f, 17.4142f, 7.7574f)
				lineTo(16.0f, 9.1716f)
				lineTo(14.5858f, 7.7574f)
				curveTo(12.2426f, 5.4142f, 8.4437f, 5.4142f, 6.1005f, 7.7574f)
				curveTo(3.7574f, 10.1005f, 3.7574f, 13.8995f, 6.1005f, 16.2426f)
				lineTo(15.6464f, 25.7886f)
				curveTo(15.8417f, 25.9838f, 16.1583f, 25.9838f, 16.3536f, 25.7886f)
				lineTo(25.8995f, 16.2426f)
				curveTo(28.2426f, 13.8995f, 28.2426f, 10.1005f, 25.8995f, 7.7574f)
				lineTo(25.7375f, 7.6012f)
				close()
			}
		}.build()
		return _heart32!!
	}

private var _heart32: ImageVector? = null
