/*
 * Builds the 32 by 32 crossed-out circle on the first call, keeps it in the file-private
 * cachedIcon1 and returns that instance afterwards; the receiver is never read. One path holds
 * three subpaths filled even-odd: an outer disk and two pieces inside it, which become holes and
 * leave a ring crossed by a diagonal bar.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

// [Icon name=Solid.CrossCircle32]
fun ResourceHolderNested.crossCircle32(): ImageVector {
    return cachedIcon1 ?: ImageVector.Builder(
        name = "Solid.CrossCircle32",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Four relative curves, each spanning 18.384 on both axes, trace a circle of radius 13
            // about (16, 16), since 18.384 × √2 ≈ 26.
            moveTo(6.808f, 25.192f)
            curveToRelative(5.076f, 5.077f, 13.308f, 5.077f, 18.384f, 0f)
            curveToRelative(5.077f, -5.076f, 5.077f, -13.308f, 0f, -18.384f)
            curveToRelative(-5.076f, -5.077f, -13.308f, -5.077f, -18.384f, 0f)
            curveToRelative(-5.077f, 5.076f, -5.077f, 13.308f, 0f, 18.384f)
            close()
            moveTo(6.879f, 22.009f)
            curveToRelative(0.214f, 0.323f, 0.447f, 0.638f, 0.699f, 0.943f)
            // This hole edge lies on x + y = 30.53 and the other hole's edge on x + y = 33.47,
            // leaving a bar about 2.94 / √2 ≈ 2.08 units wide between them.
            lineTo(22.952f, 7.578f)
            arcToRelative(10.87f, 10.87f, 0f, false, false, -5.905f, -2.448f)
            arcToRelative(10.983f, 10.983f, 0f, false, false, -5.156f, 0.75f)
            arcToRelative(10.885f, 10.885f, 0f, false, false, -3.613f, 2.398f)
            arcToRelative(10.92f, 10.92f, 0f, false, false, -1.906f, 2.563f)
            arcToRelative(10.937f, 10.937f, 0f, false, false, 0.507f, 11.168f)
            close()
            moveTo(24.422f, 9.049f)
            curveToRelative(0.252f, 0.304f, 0.485f, 0.619f, 0.699f, 0.943f)
            curveToRelative(2.799f, 4.238f, 2.332f, 9.998f, -1.4f, 13.73f)
            curveToRelative(-4.016f, 4.016f, -10.383f, 4.25f, -14.673f, 0.7f)
            lineTo(24.422f, 9.048f)
            close()
        }
    }.build().also { cachedIcon1 = it }
}

private var cachedIcon1: ImageVector? = null
