/*
 * Builds a 24 by 24 speech-bubble vector on the first read of ChatBubble24 and keeps it in a
 * file-private nullable field. Every later read returns that same instance. A single filled path
 * holds a round body with a tail to the lower left and three dots cut out of it.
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

public val ResourceHolder.ResourceHolderNested.ChatBubble24: ImageVector
	get() {
		// Once the field is set, the builder below never runs again for this property.
		if (_chatBubble24 != null) {
			return _chatBubble24!!
		}
		// Viewport and default size are both 24, so at default size one path unit is one dp; drawn
		// at 48.dp, each unit covers 2dp.
		_chatBubble24 = Builder(name = "Solid.ChatBubble24", defaultWidth =
				24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
				24.0f).apply {
			path(fill = SolidColor(Color(0xFF1A1A1A)), stroke = null, strokeLineWidth =
					0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
					4.0f, pathFillType = NonZero) {
				// The body is a near-circle of radius 9.5 centred at (12.5, 11.5), traced
				// clockwise on screen. The tail leaves it at (12.5, 21), passes (8, 19.869) and
				// ends at the tip near (3, 21), then returns up through (4.823, 17.097).
				moveTo(3.5f, 21.0f)
				lineTo(3.39f, 21.0f)
				curveTo(3.257f, 21.0f, 3.061f, 21.001f, 3.0f, 21.0f)
				curveTo(3.81f, 19.861f, 4.509f, 18.533f, 4.823f, 17.097f)
				curveTo(3.677f, 15.527f, 3.0f, 13.593f, 3.0f, 11.5f)
				curveTo(3.0f, 6.253f, 7.253f, 2.0f, 12.5f, 2.0f)
				curveTo(17.747f, 2.0f, 22.0f, 6.253f, 22.0f, 11.5f)
				curveTo(22.0f, 16.747f, 17.747f, 21.0f, 12.5f, 21.0f)
				curveTo(10.872f, 21.0f, 9.339f, 20.59f, 8.0f, 19.869f)
				curveTo(6.661f, 20.59f, 5.128f, 21.0f, 3.5f, 21.0f)
				close()
				// Three circles of radius 1 sit at x = 9.5, 12.5 and 15.5 on y = 11.5. Each turns
				// the opposite way to the body, so under NonZero their winding cancels and they
				// show as holes.
				moveTo(8.5f, 11.5f)
				curveTo(8.5f, 12.052f, 8.948f, 12.5f, 9.5f, 12.5f)
				curveTo(10.052f, 12.5f, 10.5f, 12.052f, 10.5f, 11.5f)
				curveTo(10.5f, 10.948f, 10.052f, 10.5f, 9.5f, 10.5f)
				curveTo(8.948f, 10.5f, 8.5f, 10.948f, 8.5f, 11.5f)
				close()
				moveTo(12.5f, 10.5f)
				curveTo(11.948f, 10.5f, 11.5f, 10.948f, 11.5f, 11.5f)
				curveTo(11.5f, 12.052f, 11.948f, 12.5f, 12.5f, 12.5f)
				curveTo(13.052f, 12.5f, 13.5f, 12.052f, 13.5f, 11.5f)
				curveTo(13.5f, 10.948f, 13.052f, 10.5f, 12.5f, 10.5f)
				close()
				moveTo(14.5f, 11.5f)
				curveTo(14.5f, 12.052f, 14.948f, 12.5f, 15.5f, 12.5f)
				curveTo(16.052f, 12.5f, 16.5f, 12.052f, 16.5f, 11.5f)
				curveTo(16.5f, 10.948f, 16.052f, 10.5f, 15.5f, 10.5f)
				curveTo(14.948f, 10.5f, 14.5f, 10.948f, 14.5f, 11.5f)
				close()
			}
		}
		.build()
		// The field was assigned just above, so the non-null assertion holds here.
		return _chatBubble24!!
	}

private var _chatBubble24: ImageVector? = null
