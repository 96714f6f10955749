/*
 * Builds a square vector icon from four filled layers and caches it, so the shapes are built once
 * and every later call returns the same ImageVector. The first call runs the Builder, stores the
 * result in the file-private field and returns it; later calls read that field directly. The
 * layers are painted in the order they are declared: a rounded-square ring with a radial gradient,
 * the same ring again with a linear gradient that fades out, a round ring with its own radial
 * gradient, and a solid dot. No path has a stroke, so only the fills show.
 */
package app.icons

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Returns the cached vector if there is one; otherwise it builds the vector, assigns the field and
 * returns that field. The assignment always comes before the final read, so the non-null
 * assertions hold. The receiver's state is never read, so every ResourceHolder gets the same
 * cached icon.
 */
public fun ResourceHolder.getInstagramColor24(): ImageVector {
  // This null check is the only thing that prevents a rebuild; if the field were set back to null,
  // the next call would build a new vector.
  if (_instagramColor24 != null) {
    return _instagramColor24!!
  }
  // A default size of 24dp over a 24-unit viewport makes one path unit equal one dp at default
  // size; for example, the outer ring's left edge at x 3.0073 sits about 3dp from the left.
  _instagramColor24 = ImageVector.Builder(
    name = "InstagramColor24",
    defaultWidth = 24.0.dp,
    defaultHeight = 24.0.dp,
    viewportWidth = 24.0f,
    viewportHeight = 24.0f
  ).apply {
    // Bottom layer. Clamp keeps the last stop's color beyond the radius, but the shape never gets
    // that far. Its farthest corner point (20.97, 3.01) is about 21.3 units from the center (8.33,
    // 20.13), roughly 0.80 of the 26.65 radius, which falls between the 0.726 and 1.0 stops.
    path(
      fill = Brush.radialGradient(
        0.0f to Color(0xfffed576),
        0.27394f to Color(0xfff47133),
        0.72635f to Color(0xffbc3081),
        1.0f to Color(0xffa236b9),
        center = Offset(8.331496f, 20.13251f),
        radius = 26.648724f,
        tileMode = TileMode.Clamp
      ),
      stroke = null,
      strokeLineWidth = 0.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4.0f,
      pathFillType = PathFillType.NonZero
    ) {
      // The first subpath traces the outer rounded square counterclockwise on screen. It starts
      // near the top-left corner, runs down the left side, across the bottom, up the right side
      // and back along the top.
      moveTo(6.1071f, 3.4819f)
      curveTo(5.5156f, 3.712f, 5.0154f, 4.0187f, 4.5152f, 4.5189f)
      curveTo(4.015f, 5.0154f, 3.7083f, 5.5193f, 3.4783f, 6.1071f)
      curveTo(3.2556f, 6.6767f, 3.1059f, 7.3302f, 3.0621f, 8.2868f)
      curveTo(3.0183f, 9.2434f, 3.0073f, 9.5501f, 3.0073f, 11.989f)
      curveTo(3.0073f, 14.428f, 3.0183f, 14.7347f, 3.0621f, 15.6913f)
      curveTo(3.1059f, 16.6479f, 3.2592f, 17.3014f, 3.4783f, 17.871f)
      curveTo(3.7083f, 18.4625f, 4.015f, 18.9627f, 4.5152f, 19.4629f)
      curveTo(5.0154f, 19.9631f, 5.5156f, 20.2698f, 6.1071f, 20.4998f)
      curveTo(6.6767f, 20.7225f, 7.3302f, 20.8722f, 8.2868f, 20.916f)
      curveTo(9.2434f, 20.9598f, 9.5501f, 20.9708f, 11.989f, 20.9708f)
      curveTo(14.428f, 20.9708f, 14.7347f, 20.9598f, 15.6913f, 20.916f)
      curveTo(16.6479f, 20.8722f, 17.3014f, 20.7189f, 17.871f, 20.4998f)
      curveTo(18.4625f, 20.2698f, 18.9627f, 19.9631f, 19.4629f, 19.4629f)
      curveTo(19.9631f, 18.9627f, 20.2698f, 18.4625f, 20.4998f, 17.871f)
      curveTo(20.7225f, 17.3014f, 20.8722f, 16.6479f, 20.916f, 15.6913f)
      curveTo(20.9598f, 14.7347f, 20.9708f, 14.428f, 20.9708f, 11.989f)
      curveTo(20.9708f, 9.5501f, 20.9598f, 9.2434f, 20.916f, 8.2868f)
      curveTo(20.8722f, 7.3302f, 20.7189f, 6.6767f, 20.4998f, 6.1071f)
      curveTo(20.2698f, 5.5193f, 19.9631f, 5.0154f, 19.4665f, 4.5189f)
      curveTo(18.9663f, 4.0187f, 18.4661f, 3.712f, 17.8746f, 3.4819f)
      curveTo(17.3051f, 3.2592f, 16.6515f, 3.1095f, 15.6949f, 3.0657f)
      curveTo(14.7383f, 3.0219f, 14.4316f, 3.011f, 11.9927f, 3.011f)
      curveTo(9.5538f, 3.011f, 9.2471f, 3.0219f, 8.2905f, 3.0657f)
      curveTo(7.3302f, 3.1059f, 6.6767f, 3.2592f, 6.1071f, 3.4819f)
      close()
      // The second subpath traces the inner rounded square in the opposite direction, starting
      // top-right and going down the right side. Under NonZero the opposite windings cancel, so
      // the inside stays unpainted and only a band about 1.62 units wide (3.0073 to 4.6247 on the
      // left) is filled. Reversing either subpath would fill the whole square.
      moveTo(15.6183f, 4.6795f)
      curveTo(16.4945f, 4.7197f, 16.9692f, 4.8657f, 17.2868f, 4.9899f)
      curveTo(17.7067f, 5.1542f, 18.0061f, 5.3477f, 18.3201f, 5.6617f)
      curveTo(18.6341f, 5.9757f, 18.8276f, 6.2751f, 18.9919f, 6.6949f)
      curveTo(19.116f, 7.0126f, 19.2621f, 7.4872f, 19.3022f, 8.3635f)
      curveTo(19.346f, 9.3091f, 19.3533f, 9.5939f, 19.3533f, 11.9927f)
      curveTo(19.3533f, 14.3915f, 19.3424f, 14.6763f, 19.3022f, 15.6219f)
      curveTo(19.2621f, 16.4982f, 19.116f, 16.9728f, 18.9919f, 17.2905f)
      curveTo(18.8276f, 17.7103f, 18.6341f, 18.0097f, 18.3201f, 18.3237f)
      curveTo(18.0061f, 18.6377f, 17.7067f, 18.8312f, 17.2868f, 18.9955f)
      curveTo(16.9692f, 19.1197f, 16.4945f, 19.2657f, 15.6183f, 19.3059f)
      curveTo(14.6726f, 19.3497f, 14.3878f, 19.357f, 11.989f, 19.357f)
      curveTo(9.5903f, 19.357f, 9.3055f, 19.346f, 8.3598f, 19.3059f)
      curveTo(7.4836f, 19.2657f, 7.0089f, 19.1197f, 6.6913f, 18.9955f)
      curveTo(6.2714f, 18.8312f, 5.972f, 18.6377f, 5.658f, 18.3237f)
      curveTo(5.344f, 18.0097f, 5.1505f, 17.7103f, 4.9862f, 17.2905f)
      curveTo(4.8621f, 16.9728f, 4.716f, 16.4982f, 4.6759f, 15.6219f)
      curveTo(4.632f, 14.6763f, 4.6247f, 14.3915f, 4.6247f, 11.9927f)
      curveTo(4.6247f, 9.5939f, 4.6357f, 9.3091f, 4.6759f, 8.3635f)
      curveTo(4.716f, 7.4872f, 4.8621f, 7.0126f, 4.9862f, 6.6949f)
      curveTo(5.1505f, 6.2751f, 5.344f, 5.9757f, 5.658f, 5.6617f)
      curveTo(5.972f, 5.3477f, 6.2714f, 5.1542f, 6.6913f, 4.9899f)
      curveTo(7.0089f, 4.8657f, 7.4836f, 4.7197f, 8.3598f, 4.6795f)
      curveTo(9.3055f, 4.6357f, 9.5903f, 4.6284f, 11.989f, 4.6284f)
      curveTo(14.3878f, 4.6284f, 14.6726f, 4.6357f, 15.6183f, 4.6795f)
      close()
    }
    // The second layer repeats the first layer's outline and is painted over it. Its gradient runs
    // from opaque to zero alpha of the same RGB, between (8.06, 3.32) and (9.79, 7.78). Clamp
    // keeps the transparent stop past the end point, so only the part of the band near the top
    // edge is tinted. For example, the bottom edge point (11.99, 20.97) projects to about 3.7
    // times the gradient length and stays untinted, so the radial layer shows through there.
    path(
      fill = Brush.linearGradient(
        0.0f to Color(0xff4b67d4),
        1.0f to Color(0x004b67d4),
        start = Offset(8.062408f, 3.3175738f),
        end = Offset(9.79409f, 7.7804046f),
        tileMode = TileMode.Clamp
      ),
      stroke = null,
      strokeLineWidth = 0.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4.0f,
      pathFillType = PathFillType.NonZero
    ) {
      // These are the same two opposite-winding subpaths as in the first layer, so the overlay
      // covers exactly the same band. Changing one layer's outline without the other would make
      // the tint spill outside the band or leave untinted gaps.
      moveTo(6.1071f, 3.4819f)
      curveTo(5.5156f, 3.712f, 5.0154f, 4.0187f, 4.5152f, 4.5189f)
      curveTo(4.015f, 5.0154f, 3.7083f, 5.5193f, 3.4783f, 6.1071f)
      curveTo(3.2556f, 6.6767f, 3.1059f, 7.3302f, 3.0621f, 8.2868f)
      curveTo(3.0183f, 9.2434f, 3.0073f, 9.5501f, 3.0073f, 11.989f)
      curveTo(3.0073f, 14.428f, 3.0183f, 14.7347f, 3.0621f, 15.6913f)
      curveTo(3.1059f, 16.6479f, 3.2592f, 17.3014f, 3.4783f, 17.871f)
      curveTo(3.7083f, 18.4625f, 4.015f, 18.9627f, 4.5152f, 19.4629f)
      curveTo(5.0154f, 19.9631f, 5.5156f, 20.2698f, 6.1071f, 20.4998f)
      curveTo(6.6767f, 20.7225f, 7.3302f, 20.8722f, 8.2868f, 20.916f)
      curveTo(9.2434f, 20.9598f, 9.5501f, 20.9708f, 11.989f, 20.9708f)
      curveTo(14.428f, 20.9708f, 14.7347f, 20.9598f, 15.6913f, 20.916f)
      curveTo(16.6479f, 20.8722f, 17.3014f, 20.7189f, 17.871f, 20.4998f)
      curveTo(18.4625f, 20.2698f, 18.9627f, 19.9631f, 19.4629f, 19.4629f)
      curveTo(19.9631f, 18.9627f, 20.2698f, 18.4625f, 20.4998f, 17.871f)
      curveTo(20.7225f, 17.3014f, 20.8722f, 16.6479f, 20.916f, 15.6913f)
      curveTo(20.9598f, 14.7347f, 20.9708f, 14.428f, 20.9708f, 11.989f)
      curveTo(20.9708f, 9.5501f, 20.9598f, 9.2434f, 20.916f, 8.2868f)
      curveTo(20.8722f, 7.3302f, 20.7189f, 6.6767f, 20.4998f, 6.1071f)
      curveTo(20.2698f, 5.5193f, 19.9631f, 5.0154f, 19.4665f, 4.5189f)
      curveTo(18.9663f, 4.0187f, 18.4661f, 3.712f, 17.8746f, 3.4819f)
      curveTo(17.3051f, 3.2592f, 16.6515f, 3.1095f, 15.6949f, 3.0657f)
      curveTo(14.7383f, 3.0219f, 14.4316f, 3.011f, 11.9927f, 3.011f)
      curveTo(9.5538f, 3.011f, 9.2471f, 3.0219f, 8.2905f, 3.0657f)
      curveTo(7.3302f, 3.1059f, 6.6767f, 3.2592f, 6.1071f, 3.4819f)
      close()
      moveTo(15.6183f, 4.6795f)
      curveTo(16.4945f, 4.7197f, 16.9692f, 4.8657f, 17.2868f, 4.9899f)
      curveTo(17.7067f, 5.1542f, 18.0061f, 5.3477f, 18.3201f, 5.6617f)
      curveTo(18.6341f, 5.9757f, 18.8276f, 6.2751f, 18.9919f, 6.6949f)
      curveTo(19.116f, 7.0126f, 19.2621f, 7.4872f, 19.3022f, 8.3635f)
      curveTo(19.346f, 9.3091f, 19.3533f, 9.5939f, 19.3533f, 11.9927f)
      curveTo(19.3533f, 14.3915f, 19.3424f, 14.6763f, 19.3022f, 15.6219f)
      curveTo(19.2621f, 16.4982f, 19.116f, 16.9728f, 18.9919f, 17.2905f)
      curveTo(18.8276f, 17.7103f, 18.6341f, 18.0097f, 18.3201f, 18.3237f)
      curveTo(18.0061f, 18.6377f, 17.7067f, 18.8312f, 17.2868f, 18.9955f)
      curveTo(16.9692f, 19.1197f, 16.4945f, 19.2657f, 15.6183f, 19.3059f)
      curveTo(14.6726f, 19.3497f, 14.3878f, 19.357f, 11.989f, 19.357f)
      curveTo(9.5903f, 19.357f, 9.3055f, 19.346f, 8.3598f, 19.3059f)
      curveTo(7.4836f, 19.2657f, 7.0089f, 19.1197f, 6.6913f, 18.9955f)
      curveTo(6.2714f, 18.8312f, 5.972f, 18.6377f, 5.658f, 18.3237f)
      curveTo(5.344f, 18.0097f, 5.1505f, 17.7103f, 4.9862f, 17.2905f)
      curveTo(4.8621f, 16.9728f, 4.716f, 16.4982f, 4.6759f, 15.6219f)
      curveTo(4.632f, 14.6763f, 4.6247f, 14.3915f, 4.6247f, 11.9927f)
      curveTo(4.6247f, 9.5939f, 4.6357f, 9.3091f, 4.6759f, 8.3635f)
      curveTo(4.716f, 7.4872f, 4.8621f, 7.0126f, 4.9862f, 6.6949f)
      curveTo(5.1505f, 6.2751f, 5.344f, 5.9757f, 5.658f, 5.6617f)
      curveTo(5.972f, 5.3477f, 6.2714f, 5.1542f, 6.6913f, 4.9899f)
      curveTo(7.0089f, 4.8657f, 7.4836f, 4.7197f, 8.3598f, 4.6795f)
      curveTo(9.3055f, 4.6357f, 9.5903f, 4.6284f, 11.989f, 4.6284f)
      curveTo(14.3878f, 4.6284f, 14.6726f, 4.6357f, 15.6183f, 4.6795f)
      close()
    }
    // The third layer is a round ring centered at (11.99, 11.99), with an outer radius of about
    // 4.61 and an inner radius of about 2.99. The ring center is about 6.45 from the gradient
    // center (9.60, 17.98), so the farthest ring point is about 11.06 away. That is about 0.94 of
    // the 11.76 radius, so the whole ring stays inside the gradient.
    path(
      fill = Brush.radialGradient(
        0.0f to Color(0xfffed576),
        0.3102f to Color(0xfff47133),
        0.68037003f to Color(0xffda2e7d),
        1.0f to Color(0xffbc3081),
        center = Offset(9.597327f, 17.980787f),
        radius = 11.755472f,
        tileMode = TileMode.Clamp
      ),
      stroke = null,
      strokeLineWidth = 0.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4.0f,
      pathFillType = PathFillType.NonZero
    ) {
      // The outer circle runs counterclockwise on screen, from its leftmost point through the
      // bottom; each quarter of the circle is one cubic curve.
      moveTo(7.3777f, 11.9927f)
      curveTo(7.3777f, 14.5412f, 9.4442f, 16.6041f, 11.989f, 16.6041f)
      curveTo(14.5339f, 16.6041f, 16.6004f, 14.5375f, 16.6004f, 11.9927f)
      curveTo(16.6004f, 9.4479f, 14.5375f, 7.3813f, 11.989f, 7.3813f)
      curveTo(9.4406f, 7.3813f, 7.3777f, 9.4442f, 7.3777f, 11.9927f)
      close()
      // The inner circle runs the other way, from its rightmost point through the bottom, so
      // NonZero leaves the middle hollow.
      moveTo(14.983f, 11.9927f)
      curveTo(14.983f, 13.6467f, 13.643f, 14.9866f, 11.989f, 14.9866f)
      curveTo(10.3351f, 14.9866f, 8.9951f, 13.6467f, 8.9951f, 11.9927f)
      curveTo(8.9951f, 10.3387f, 10.3351f, 8.9988f, 11.989f, 8.9988f)
      curveTo(13.643f, 8.9988f, 14.983f, 10.3387f, 14.983f, 11.9927f)
      close()
    }
    // The top layer is a single solid-color disc; it is drawn last, so it sits above all the other
    // fills.
    path(
      fill = SolidColor(
        Color(0xffbf309e)
    ),
      stroke = null,
      strokeLineWidth = 0.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4.0f,
      pathFillType = PathFillType.NonZero
    ) {
      // Small dot drawn as a circle made of two half arcs
      moveTo(16.787f, 7.199f)
      // This moves from the center (16.787, 7.199) to the leftmost point (15.71, 7.199). The first
      // arc sweeps 2.154 to the right, to (17.864, 7.199), and the second comes back, giving a
      // circle of radius 1.077 around the first point.
      moveToRelative(-1.077f, 0.0f)
      arcToRelative(1.077f, 1.077f, 0.0f, true, true, 2.154f, 0.0f)
      arcToRelative(1.077f, 1.077f, 0.0f, true, true, -2.154f, 0.0f)
    }
  }.build()
  // This reads the field that was just assigned, so this call and every later call return the same
  // instance.
  return _instagramColor24!!
}

/**
 * The field is file-level rather than per receiver, so all ResourceHolder instances share it. It
 * starts as null, and only getInstagramColor24 writes to it.
 */
private var _instagramColor24: ImageVector? = null

public fun ResourceHolder.warmUpInstagramColor24(): Unit {
}

private fun init() {
}
