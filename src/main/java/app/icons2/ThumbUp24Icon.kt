/*
 * Builds a 24 by 24 dp filled black vector of one closed outline. It caches the vector in a
 * private slot on the first read of the property and returns that same instance on every later
 * read.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

private var _thumbUp24: ImageVector? = null

public val ResourceHolderNested.ThumbUp24: ImageVector
    get() {
        return _thumbUp24 ?: ImageVector.Builder(
            name = "Solid.ThumbUp24",
            defaultWidth = Dp(24f),
            defaultHeight = Dp(24f),
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(19.949f, 8.963f)
                    // The right side is a column of four rounded bumps, at x 22, 21.487, 20.462
                    // and 19.436. Each bump steps further left as the outline moves down.
                    curveTo(21.08f, 8.963f, 22f, 9.856f, 22f, 10.953f)
                    curveTo(22f, 11.679f, 21.593f, 12.309f, 20.993f, 12.657f)
                    curveTo(21.296f, 13.004f, 21.487f, 13.448f, 21.487f, 13.937f)
                    curveTo(21.487f, 14.805f, 20.909f, 15.536f, 20.109f, 15.809f)
                    curveTo(20.331f, 16.126f, 20.462f, 16.51f, 20.462f, 16.922f)
                    curveTo(20.462f, 17.789f, 19.883f, 18.52f, 19.083f, 18.793f)
                    curveTo(19.306f, 19.11f, 19.436f, 19.494f, 19.436f, 19.906f)
                    curveTo(19.436f, 21.004f, 18.516f, 21.896f, 17.385f, 21.896f)
                    // The first control point equals the current point, so this curve leaves its
                    // start along the direction of the second control point.
                    curveTo(17.385f, 21.896f, 13.516f, 22.13f, 12.256f, 21.896f)
                    curveTo(10.901f, 21.643f, 8.484f, 20.16f, 7.128f, 19.906f)
                    curveTo(6.121f, 19.719f, 3.026f, 19.906f, 3.026f, 19.906f)
                    // A straight run goes left to (2, 19.906), then up to y 10.953 in three
                    // collinear vertical steps, then right to x 4.564 in two collinear horizontal
                    // steps.
                    horizontalLineTo(2f)
                    verticalLineTo(18.911f)
                    verticalLineTo(11.948f)
                    verticalLineTo(10.953f)
                    horizontalLineTo(3.026f)
                    horizontalLineTo(4.564f)
                    // The outline rises from the left block to the rounded top at (12.256, 2),
                    // then comes back down to (14.136, 8.963). From there the last horizontal line
                    // returns to the start.
                    curveTo(6.331f, 10.953f, 10.205f, 9.199f, 10.205f, 3.99f)
                    curveTo(10.205f, 2.892f, 11.125f, 2f, 12.256f, 2f)
                    curveTo(13.014f, 2f, 13.719f, 2.425f, 14.095f, 3.108f)
                    curveTo(15.15f, 5.025f, 14.769f, 7.511f, 14.136f, 8.963f)
                    horizontalLineTo(19.949f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build().also { _thumbUp24 = it }
    }
