/*
 * Lazily builds and caches a 24×24 filled vector as the Fingerprint24 extension property on
 * ResourceHolder. The getter returns the file-private cached instance when one exists. Otherwise
 * it configures a Builder, adds one black path with no stroke made of thirteen closed subpaths,
 * calls build(), and stores and returns the result. Each subpath traces both edges of a thin band:
 * out along one arc, through a small end arc of radius about 0.31, back along a parallel arc, and
 * closed near its start, so only the band is filled. Most segments are relative, so each endpoint
 * depends on the point reached before it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * File-private cache, separate from the identically named cache in Eco24Icon.kt because private
 * top-level declarations are scoped to their file. The getter never reads its receiver, so every
 * ResourceHolder shares this one instance once it is built.
 */
private var icon: ImageVector? = null
val ResourceHolder.Fingerprint24: ImageVector
  get() {
    // Once a value has been stored, every later read returns the same ImageVector without
    // rebuilding its thirteen subpaths.
    if (icon != null) return icon!!
      // The viewport and the default size are both 24, so at the default size one path unit maps
      // to one dp. A requested size of 48dp would double every coordinate.
      icon =
          Builder(
                  name = "Fingerprint24",
                  defaultWidth = 24.0.dp,
                  defaultHeight = 24.0.dp,
                  viewportWidth = 24.0f,
                  viewportHeight = 24.0f,
              )
              .apply {
                // Opaque black fill with fillAlpha 1.0. The stroke is null, so the stroke width,
                // cap, join and miter values have no visible effect. With NonZero, a point is
                // filled when the outline winds around it a nonzero number of times, so
                // overlapping subpaths add up rather than cut holes.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                  // Subpath 1 starts at (4.413, 6.407). arcToRelative takes the x and y radii, the
                  // rotation, the large-arc flag, the sweep flag and an end offset added to the
                  // current point. This first arc therefore ends at (4.413 + 0.525, 6.407 + 0.05)
                  // = (4.938, 6.457).
                  moveTo(4.413f, 6.407f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      0.525f,
                      0.05f,
                  )
                  // Outer edge of the band: from (4.938, 6.457), an arc of radius 8.986 sweeps to
                  // (15.891, 3.905). The return arc below has radius 9.6, and 9.6 − 8.986 = 0.614,
                  // about twice the 0.31 end radius, which keeps the band width even.
                  arcToRelative(
                      8.986f,
                      8.986f,
                      0.0f,
                      false,
                      true,
                      10.953f,
                      -2.552f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      0.266f,
                      -0.557f,
                  )
                  // arcTo is absolute, so this return arc ends exactly at (4.447, 6.08) whatever
                  // rounding the earlier relative steps carried. The next arc adds (−0.034, 0.326)
                  // to reach (4.413, 6.406), which is 0.001 from the start, and close() bridges
                  // that gap.
                  arcTo(
                      9.6f,
                      9.6f,
                      0.0f,
                      false,
                      false,
                      4.447f,
                      6.08f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      -0.034f,
                      0.326f,
                  )
                  close()
                  // Subpath 2 follows the same band pattern on the right side. From (21.286,
                  // 12.309), a cap reaches (20.976, 12.0) and a 9.01 arc runs to (17.271, 4.733).
                  // The end cap moves to (17.633, 4.233), and the absolute 9.633 arc returns to
                  // (21.595, 12.0). The width is 9.633 − 9.01 = 0.623.
                  moveTo(21.286f, 12.309f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.31f,
                      -0.309f,
                  )
                  arcToRelative(
                      9.01f,
                      9.01f,
                      0.0f,
                      false,
                      false,
                      -3.705f,
                      -7.267f,
                  )
                  // Both flags are true here. The chord is sqrt(0.362² + 0.5²) ≈ 0.617, so its
                  // half, 0.309, nearly equals the 0.31 radius, and the cap is close to a half
                  // circle. Radii too small for their chord are scaled up to fit, so the segment
                  // still ends at the given offset.
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      true,
                      true,
                      0.362f,
                      -0.5f,
                  )
                  arcTo(
                      9.633f,
                      9.633f,
                      0.0f,
                      false,
                      true,
                      21.595f,
                      12.0f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.31f,
                      0.31f,
                  )
                  close()
                  // Subpath 3 mixes straight and curved runs. From (14.266, 14.276), a cap reaches
                  // (13.962, 13.962). The vertical line, the curve and the second vertical line
                  // climb to (13.848, 11.886), and a 1.852 arc crosses left to (10.195, 11.619).
                  moveTo(14.266f, 14.276f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.304f,
                      -0.314f,
                  )
                  verticalLineToRelative(-0.29f)
                  // curveToRelative gives both control points and the end point as offsets from
                  // the segment's own start point. Here the end lands 0.114 to the left and 1.7
                  // up.
                  curveToRelative(0.0f, -0.569f, -0.039f, -1.137f, -0.114f, -1.7f)
                  verticalLineToRelative(-0.086f)
                  arcToRelative(
                      1.852f,
                      1.852f,
                      0.0f,
                      false,
                      false,
                      -3.653f,
                      -0.267f,
                  )
                  arcToRelative(
                      0.314f,
                      0.314f,
                      0.0f,
                      false,
                      true,
                      -0.352f,
                      0.257f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.257f,
                      -0.352f,
                  )
                  // This outer arc of radius 2.471 runs from (9.586, 11.524) to (14.462, 11.791).
                  // Against the inner 1.852 arc, the band is 0.619 wide. The vertical line, curve
                  // and vertical line that follow go down to (14.591, 13.986), and the last cap
                  // ends at (14.267, 14.276), 0.001 from the start.
                  arcToRelative(
                      2.471f,
                      2.471f,
                      0.0f,
                      false,
                      true,
                      4.876f,
                      0.267f,
                  )
                  verticalLineToRelative(0.042f)
                  curveToRelative(0.085f, 0.613f, 0.128f, 1.23f, 0.129f, 1.848f)
                  verticalLineToRelative(0.305f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.324f,
                      0.29f,
                  )
                  close()
                  // Subpath 4 runs from (9.5, 21.22) to (9.267, 20.706) after the cap, then up a
                  // 10.628 arc to (11.929, 13.668), and curves to (11.819, 12.13). Its return side
                  // has no long arc: two cubic curves go to (12.548, 13.663) and then to (9.733,
                  // 21.111), and the final cap ends at (9.5, 21.221).
                  moveTo(9.5f, 21.22f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.233f,
                      -0.514f,
                  )
                  arcToRelative(
                      10.628f,
                      10.628f,
                      0.0f,
                      false,
                      false,
                      2.662f,
                      -7.038f,
                  )
                  curveToRelative(0.0f, -0.515f, -0.037f, -1.029f, -0.11f, -1.538f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      0.614f,
                      -0.09f,
                  )
                  curveToRelative(0.077f, 0.537f, 0.115f, 1.08f, 0.115f, 1.623f)
                  curveToRelative(0.0f, 2.743f, -1.0f, 5.391f, -2.815f, 7.448f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.233f,
                      0.11f,
                  )
                  close()
                  // Subpath 5 begins with a horizontal step of −0.09 to x = 18.172. The relative
                  // offsets that follow sum so that the closing cap's (−0.3, 0.19) lands exactly
                  // on the start (18.262, 19.115), leaving nothing for close() to bridge.
                  moveTo(18.262f, 19.115f)
                  horizontalLineToRelative(-0.09f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.205f,
                      -0.385f,
                  )
                  curveToRelative(0.493f, -1.637f, 0.744f, -3.338f, 0.743f, -5.048f)
                  verticalLineToRelative(-0.671f)
                  // Two consecutive small arcs, of radius 0.31 and then 0.305, turn the path
                  // around the top end. They go from (18.71, 13.011) via (19.01, 12.691) to
                  // (19.329, 12.991).
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      0.3f,
                      -0.32f,
                  )
                  arcToRelative(
                      0.305f,
                      0.305f,
                      0.0f,
                      false,
                      true,
                      0.319f,
                      0.3f,
                  )
                  verticalLineToRelative(0.696f)
                  // A radius of 18.056 is large for an offset of only (−0.767, 5.238), so this arc
                  // bends only slightly.
                  arcToRelative(
                      18.056f,
                      18.056f,
                      0.0f,
                      false,
                      true,
                      -0.767f,
                      5.238f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.3f,
                      0.19f,
                  )
                  close()
                  // Subpath 6 pairs an 8.957 arc to (10.324, 13.667) with an 8.343 return arc,
                  // 0.614 apart. The large-arc flag on the 0.31 cap at the top changes little,
                  // because its chord of about 0.618 is roughly one diameter.
                  moveTo(7.002f, 20.12f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      0.288f,
                      0.194f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      0.21f,
                      -0.085f,
                  )
                  arcToRelative(
                      8.957f,
                      8.957f,
                      0.0f,
                      false,
                      false,
                      2.824f,
                      -6.562f,
                  )
                  arcToRelative(
                      6.776f,
                      6.776f,
                      0.0f,
                      false,
                      false,
                      -0.053f,
                      -0.781f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      true,
                      false,
                      -0.614f,
                      0.071f,
                  )
                  curveToRelative(0.03f, 0.236f, 0.046f, 0.473f, 0.048f, 0.71f)
                  arcToRelative(
                      8.343f,
                      8.343f,
                      0.0f,
                      false,
                      true,
                      -2.629f,
                      6.114f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      -0.073f,
                      0.34f,
                  )
                  close()
                  // Subpath 7 closes exactly. From (11.587, 21.36), its offsets pass (12.105,
                  // 21.41), then (14.443, 15.6) after the 13.299 arc, (13.829, 15.51) after two
                  // caps, and (11.6, 21.048) after the 12.67 arc. The last offset, (−0.013,
                  // 0.312), returns to the start.
                  moveTo(11.587f, 21.36f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      0.265f,
                      0.164f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      0.253f,
                      -0.114f,
                  )
                  arcToRelative(
                      13.299f,
                      13.299f,
                      0.0f,
                      false,
                      false,
                      2.338f,
                      -5.81f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      -0.262f,
                      -0.352f,
                  )
                  arcToRelative(
                      0.314f,
                      0.314f,
                      0.0f,
                      false,
                      false,
                      -0.352f,
                      0.262f,
                  )
                  arcToRelative(
                      12.67f,
                      12.67f,
                      0.0f,
                      false,
                      true,
                      -2.229f,
                      5.538f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      -0.013f,
                      0.312f,
                  )
                  close()
                  // Subpath 8 uses an absolute arcTo to fix (2.405, 12.0) partway along its edge.
                  // It then uses 9.524 and 8.89 arcs, 0.634 apart, with a cap between them. The
                  // final lineToRelative of (−0.08, 0.01) goes from (3.033, 14.443) to (2.953,
                  // 14.453).
                  moveTo(2.952f, 14.452f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.3f,
                      -0.238f,
                  )
                  arcTo(
                      9.648f,
                      9.648f,
                      0.0f,
                      false,
                      true,
                      2.405f,
                      12.0f,
                  )
                  arcToRelative(
                      9.524f,
                      9.524f,
                      0.0f,
                      false,
                      true,
                      0.952f,
                      -4.19f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      true,
                      true,
                      0.557f,
                      0.27f,
                  )
                  arcToRelative(
                      8.89f,
                      8.89f,
                      0.0f,
                      false,
                      false,
                      -0.89f,
                      3.92f,
                  )
                  curveToRelative(0.0f, 0.697f, 0.079f, 1.392f, 0.238f, 2.071f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.229f,
                      0.372f,
                  )
                  lineToRelative(-0.08f, 0.01f)
                  close()
                  // Subpath 9 has the widest span. The 7.214 arc's offset of (−14.286, −0.952)
                  // carries the path from (19.181, 11.681) to (4.895, 10.729). The 6.595 arc then
                  // returns by (13.08, 0.866) to (18.585, 11.705).
                  moveTo(18.586f, 11.705f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      0.31f,
                      0.295f,
                  )
                  // A straight step of about 0.01 units sits between the two cap arcs, from
                  // (18.896, 12.0) to (18.886, 12.005).
                  lineToRelative(-0.01f, 0.005f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      0.295f,
                      -0.324f,
                  )
                  arcToRelative(
                      7.214f,
                      7.214f,
                      0.0f,
                      false,
                      false,
                      -14.286f,
                      -0.952f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      true,
                      false,
                      0.61f,
                      0.11f,
                  )
                  arcToRelative(
                      6.595f,
                      6.595f,
                      0.0f,
                      false,
                      true,
                      13.08f,
                      0.866f,
                  )
                  close()
                  // Subpath 10 closes exactly on (5.443, 18.885) because its five arc offsets sum
                  // to zero on both axes. For x: −0.2 + 1.647 + 0.567 − 1.814 − 0.2 = 0.
                  moveTo(5.443f, 18.885f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.2f,
                      -0.547f,
                  )
                  arcToRelative(
                      6.19f,
                      6.19f,
                      0.0f,
                      false,
                      false,
                      1.647f,
                      -2.21f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      0.567f,
                      0.248f,
                  )
                  arcToRelative(
                      6.796f,
                      6.796f,
                      0.0f,
                      false,
                      true,
                      -1.814f,
                      2.429f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.2f,
                      0.08f,
                  )
                  close()
                  // Subpath 11 is the longest. Its outer run goes through arcs of radius 15.84,
                  // 4.843, 5.167 and 3.9, from (16.709, 16.324) over the top to (7.167, 11.971).
                  // Curves and a short line step then go down to (7.348, 14.486), where a cap
                  // turns back.
                  moveTo(16.376f, 16.585f)
                  horizontalLineToRelative(0.052f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      0.281f,
                      -0.261f,
                  )
                  arcToRelative(
                      15.84f,
                      15.84f,
                      0.0f,
                      false,
                      false,
                      0.058f,
                      -4.962f,
                  )
                  arcToRelative(
                      4.843f,
                      4.843f,
                      0.0f,
                      false,
                      false,
                      -4.79f,
                      -4.2f,
                  )
                  arcToRelative(
                      5.167f,
                      5.167f,
                      0.0f,
                      false,
                      false,
                      -3.81f,
                      1.714f,
                  )
                  arcToRelative(
                      3.9f,
                      3.9f,
                      0.0f,
                      false,
                      false,
                      -1.0f,
                      3.095f,
                  )
                  curveToRelative(0.026f, 0.188f, 0.06f, 0.376f, 0.095f, 0.567f)
                  lineToRelative(0.01f, 0.052f)
                  curveToRelative(0.076f, 0.353f, 0.12f, 0.711f, 0.133f, 1.072f)
                  curveToRelative(-0.001f, 0.275f, -0.02f, 0.55f, -0.057f, 0.824f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      true,
                      false,
                      0.614f,
                      0.08f,
                  )
                  curveToRelative(0.04f, -0.3f, 0.061f, -0.602f, 0.062f, -0.904f)
                  arcToRelative(
                      6.413f,
                      6.413f,
                      0.0f,
                      false,
                      false,
                      -0.143f,
                      -1.186f,
                  )
                  curveToRelative(-0.038f, -0.195f, -0.076f, -0.39f, -0.1f, -0.58f)
                  arcToRelative(
                      3.29f,
                      3.29f,
                      0.0f,
                      false,
                      true,
                      0.852f,
                      -2.606f,
                  )
                  // This absolute arcTo anchors the inner run at (12.0, 7.786). The 4.224 arc then
                  // heads right to (16.176, 11.466), and a curve descends to (16.124, 16.229). The
                  // cap then ends 0.001 from the start.
                  arcTo(
                      4.538f,
                      4.538f,
                      0.0f,
                      false,
                      true,
                      12.0f,
                      7.786f,
                  )
                  arcToRelative(
                      4.224f,
                      4.224f,
                      0.0f,
                      false,
                      true,
                      4.176f,
                      3.68f,
                  )
                  curveToRelative(0.232f, 1.58f, 0.215f, 3.188f, -0.052f, 4.763f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      0.252f,
                      0.357f,
                  )
                  close()
                  // In subpath 12, the outer side is a cubic curve rather than an arc, from
                  // (14.662, 20.595) to (15.809, 17.562). The inner 15.63 arc returns to (15.209,
                  // 20.857).
                  moveTo(14.938f, 21.048f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.276f,
                      -0.453f,
                  )
                  curveToRelative(0.49f, -0.966f, 0.876f, -1.983f, 1.147f, -3.033f)
                  arcToRelative(
                      0.319f,
                      0.319f,
                      0.0f,
                      false,
                      true,
                      0.62f,
                      0.152f,
                  )
                  arcToRelative(
                      15.63f,
                      15.63f,
                      0.0f,
                      false,
                      true,
                      -1.22f,
                      3.143f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      true,
                      -0.27f,
                      0.19f,
                  )
                  close()
                  // Subpath 13, the last, starts with a 4.252 arc from (4.119, 16.781) to (5.467,
                  // 12.971). A 1.992 arc and a 0.31 cap reach (4.8, 12.514). Curves and the 3.638
                  // return arc then go to (3.695, 16.362), giving a width of 4.252 − 3.638 =
                  // 0.614.
                  moveTo(3.615f, 16.703f)
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      0.29f,
                      0.197f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      0.214f,
                      -0.119f,
                  )
                  arcToRelative(
                      4.252f,
                      4.252f,
                      0.0f,
                      false,
                      false,
                      1.348f,
                      -3.81f,
                  )
                  verticalLineToRelative(-0.066f)
                  arcToRelative(
                      1.992f,
                      1.992f,
                      0.0f,
                      false,
                      true,
                      -0.048f,
                      -0.433f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      -0.619f,
                      0.042f,
                  )
                  curveToRelative(0.013f, 0.188f, 0.033f, 0.372f, 0.062f, 0.553f)
                  verticalLineToRelative(0.123f)
                  curveToRelative(0.02f, 0.158f, 0.03f, 0.318f, 0.028f, 0.477f)
                  arcToRelative(
                      3.638f,
                      3.638f,
                      0.0f,
                      false,
                      true,
                      -1.195f,
                      2.695f,
                  )
                  arcToRelative(
                      0.31f,
                      0.31f,
                      0.0f,
                      false,
                      false,
                      -0.08f,
                      0.34f,
                  )
                  // close() adds a straight segment back to the subpath's last moveTo point. In
                  // the subpaths checked here, that gap is at most about 0.001 units.
                  close()
                }
              }
              .build()
    // Returns the instance stored just above. Later reads take the early return instead.
    return icon!!
  }

private fun Preview() {}

fun Fingerprint24(iconHolder: ResourceHolder) {}
