/*
 * Lazily builds and caches a 24×24 filled vector as the Eco24 extension property on
 * ResourceHolder. On the first read, the getter configures a Builder, adds two black paths with no
 * stroke, builds the ImageVector and stores it in the file-private icon variable. Later reads
 * return that stored instance. Both paths use absolute coordinates only. Each outline runs out
 * along one edge of a thin band and back along the other, so the fill covers the band rather than
 * everything the shape encloses.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Cache scoped to this file, since a private top-level declaration is visible only in its own
 * file. The getter never reads its receiver, so every ResourceHolder gets this one instance. It
 * starts null and is assigned on the first read of Eco24.
 */
private var icon: ImageVector? = null
val ResourceHolder.Eco24: ImageVector
  get() {
    // Once a value has been stored, every later read returns the same ImageVector without
    // rebuilding either path.
    if (icon != null) return icon!!
      // The viewport is 24 units and the default size is 24dp, so one path unit is one dp at the
      // default size. A requested size of 48dp would scale every coordinate by 2.
      icon =
          Builder(name = "Eco24", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth =
                  24.0f, viewportHeight = 24.0f).apply {
            // The stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect. NonZero fills any point that the outline winds around a nonzero number of
            // times.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
              // The outline starts at (6.777, 2.084). Each curveTo takes two absolute control
              // points and then an absolute end point.
              moveTo(6.777f, 2.084f)
              curveTo(6.591f, 1.96f, 6.345f, 1.975f, 6.175f, 2.12f)
              curveTo(6.083f, 2.199f, 5.979f, 2.285f, 5.865f, 2.379f)
              curveTo(4.573f, 3.449f, 2.0f, 5.579f, 2.0f, 9.5f)
              curveTo(2.0f, 11.09f, 2.853f, 12.336f, 3.757f, 13.22f)
              curveTo(4.587f, 14.032f, 5.507f, 14.585f, 5.98f, 14.862f)
              curveTo(6.069f, 15.895f, 6.083f, 16.81f, 6.004f, 17.438f)
              // These two curves turn around the lower tip, from (6.004, 17.438) through (6.438,
              // 17.996) to (6.996, 17.562). The path then climbs back along the inner edge.
              curveTo(5.97f, 17.712f, 6.164f, 17.962f, 6.438f, 17.996f)
              curveTo(6.712f, 18.031f, 6.962f, 17.836f, 6.996f, 17.562f)
              curveTo(7.173f, 16.148f, 6.936f, 13.63f, 6.49f, 11.402f)
              curveTo(6.015f, 9.024f, 6.491f, 7.637f, 6.947f, 6.724f)
              curveTo(7.071f, 6.477f, 6.971f, 6.176f, 6.724f, 6.053f)
              curveTo(6.477f, 5.929f, 6.177f, 6.029f, 6.053f, 6.276f)
              curveTo(5.509f, 7.363f, 4.985f, 8.976f, 5.51f, 11.598f)
              curveTo(5.642f, 12.261f, 5.754f, 12.941f, 5.841f, 13.602f)
              curveTo(5.419f, 13.325f, 4.92f, 12.959f, 4.456f, 12.505f)
              curveTo(3.647f, 11.714f, 3.0f, 10.71f, 3.0f, 9.5f)
              curveTo(3.0f, 6.069f, 5.213f, 4.225f, 6.507f, 3.147f)
              // A straight step of about 0.03 units, from (6.507, 3.147) to (6.529, 3.129), joins
              // the inner edge to the curves on the right.
              lineTo(6.529f, 3.129f)
              curveTo(7.209f, 3.623f, 8.043f, 4.392f, 8.536f, 5.623f)
              curveTo(9.102f, 7.039f, 9.251f, 9.155f, 8.033f, 12.321f)
              curveTo(7.934f, 12.578f, 8.063f, 12.868f, 8.321f, 12.967f)
              curveTo(8.578f, 13.066f, 8.868f, 12.937f, 8.967f, 12.679f)
              curveTo(10.249f, 9.345f, 10.148f, 6.961f, 9.464f, 5.252f)
              // The last curve ends exactly at the start point (6.777, 2.084), so close() adds no
              // visible segment.
              curveTo(8.784f, 3.551f, 7.56f, 2.606f, 6.777f, 2.084f)
              close()
            }
            // This second path is separate but has the same fill settings. It is drawn after the
            // first, and since both are opaque black, any overlap looks the same.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
              // Starts at (8.155, 21.385). The outline heads up and right to about x = 22 near y =
              // 13.5, then returns along the inner curves.
              moveTo(8.155f, 21.385f)
              curveTo(8.076f, 21.515f, 8.0f, 21.641f, 7.926f, 21.762f)
              curveTo(7.781f, 21.997f, 7.473f, 22.07f, 7.238f, 21.926f)
              curveTo(7.003f, 21.781f, 6.93f, 21.473f, 7.074f, 21.238f)
              curveTo(7.145f, 21.123f, 7.218f, 21.001f, 7.296f, 20.872f)
              curveTo(7.712f, 20.181f, 8.241f, 19.305f, 8.986f, 18.442f)
              curveTo(8.766f, 16.774f, 9.48f, 14.542f, 11.463f, 13.154f)
              curveTo(13.521f, 11.714f, 16.834f, 11.249f, 21.673f, 13.031f)
              curveTo(21.858f, 13.099f, 21.986f, 13.27f, 21.999f, 13.467f)
              lineTo(21.5f, 13.5f)
              curveTo(21.999f, 13.467f, 21.999f, 13.467f, 21.999f, 13.467f)
              // These straight steps move a few thousandths of a unit at a time, from (21.999,
              // 13.467) to (22.001, 13.5).
              lineTo(21.999f, 13.469f)
              lineTo(21.999f, 13.471f)
              lineTo(22.0f, 13.478f)
              lineTo(22.001f, 13.5f)
              curveTo(22.001f, 13.518f, 22.002f, 13.543f, 22.003f, 13.574f)
              curveTo(22.004f, 13.637f, 22.004f, 13.726f, 22.001f, 13.837f)
              curveTo(21.993f, 14.058f, 21.97f, 14.368f, 21.907f, 14.734f)
              curveTo(21.781f, 15.463f, 21.495f, 16.43f, 20.847f, 17.351f)
              curveTo(19.519f, 19.237f, 16.803f, 20.762f, 11.429f, 19.994f)
              curveTo(11.156f, 19.955f, 10.966f, 19.702f, 11.005f, 19.428f)
              curveTo(11.044f, 19.155f, 11.297f, 18.965f, 11.571f, 19.004f)
              curveTo(16.697f, 19.737f, 18.982f, 18.263f, 20.029f, 16.775f)
              curveTo(20.568f, 16.009f, 20.813f, 15.194f, 20.921f, 14.564f)
              curveTo(20.971f, 14.277f, 20.992f, 14.031f, 20.999f, 13.852f)
              curveTo(16.528f, 12.278f, 13.689f, 12.816f, 12.037f, 13.973f)
              curveTo(10.712f, 14.9f, 10.082f, 16.267f, 9.967f, 17.449f)
              curveTo(10.099f, 17.333f, 10.236f, 17.219f, 10.379f, 17.107f)
              curveTo(12.132f, 15.731f, 14.673f, 14.744f, 18.533f, 15.001f)
              curveTo(18.809f, 15.019f, 19.017f, 15.257f, 18.999f, 15.533f)
              curveTo(18.981f, 15.809f, 18.742f, 16.017f, 18.467f, 15.999f)
              curveTo(14.827f, 15.756f, 12.535f, 16.685f, 10.996f, 17.893f)
              // The final curve lands back on the start point (8.155, 21.385) before close().
              curveTo(9.606f, 18.984f, 8.797f, 20.322f, 8.155f, 21.385f)
              close()
            }
          }
          .build()
    // Returns the instance stored just above. Later reads take the early return instead.
    return icon!!
  }

private fun Preview() {}

fun Eco24(iconHolder: ResourceHolder) {}
