/*
 * Supplies a 32 by 32 circle-with-slash vector as a cached ResourceHolder extension property,
 * built on first read and reused after. The single path uses even-odd fill across three contours:
 * an outer disc and two circular segments inside it. Each segment lies within the disc, so it is
 * covered twice and left unfilled. What remains is a ring and a diagonal bar between the two
 * segments.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused
private var cachedCrossCircle32: ImageVector? = null

val ResourceHolder.CrossCircle32: ImageVector
    get() {
        if (cachedCrossCircle32 != null) return cachedCrossCircle32!!
        cachedCrossCircle32 = ImageVector.Builder(name = "CrossCircle32",
                defaultWidth = 32.0.dp,
                defaultHeight = 32.0.dp,
                viewportWidth = 32.0f,
                viewportHeight = 32.0f).apply { 
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd){
                // Relative commands offset from the current point. The short 0.008, 0.33 and 0.738
                // steps here and below join the two arcs into one closed outline.
                moveTo(7.892f, 24.846f)
                curveToRelative(4.708f, 4.322f, 12.03f, 4.201f, 16.593f, -0.361f)
                curveToRelative(4.563f, -4.563f, 4.683f, -11.886f, 0.361f, -16.594f)
                lineToRelative(0.008f, -0.008f)
                lineToRelative(-0.33f, -0.33f)
                arcToRelative(10.184f, 10.184f, 0.0f, false, false, -0.078f, -0.078f)
                lineToRelative(-0.33f, -0.33f)
                lineToRelative(-0.008f, 0.008f)
                curveToRelative(-4.708f, -4.322f, -12.03f, -4.201f, -16.593f, 0.361f)
                curveToRelative(-4.563f, 4.563f, -4.683f, 11.886f, -0.361f, 16.594f)
                lineToRelative(-0.008f, 0.008f)
                lineToRelative(0.738f, 0.738f)
                lineToRelative(0.008f, -0.008f)
                close()
                moveTo(8.63f, 24.107f)
                curveToRelative(4.3f, 3.915f, 10.962f, 3.795f, 15.117f, -0.36f)
                curveToRelative(4.155f, -4.155f, 4.276f, -10.817f, 0.36f, -15.117f)
                lineTo(8.63f, 24.107f)
                close()
                // This segment's straight edge starts 0.738 left of and 0.738 above the other
                // segment's edge. The filled bar between the two holes therefore runs from lower
                // left to upper right with that width offset.
                moveTo(7.892f, 23.369f)
                lineTo(23.37f, 7.892f)
                curveToRelative(-4.3f, -3.915f, -10.962f, -3.795f, -15.117f, 0.36f)
                curveToRelative(-4.156f, 4.155f, -4.276f, 10.817f, -0.36f, 15.117f)
                close()
            }
        }.build()
        return cachedCrossCircle32!!
    }
