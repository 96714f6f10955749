/*
 * Defines a 24 by 24 building icon as a Compose ImageVector and caches it after the first build.
 * The getter checks a private file-level field. Only when that field is null does it build the
 * vector through ImageVector.Builder and store it, and every later read returns that same
 * instance. One black-filled path holds five subpaths: a roof outline, a ground bar, a row of
 * columns on a base, a beam under the roof and a triangle that hollows the roof.
 */
package app.icons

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
 * The property is an extension on ResourceHolder, but the cache is a single file-level field, so
 * every receiver gets the same vector.
 */
public val ResourceHolder.Building24: ImageVector
  get() {
    if (_Building24 != null) {
      return _Building24!!
    }
    // The viewport matches the default size, so one path unit is one dp when the icon is drawn at
    // 24 dp.
    _Building24 =
      ImageVector.Builder(
        name = "Building24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
      )
        .apply {
          // Stroke is null, so only the fill draws and the stroke settings have no visible effect.
          path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Companion.Butt,
            strokeLineJoin = StrokeJoin.Companion.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.Companion.NonZero,
          ) {
            // The roof outline runs from near the apex down the left slope to a rounded corner at
            // (2, 8.25), along the base at y 9 to x 21.25 and back up the right slope.
            moveTo(11.499f, 2.2123f)
            lineTo(2.4658f, 7.442f)
            curveTo(2.1775f, 7.6089f, 2.0f, 7.9169f, 2.0f, 8.25f)
            curveTo(2.0f, 8.6642f, 2.3358f, 9.0f, 2.75f, 9.0f)
            lineTo(21.25f, 9.0f)
            curveTo(21.6642f, 9.0f, 22.0f, 8.6642f, 22.0f, 8.25f)
            curveTo(22.0f, 7.9169f, 21.8225f, 7.6089f, 21.5342f, 7.442f)
            lineTo(12.501f, 2.2123f)
            curveTo(12.1911f, 2.0329f, 11.8089f, 2.0329f, 11.499f, 2.2123f)
            close()
            moveTo(21.5f, 20.0f)
            curveTo(21.7761f, 20.0f, 22.0f, 20.2239f, 22.0f, 20.5f)
            curveTo(22.0f, 20.7761f, 21.7761f, 21.0f, 21.5f, 21.0f)
            lineTo(2.5f, 21.0f)
            curveTo(2.2239f, 21.0f, 2.0f, 20.7761f, 2.0f, 20.5f)
            curveTo(2.0f, 20.2239f, 2.2239f, 20.0f, 2.5f, 20.0f)
            lineTo(21.5f, 20.0f)
            close()
            // A single outline traces six columns, each one unit wide, starting at x 4, 7, 10, 13,
            // 16 and 19. Each column has a rounded top at y 12, and their feet join a base from x
            // 3 to 21 between y 18 and 19.
            moveTo(19.5f, 12.0f)
            curveTo(19.7761f, 12.0f, 20.0f, 12.2239f, 20.0f, 12.5f)
            lineTo(20.0f, 17.9998f)
            lineTo(20.5f, 18.0f)
            curveTo(20.7761f, 18.0f, 21.0f, 18.2239f, 21.0f, 18.5f)
            curveTo(21.0f, 18.7761f, 20.7761f, 19.0f, 20.5f, 19.0f)
            lineTo(3.5f, 19.0f)
            curveTo(3.2239f, 19.0f, 3.0f, 18.7761f, 3.0f, 18.5f)
            curveTo(3.0f, 18.2239f, 3.2239f, 18.0f, 3.5f, 18.0f)
            lineTo(3.999f, 17.9998f)
            lineTo(4.0f, 12.5f)
            curveTo(4.0f, 12.2239f, 4.2239f, 12.0f, 4.5f, 12.0f)
            curveTo(4.7761f, 12.0f, 5.0f, 12.2239f, 5.0f, 12.5f)
            lineTo(4.999f, 17.9998f)
            lineTo(7.0f, 17.9998f)
            lineTo(7.0f, 12.5f)
            curveTo(7.0f, 12.2239f, 7.2239f, 12.0f, 7.5f, 12.0f)
            curveTo(7.7761f, 12.0f, 8.0f, 12.2239f, 8.0f, 12.5f)
            lineTo(8.0f, 17.9998f)
            lineTo(9.999f, 17.9998f)
            lineTo(10.0f, 12.5f)
            curveTo(10.0f, 12.2239f, 10.2239f, 12.0f, 10.5f, 12.0f)
            curveTo(10.7761f, 12.0f, 11.0f, 12.2239f, 11.0f, 12.5f)
            lineTo(10.999f, 17.9998f)
            lineTo(12.999f, 17.9998f)
            lineTo(13.0f, 12.5f)
            curveTo(13.0f, 12.2239f, 13.2239f, 12.0f, 13.5f, 12.0f)
            curveTo(13.7761f, 12.0f, 14.0f, 12.2239f, 14.0f, 12.5f)
            lineTo(13.999f, 17.9998f)
            lineTo(15.999f, 17.9998f)
            lineTo(16.0f, 12.5f)
            curveTo(16.0f, 12.2239f, 16.2239f, 12.0f, 16.5f, 12.0f)
            curveTo(16.7761f, 12.0f, 17.0f, 12.2239f, 17.0f, 12.5f)
            lineTo(16.999f, 17.9998f)
            lineTo(19.0f, 17.9998f)
            lineTo(19.0f, 12.5f)
            curveTo(19.0f, 12.2239f, 19.2239f, 12.0f, 19.5f, 12.0f)
            close()
            // The beam spans x 3 to 21 between y 10 and 11, leaving a one-unit gap to the roof
            // base above and to the column tops below.
            moveTo(20.5f, 10.0f)
            curveTo(20.7761f, 10.0f, 21.0f, 10.2239f, 21.0f, 10.5f)
            curveTo(21.0f, 10.7761f, 20.7761f, 11.0f, 20.5f, 11.0f)
            lineTo(3.5f, 11.0f)
            curveTo(3.2239f, 11.0f, 3.0f, 10.7761f, 3.0f, 10.5f)
            curveTo(3.0f, 10.2239f, 3.2239f, 10.0f, 3.5f, 10.0f)
            lineTo(20.5f, 10.0f)
            close()
            // This triangle winds opposite to the roof outline, so under the NonZero rule their
            // windings cancel and it is cut out, leaving the roof as a band.
            moveTo(12.0f, 3.0777f)
            lineTo(20.503f, 8.0f)
            lineTo(3.496f, 8.0f)
            lineTo(12.0f, 3.0777f)
            close()
          }
        }
        .build()
    return _Building24!!
  }

private var _Building24: ImageVector? = null
