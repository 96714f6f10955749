/*
 * Builds a 24 by 24 table vector the first time Table24 is read and caches it in a file-private
 * nullable field for all later reads. A single NonZero path layers three kinds of contour. The
 * first is a clockwise rounded outer frame. Next come three counterclockwise column rectangles
 * that cancel the frame's winding and become holes. Last are nine clockwise bars that bring the
 * winding back to one, so they show filled inside those holes.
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

public val ResourceHolder.ResourceHolderNested.Table24: ImageVector
	get() {
		// On reads after the first, this returns the instance built below without running the
		// builder.
		if (_table24 != null) {
			return _table24!!
		}
		// With viewport and default size both 24, each path unit is one dp at default size.
		_table24 = Builder(name = "Solid.Table24", defaultWidth =
				24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
				24.0f).apply {
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
					0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
					4.0f, pathFillType = NonZero) {
				// The frame spans (3, 4) to (22, 20) with corners of radius 1. It starts at (21,
				// 4) and goes down the right side first, which makes it clockwise on screen.
				moveTo(21.0f, 4.0f)
				curveTo(21.5523f, 4.0f, 22.0f, 4.4477f, 22.0f, 5.0f)
				lineTo(22.0f, 19.0f)
				curveTo(22.0f, 19.5523f, 21.5523f, 20.0f, 21.0f, 20.0f)
				lineTo(4.0f, 20.0f)
				curveTo(3.4477f, 20.0f, 3.0f, 19.5523f, 3.0f, 19.0f)
				lineTo(3.0f, 5.0f)
				curveTo(3.0f, 4.4477f, 3.4477f, 4.0f, 4.0f, 4.0f)
				lineTo(21.0f, 4.0f)
				close()
				// Columns are x = 4 to 9, 10 to 15 and 16 to 21, all from y = 8 to 19. They leave
				// a header band from y = 4 to 8, dividers one unit wide at x = 9 to 10 and 15 to
				// 16, and one-unit borders at the left, right and bottom. Each starts at its
				// top-right corner and heads left, so it runs counterclockwise.
				moveTo(9.0f, 8.0f)
				lineTo(4.0f, 8.0f)
				lineTo(4.0f, 19.0f)
				lineTo(9.0f, 19.0f)
				lineTo(9.0f, 8.0f)
				close()
				moveTo(15.0f, 8.0f)
				lineTo(10.0f, 8.0f)
				lineTo(10.0f, 19.0f)
				lineTo(15.0f, 19.0f)
				lineTo(15.0f, 8.0f)
				close()
				moveTo(21.0f, 8.0f)
				lineTo(16.0f, 8.0f)
				lineTo(16.0f, 19.0f)
				lineTo(21.0f, 19.0f)
				lineTo(21.0f, 8.0f)
				close()
				// The bars run in rows y = 16 to 17, then 13 to 14, then 10 to 11. Their spans are
				// x = 5 to 8, 11 to 14 and 17 to 20, centred in the columns. Their end caps have
				// radius 0.5, so the 0.2761 control offset is half of 0.5523.
				moveTo(7.5f, 16.0f)
				curveTo(7.7761f, 16.0f, 8.0f, 16.2239f, 8.0f, 16.5f)
				curveTo(8.0f, 16.7761f, 7.7761f, 17.0f, 7.5f, 17.0f)
				lineTo(5.5f, 17.0f)
				curveTo(5.2239f, 17.0f, 5.0f, 16.7761f, 5.0f, 16.5f)
				curveTo(5.0f, 16.2239f, 5.2239f, 16.0f, 5.5f, 16.0f)
				lineTo(7.5f, 16.0f)
				close()
				moveTo(13.5f, 16.0f)
				curveTo(13.7761f, 16.0f, 14.0f, 16.2239f, 14.0f, 16.5f)
				curveTo(14.0f, 16.7761f, 13.7761f, 17.0f, 13.5f, 17.0f)
				lineTo(11.5f, 17.0f)
				curveTo(11.2239f, 17.0f, 11.0f, 16.7761f, 11.0f, 16.5f)
				curveTo(11.0f, 16.2239f, 11.2239f, 16.0f, 11.5f, 16.0f)
				lineTo(13.5f, 16.0f)
				close()
				moveTo(19.5f, 16.0f)
				curveTo(19.7761f, 16.0f, 20.0f, 16.2239f, 20.0f, 16.5f)
				curveTo(20.0f, 16.7761f, 19.7761f, 17.0f, 19.5f, 17.0f)
				lineTo(17.5f, 17.0f)
				curveTo(17.2239f, 17.0f, 17.0f, 16.7761f, 17.0f, 16.5f)
				curveTo(17.0f, 16.2239f, 17.2239f, 16.0f, 17.5f, 16.0f)
				lineTo(19.5f, 16.0f)
				close()
				// This row has the same three bars shifted up by 3 units, from y = 16 to y = 13.
				// The last row shifts up by 3 more.
				moveTo(7.5f, 13.0f)
				curveTo(7.7761f, 13.0f, 8.0f, 13.2239f, 8.0f, 13.5f)
				curveTo(8.0f, 13.7761f, 7.7761f, 14.0f, 7.5f, 14.0f)
				lineTo(5.5f, 14.0f)
				curveTo(5.2239f, 14.0f, 5.0f, 13.7761f, 5.0f, 13.5f)
				curveTo(5.0f, 13.2239f, 5.2239f, 13.0f, 5.5f, 13.0f)
				lineTo(7.5f, 13.0f)
				close()
				moveTo(13.5f, 13.0f)
				curveTo(13.7761f, 13.0f, 14.0f, 13.2239f, 14.0f, 13.5f)
				curveTo(14.0f, 13.7761f, 13.7761f, 14.0f, 13.5f, 14.0f)
				lineTo(11.5f, 14.0f)
				curveTo(11.2239f, 14.0f, 11.0f, 13.7761f, 11.0f, 13.5f)
				curveTo(11.0f, 13.2239f, 11.2239f, 13.0f, 11.5f, 13.0f)
				lineTo(13.5f, 13.0f)
				close()
				moveTo(19.5f, 13.0f)
				curveTo(19.7761f, 13.0f, 20.0f, 13.2239f, 20.0f, 13.5f)
				curveTo(20.0f, 13.7761f, 19.7761f, 14.0f, 19.5f, 14.0f)
				lineTo(17.5f, 14.0f)
				curveTo(17.2239f, 14.0f, 17.0f, 13.7761f, 17.0f, 13.5f)
				curveTo(17.0f, 13.2239f, 17.2239f, 13.0f, 17.5f, 13.0f)
				lineTo(19.5f, 13.0f)
				close()
				moveTo(7.5f, 10.0f)
				curveTo(7.7761f, 10.0f, 8.0f, 10.2239f, 8.0f, 10.5f)
				curveTo(8.0f, 10.7761f, 7.7761f, 11.0f, 7.5f, 11.0f)
				lineTo(5.5f, 11.0f)
				curveTo(5.2239f, 11.0f, 5.0f, 10.7761f, 5.0f, 10.5f)
				curveTo(5.0f, 10.2239f, 5.2239f, 10.0f, 5.5f, 10.0f)
				lineTo(7.5f, 10.0f)
				close()
				moveTo(13.5f, 10.0f)
				curveTo(13.7761f, 10.0f, 14.0f, 10.2239f, 14.0f, 10.5f)
				curveTo(14.0f, 10.7761f, 13.7761f, 11.0f, 13.5f, 11.0f)
				lineTo(11.5f, 11.0f)
				curveTo(11.2239f, 11.0f, 11.0f, 10.7761f, 11.0f, 10.5f)
				curveTo(11.0f, 10.2239f, 11.2239f, 10.0f, 11.5f, 10.0f)
				lineTo(13.5f, 10.0f)
				close()
				moveTo(19.5f, 10.0f)
				curveTo(19.7761f, 10.0f, 20.0f, 10.2239f, 20.0f, 10.5f)
				curveTo(20.0f, 10.7761f, 19.7761f, 11.0f, 19.5f, 11.0f)
				lineTo(17.5f, 11.0f)
				curveTo(17.2239f, 11.0f, 17.0f, 10.7761f, 17.0f, 10.5f)
				curveTo(17.0f, 10.2239f, 17.2239f, 10.0f, 17.5f, 10.0f)
				lineTo(19.5f, 10.0f)
				close()
			}
		}
		.build()
		// The field was just assigned above, so the assertion cannot fail here.
		return _table24!!
	}

private var _table24: ImageVector? = null
