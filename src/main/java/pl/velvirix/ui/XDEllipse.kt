package pl.velvirix.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.util.getEllipseAdditionalWidthPx

/**
 * Draw a trapezoid with a curve bottom side.
 *
 * The shape is drawn within full screen width (extended on both sides by an additional
 * horizontal offset). The curve is `screen width / 2` high.
 *
 * [curveOverflow] shortens the straight sides and flattens the curve by that fraction,
 * [offset] is added to the length of the straight sides.
 */
@Composable
fun XDEllipse(
  height: Dp,
  curveOverflow: Float = 0f,
  offset: Dp = 0.dp,
  shapeColor: Color =
    if (isSystemInDarkTheme()) XDThemeValues.color.darkShapeColor
    else XDThemeValues.color.lightShapeColor,
) {
  val additionalHorizontalOffset: Float
  val screenWidthPx: Float
  val configuration = LocalConfiguration.current
  val heightPx: Float
  val offsetPx: Float
  with(LocalDensity.current) {
    // Extra width on each side moves the vertical edges past the screen, so only the curve shows
    // at the sides.
    additionalHorizontalOffset = configuration.getEllipseAdditionalWidthPx()
    screenWidthPx = configuration.screenWidthDp.dp.toPx()
    heightPx = height.toPx()
    offsetPx = offset.toPx()
  }

  // curveOverflow 0 keeps full size. 0.25 scales the straight sides and the curve depth to 75%,
  // while offsetPx and canvasHeight stay unchanged.
  val curveScale = 1 - curveOverflow
  // The curve is half the screen width deep, e.g. 200px on a 400px-wide screen.
  val ellipseHeight = screenWidthPx / 2
  // length of the straight sides before the curve starts
  val sideHeight = heightPx - offsetPx - ellipseHeight / 2
  val ellipseStartY = sideHeight * curveScale + offsetPx
  // Equals heightPx + ellipseHeight / 2. With height 256px on a 400px screen, the sides are 156
  // and the canvas is 356. At curveOverflow 0 the curve bottom lands exactly on the canvas bottom.
  val canvasHeight = with(LocalDensity.current) { (offsetPx + sideHeight + ellipseHeight).toDp() }

  Canvas(modifier = Modifier.fillMaxWidth().height(canvasHeight)) {
    val path = Path()
    // Top-left corner, extended beyond the left screen edge
    path.moveTo(-additionalHorizontalOffset, 0f)
    // Top-right corner, extended beyond the right screen edge
    path.lineTo(screenWidthPx + additionalHorizontalOffset, 0f)
    // Right vertical side straight down to the start of the curve
    path.lineTo(screenWidthPx + additionalHorizontalOffset, ellipseStartY)
    val curveMiddleY = ellipseStartY + ellipseHeight / 2 * curveScale
    val curveBottomY = ellipseStartY + ellipseHeight * curveScale
    // Bottom curve: right side → bottom center → left side
    path.cubicTo(
      x1 = screenWidthPx + additionalHorizontalOffset,
      y1 = curveMiddleY,
      x2 = screenWidthPx * 0.85f,
      y2 = curveBottomY,
      x3 = screenWidthPx / 2,
      y3 = curveBottomY,
    )
    // The control points mirror the first segment (0.15 versus 0.85 of the width). Both tangents
    // are horizontal at the centre, so the two halves join without a kink.
    path.cubicTo(
      x1 = screenWidthPx * 0.15f,
      y1 = curveBottomY,
      x2 = -additionalHorizontalOffset,
      y2 = curveMiddleY,
      x3 = -additionalHorizontalOffset,
      y3 = ellipseStartY,
    )
    // Left vertical side back to top-left corner
    path.lineTo(-additionalHorizontalOffset, 0f)
    path.close()
    drawPath(path, color = shapeColor)
  }
}

@Preview
@Composable
private fun XDEllipsePreview() {
  XDEllipse(
    height = 256.dp,
    shapeColor = XDThemeValues.color.previewShapeColor,
  )
}
