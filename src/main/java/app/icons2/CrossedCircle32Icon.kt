/*
 * Builds a 32-by-32 solid black icon on the first read of CrossedCircle32 and caches it in a
 * file-private variable. The path holds a disc of radius 13 about (16, 16) and two half-discs of
 * radius about 11, split by a diagonal gap. The EvenOdd rule leaves the half-discs empty, so what
 * shows is a ring 2 units wide crossed by a band from lower left to upper right.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * File-private, so this cache is separate from those of the other icon properties.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.ResourceHolderNested.CrossedCircle32: ImageVector
    get() {
        // First read builds; any later read returns the stored vector.
        if(cachedIcon != null) {
            return cachedIcon!!
        }

        val dimension = 32f

        cachedIcon = ImageVector.Builder(
            name = "Solid.CrossedCircle32",
            defaultWidth = dimension.dp,
            defaultHeight = dimension.dp,
            viewportWidth = dimension,
            viewportHeight = dimension
        ).apply {
            // EvenOdd counts crossings rather than direction, so the inner pieces become holes
            // whichever way they are wound.
            path(
                fill = SolidColor(Color(color = 0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Corner points lie 9.192 from the center on each axis, which is 13 along the
                // diagonal and gives the outer radius.
                moveTo(6.808f, 25.192f)
                curveTo(11.884f, 30.269f, 20.116f, 30.269f, 25.192f, 25.192f)
                curveTo(30.269f, 20.116f, 30.269f, 11.884f, 25.192f, 6.808f)
                curveTo(20.116f, 1.731f, 11.884f, 1.731f, 6.808f, 6.808f)
                curveTo(1.731f, 11.884f, 1.731f, 20.116f, 6.808f, 25.192f)
                close()

                moveTo(6.879f, 22.009f)
                curveTo(7.093f, 22.332f, 7.326f, 22.647f, 7.578f, 22.952f)
                // Straight edge along x + y = 30.53. The matching edge at 150 lies on x + y =
                // 33.47, so the band between them, centered on x + y = 32, is about 2.1 units
                // wide.
                lineTo(22.952f, 7.578f)
                curveTo(21.224f, 6.148f, 19.159f, 5.332f, 17.047f, 5.13f)
                curveTo(16.091f, 5.039f, 15.126f, 5.073f, 14.178f, 5.232f)
                curveTo(13.399f, 5.363f, 12.632f, 5.579f, 11.891f, 5.88f)
                curveTo(10.576f, 6.413f, 9.345f, 7.212f, 8.278f, 8.278f)
                curveTo(7.501f, 9.055f, 6.866f, 9.92f, 6.372f, 10.841f)
                curveTo(4.494f, 14.343f, 4.663f, 18.653f, 6.879f, 22.009f)
                close()

                moveTo(24.422f, 9.048f)
                curveTo(24.674f, 9.353f, 24.907f, 9.668f, 25.121f, 9.991f)
                curveTo(27.92f, 14.23f, 27.453f, 19.99f, 23.722f, 23.722f)
                curveTo(19.705f, 27.738f, 13.338f, 27.972f, 9.048f, 24.422f)
                lineTo(24.422f, 9.048f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
