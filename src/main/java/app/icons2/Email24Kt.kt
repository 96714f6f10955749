/*
 * Lazily builds a 24 by 24 envelope vector the first time Email24 is read and caches it in a
 * file-private nullable field. One path first fills a rounded rectangle. A second contour traces
 * the flap and the two lower diagonal strokes, and because it runs against the rectangle's
 * direction, those strokes are cut out as gaps.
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

public val ResourceHolder.ResourceHolderNested.Email24: ImageVector
	get() {
		// Any read after the first returns the cached instance without rebuilding.
		if (_email24 != null) {
			return _email24!!
		}
		_email24 = Builder(name = "Solid.Email24", defaultWidth = 24.0.dp,
				defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
					0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
					4.0f, pathFillType = NonZero) {
				// The rectangle spans (3, 7) to (21, 19). Its corners have radius 1: control
				// points sit 0.5523 from the corner ends, the usual cubic offset for a quarter
				// circle.
				moveTo(4.0f, 7.0f)
				lineTo(20.0f, 7.0f)
				curveTo(20.5523f, 7.0f, 21.0f, 7.4477f, 21.0f, 8.0f)
				lineTo(21.0f, 18.0f)
				curveTo(21.0f, 18.5523f, 20.5523f, 19.0f, 20.0f, 19.0f)
				lineTo(4.0f, 19.0f)
				curveTo(3.4477f, 19.0f, 3.0f, 18.5523f, 3.0f, 18.0f)
				lineTo(3.0f, 8.0f)
				curveTo(3.0f, 7.4477f, 3.4477f, 7.0f, 4.0f, 7.0f)
				close()
				// This contour goes counterclockwise on screen: top edge right to left, left side
				// downward. The rectangle is clockwise, so their windings sum to zero and NonZero
				// leaves the flap's V and the diagonals to the bottom corners unfilled.
				moveTo(14.5066f, 13.6386f)
				lineTo(18.693f, 16.8947f)
				curveTo(18.911f, 17.0642f, 19.2251f, 17.0249f, 19.3947f, 16.807f)
				curveTo(19.5642f, 16.589f, 19.5249f, 16.2749f, 19.307f, 16.1053f)
				lineTo(15.3199f, 13.0043f)
				lineTo(19.3075f, 9.8943f)
				curveTo(19.5253f, 9.7244f, 19.5641f, 9.4102f, 19.3943f, 9.1925f)
				curveTo(19.2244f, 8.9747f, 18.9102f, 8.9359f, 18.6925f, 9.1057f)
				lineTo(14.2676f, 12.5572f)
				// These short curves at about (14.2, 12.6) and (9.8, 12.6) join the V edges to the
				// diagonal strokes where they meet.
				curveTo(14.2159f, 12.5842f, 14.1683f, 12.6208f, 14.1275f, 12.6664f)
				lineTo(12.3366f, 14.0633f)
				curveTo(12.136f, 14.2318f, 11.864f, 14.2318f, 11.6779f, 14.0751f)
				lineTo(9.8734f, 12.6675f)
				curveTo(9.8321f, 12.621f, 9.7837f, 12.5839f, 9.7312f, 12.5565f)
				lineTo(5.3075f, 9.1057f)
				curveTo(5.0898f, 8.9359f, 4.7756f, 8.9747f, 4.6057f, 9.1925f)
				curveTo(4.4359f, 9.4102f, 4.4747f, 9.7244f, 4.6925f, 9.8943f)
				lineTo(8.6799f, 13.0044f)
				lineTo(4.693f, 16.1053f)
				curveTo(4.4751f, 16.2749f, 4.4358f, 16.589f, 4.6053f, 16.807f)
				curveTo(4.7749f, 17.0249f, 5.089f, 17.0642f, 5.307f, 16.8947f)
				lineTo(9.4931f, 13.6388f)
				lineTo(11.0483f, 14.8518f)
				curveTo(11.5921f, 15.3102f, 12.4079f, 15.3102f, 12.9662f, 14.84f)
				lineTo(14.5066f, 13.6386f)
				lineTo(14.5066f, 13.6386f)
				close()
			}
		}
		.build()
		// Here the field is non-null because it was set just before.
		return _email24!!
	}

private var _email24: ImageVector? = null
