/*
 * Defines a cached 24 by 24 icon of a figure beside a padlock, as an extension property on
 * ResourceHolderNested. The first read builds one filled path of four contours into the
 * file-private cachedIcon, and later reads return that instance. The figure and the padlock body
 * run clockwise on screen, while the keyhole and the space under the shackle run counterclockwise.
 * Under the default nonzero fill rule, those last two become holes.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

// Built once on first access, then served from this cache.
private var cachedIcon: ImageVector? = null

public val ResourceHolderNested.PrivacyPolicy24: ImageVector
  get() {
    if (cachedIcon != null) {
      return cachedIcon!!
    }
    cachedIcon = ImageVector.Builder(
      name = "Solid.PrivacyPolicy24",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f,
        pathFillType = DefaultFillType,
      ) {
        // The padlock body spans x 13 to 23 and y 15 to 23 with corner radius 1. Its shackle is an
        // arc of radius 3 centered at (18, 15) that rises to y = 12.
        moveTo(18f, 12f)
        curveTo(19.5977f, 12f, 20.9037f, 13.2489f, 20.9949f, 14.8237f)
        lineTo(21f, 15f)
        lineTo(22f, 15f)
        curveTo(22.5523f, 15f, 23f, 15.4477f, 23f, 16f)
        lineTo(23f, 16f)
        lineTo(23f, 22f)
        curveTo(23f, 22.5523f, 22.5523f, 23f, 22f, 23f)
        lineTo(22f, 23f)
        lineTo(14f, 23f)
        curveTo(13.4477f, 23f, 13f, 22.5523f, 13f, 22f)
        lineTo(13f, 22f)
        lineTo(13f, 16f)
        curveTo(13f, 15.4477f, 13.4477f, 15f, 14f, 15f)
        lineTo(14f, 15f)
        lineTo(15f, 15f)
        curveTo(15f, 13.3431f, 16.3431f, 12f, 18f, 12f)
        close()
        // The figure's head arcs from (11, 2) across x 7 to 15. The shoulders then widen down to
        // about y 17.9 to 20.
        moveTo(11f, 2f)
        curveTo(13.6314f, 2f, 15f, 3.9769f, 15f, 7f)
        curveTo(15f, 8.5423f, 14.4724f, 9.9138f, 13.611f, 10.8284f)
        curveTo(13.795f, 11.4888f, 14.2242f, 12.0298f, 14.9126f, 12.4591f)
        curveTo(14.5458f, 12.9017f, 14.2737f, 13.426f, 14.126f, 14.0002f)
        // Near the padlock, the edge follows a radius-2 arc centered at (14, 16). That arc is
        // concentric with the body's radius-1 corner, so a 1-unit gap separates figure and lock.
        lineTo(14f, 14f)
        curveTo(12.8954f, 14f, 12f, 14.8954f, 12f, 16f)
        lineTo(12f, 19.9798f)
        curveTo(11.6715f, 19.9933f, 11.3382f, 20f, 11f, 20f)
        curveTo(7.584f, 20f, 4.6655f, 19.3133f, 2.252f, 17.9341f)
        curveTo(2.0702f, 17.8303f, 1.9724f, 17.6242f, 2.0068f, 17.4178f)
        curveTo(2.371f, 15.2328f, 3.6683f, 13.7502f, 5.8419f, 13.0257f)
        curveTo(7.2797f, 12.5464f, 8.1107f, 11.8232f, 8.3915f, 10.8277f)
        curveTo(7.5276f, 9.9138f, 7f, 8.5423f, 7f, 7f)
        curveTo(7f, 3.9769f, 8.3687f, 2f, 11f, 2f)
        close()
        // The keyhole is a radius-1 circle at (18, 18) with a stem down to y = 20. It runs
        // counterclockwise so it cuts through the body.
        moveTo(18f, 17f)
        curveTo(17.4477f, 17f, 17f, 17.4477f, 17f, 18f)
        curveTo(17f, 18.3697f, 17.2006f, 18.6925f, 17.4989f, 18.8656f)
        lineTo(17.5f, 19.5f)
        curveTo(17.5f, 19.7761f, 17.7239f, 20f, 18f, 20f)
        curveTo(18.2761f, 20f, 18.5f, 19.7761f, 18.5f, 19.5f)
        lineTo(18.5f, 19.5f)
        lineTo(18.5001f, 18.8661f)
        curveTo(18.799f, 18.6932f, 19f, 18.3701f, 19f, 18f)
        curveTo(19f, 17.4477f, 18.5523f, 17f, 18f, 17f)
        close()
        // The shackle opening is a radius-2 arc centered at (18, 15), above the line y = 15. It
        // runs counterclockwise and is cut from the radius-3 shackle, which leaves a band 1 unit
        // thick.
        moveTo(18f, 13f)
        curveTo(16.9456f, 13f, 16.0818f, 13.8159f, 16.0055f, 14.8507f)
        lineTo(16f, 15f)
        lineTo(20f, 15f)
        curveTo(20f, 13.8954f, 19.1046f, 13f, 18f, 13f)
        close()
      }
    }.build()
    return cachedIcon!!
  }

private fun reset() {
}

public fun ResourceHolderNested.previewPrivacyPolicy24() {}
