/*
 * Builds a 24 by 24 dp vector icon on first read of this ResourceHolder extension property and
 * caches it in a private top-level variable. Later reads return the cached ImageVector without
 * rebuilding it. Its four subpaths are combined with the even-odd fill rule.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var _merge24: ImageVector? = null

public val ResourceHolder.Merge24: ImageVector
  get() {
    val icon = _merge24
    if (icon != null) return icon

    _merge24 = ImageVector.Builder("Merge24", 24.dp, 24.dp, 24.0f, 24.0f).apply {
      // Under even-odd, a point is filled only when an odd number of subpaths enclose it. For
      // example, (12, 12) lies inside the outline and the last square (count 2), so it is empty.
      // (8.5, 12) lies only inside the outline, so it is filled.
      path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd,
          strokeLineMiter = 4.0f) {
        // Outline of two overlapping rounded squares, (2, 2) to (16, 16) and (8, 8) to (22, 22),
        // merged into one path.
        moveTo(8.0f, 16.0f)
        lineTo(3.0f, 16.0f)
        arcToRelative(1.0f, 1.0f, 0.0f, false, true, -1.0f, -1.0f)
        lineTo(2.0f, 3.0f)
        arcToRelative(1.0f, 1.0f, 0.0f, false, true, 1.0f, -1.0f)
        horizontalLineToRelative(12.0f)
        arcToRelative(1.0f, 1.0f, 0.0f, false, true, 1.0f, 1.0f)
        verticalLineToRelative(5.0f)
        horizontalLineToRelative(5.0f)
        arcToRelative(1.0f, 1.0f, 0.0f, false, true, 1.0f, 1.0f)
        verticalLineToRelative(12.0f)
        arcToRelative(1.0f, 1.0f, 0.0f, false, true, -1.0f, 1.0f)
        lineTo(9.0f, 22.0f)
        arcToRelative(1.0f, 1.0f, 0.0f, false, true, -1.0f, -1.0f)
        verticalLineToRelative(-5.0f)
        close()
        moveTo(3.0f, 3.0f)
        horizontalLineToRelative(12.0f)
        verticalLineToRelative(5.0f)
        lineTo(9.0f, 8.0f)
        arcToRelative(1.0f, 1.0f, 0.0f, false, false, -1.0f, 1.0f)
        verticalLineToRelative(6.0f)
        lineTo(3.0f, 15.0f)
        lineTo(3.0f, 3.0f)
        close()
        moveTo(16.0f, 9.0f)
        horizontalLineToRelative(5.0f)
        verticalLineToRelative(12.0f)
        lineTo(9.0f, 21.0f)
        verticalLineToRelative(-5.0f)
        horizontalLineToRelative(6.0f)
        arcToRelative(1.0f, 1.0f, 0.0f, false, false, 1.0f, -1.0f)
        lineTo(16.0f, 9.0f)
        close()
        // This subpath clears the overlap at (9, 9) to (15, 15), which the two L-shaped subpaths
        // leave uncovered.
        moveTo(15.0f, 9.0f)
        verticalLineToRelative(6.0f)
        lineTo(9.0f, 15.0f)
        lineTo(9.0f, 9.0f)
        horizontalLineToRelative(6.0f)
        close()
      }
    }
    .build()
    return _merge24!!
  }
