/*
 * Supplies a 24 by 24 dp black icon as an extension property on ResourceHolder: an outlined head
 * and shoulders on the left and a padlock at the lower right, all in one path filled with the
 * NonZero rule. The contours that are filled run clockwise, and the contours that must stay empty
 * run counter-clockwise. The getter builds the ImageVector on the first read, keeps it in a
 * private file-level variable and returns that instance afterwards.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Set once by the getter's .also call; nothing in this file clears it.
 */
private var privacyPolicy24Cache: ImageVector? = null

val ResourceHolder.PrivacyPolicy24: ImageVector
    get() {
        if (privacyPolicy24Cache != null) {
            // The !! is required because a mutable top-level var cannot be smart-cast after the
            // null check.
            return privacyPolicy24Cache!!
        }
        return ImageVector.Builder(
            name = "PrivacyPolicy24",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Because stroke is null, the stroke width, cap, join and miter values draw nothing;
            // only the black fill shows.
            addPath(
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathData = PathBuilder().apply {
                    // This one contour traces the outer edge of both head and body. The right
                    // shoulder stops at (15.27, 13.76), which is 3 units from (18, 15) and so lies
                    // on the shackle's outer arc. The body's lower edge is cut at x = 13, where
                    // the lock body starts.
                    moveTo(11f, 2.0f)
                    curveTo(13.6314f, 2.0f, 15.0f, 3.9769f, 15.0f, 7.0f)
                    curveTo(15.0f, 8.5423f, 14.4724f, 9.9138f, 13.611f, 10.8284f)
                    curveTo(13.8685f, 11.7485f, 14.5987f, 12.4363f, 15.8445f, 12.9136f)
                    curveTo(15.6076f, 13.1579f, 15.4117f, 13.4434f, 15.2684f, 13.7579f)
                    curveTo(14.0266f, 13.2367f, 13.1893f, 12.4795f, 12.7835f, 11.5012f)
                    lineTo(12.6322f, 11.5874f)
                    curveTo(12.1393f, 11.853f, 11.5888f, 12.0f, 11.0f, 12.0f)
                    curveTo(10.3498f, 12.0f, 9.7464f, 11.8207f, 9.2155f, 11.5005f)
                    curveTo(8.7512f, 12.6232f, 7.7181f, 13.4544f, 6.1581f, 13.9743f)
                    curveTo(4.4496f, 14.5439f, 3.4327f, 15.6168f, 3.0609f, 17.2388f)
                    curveTo(5.2541f, 18.4113f, 7.8983f, 19.0f, 11.0f, 19.0f)
                    curveTo(11.6889f, 19.0f, 12.3553f, 18.971f, 12.9991f, 18.9129f)
                    lineTo(12.9999f, 19.9167f)
                    curveTo(12.3535f, 19.9722f, 11.6868f, 20.0f, 11.0f, 20.0f)
                    curveTo(7.584f, 20.0f, 4.6655f, 19.3133f, 2.252f, 17.9341f)
                    curveTo(2.0702f, 17.8303f, 1.9724f, 17.6242f, 2.0068f, 17.4178f)
                    curveTo(2.371f, 15.2328f, 3.6683f, 13.7502f, 5.8419f, 13.0257f)
                    curveTo(7.2797f, 12.5464f, 8.1107f, 11.8232f, 8.3915f, 10.8277f)
                    curveTo(7.5276f, 9.9138f, 7.0f, 8.5423f, 7.0f, 7.0f)
                    curveTo(7.0f, 3.9769f, 8.3687f, 2.0f, 11.0f, 2.0f)
                    close()
                    // This contour runs counter-clockwise, against the clockwise outer head edge,
                    // so the winding number inside is 0. The head therefore stays a 1-unit ring:
                    // the outer edge spans y 2 to 12 and the inner edge y 3 to 11. Reversing this
                    // contour would fill the head solid.
                    moveTo(11f, 3.0f)
                    curveTo(9.016f, 3.0f, 8.0f, 4.4675f, 8.0f, 7.0f)
                    curveTo(8.0f, 9.2733f, 9.3283f, 11.0f, 11.0f, 11.0f)
                    curveTo(12.6718f, 11.0f, 14.0f, 9.2733f, 14.0f, 7.0f)
                    curveTo(14.0f, 4.4675f, 12.9841f, 3.0f, 11.0f, 3.0f)
                    close()
                    // Starts with the shackle's outer arc, radius 3 around (18, 15), then traces a
                    // body from (13, 15) to (23, 23) with radius-1 corners whose control points
                    // sit 0.5523 from each end.
                    moveTo(18f, 12.0f)
                    curveTo(19.5977f, 12.0f, 20.9037f, 13.2489f, 20.9949f, 14.8237f)
                    lineTo(21.0f, 15.0f)
                    lineTo(22.0f, 15.0f)
                    curveTo(22.5523f, 15.0f, 23.0f, 15.4477f, 23.0f, 16.0f)
                    lineTo(23.0f, 16.0f)
                    lineTo(23.0f, 22.0f)
                    curveTo(23.0f, 22.5523f, 22.5523f, 23.0f, 22.0f, 23.0f)
                    lineTo(22.0f, 23.0f)
                    lineTo(14.0f, 23.0f)
                    curveTo(13.4477f, 23.0f, 13.0f, 22.5523f, 13.0f, 22.0f)
                    lineTo(13.0f, 22.0f)
                    lineTo(13.0f, 16.0f)
                    curveTo(13.0f, 15.4477f, 13.4477f, 15.0f, 14.0f, 15.0f)
                    lineTo(14.0f, 15.0f)
                    lineTo(15.0f, 15.0f)
                    curveTo(15.0f, 13.3431f, 16.3431f, 12.0f, 18.0f, 12.0f)
                    close()
                    // This counter-clockwise rectangle from (14, 16) to (22, 22) hollows out the
                    // lock body and leaves walls 1 unit thick.
                    moveTo(22f, 16.0f)
                    lineTo(14.0f, 16.0f)
                    lineTo(14.0f, 22.0f)
                    lineTo(22.0f, 22.0f)
                    lineTo(22f, 16.0f)
                    close()
                    // The keyhole is a radius-1 circle around (18, 18) with a 1-wide stem that
                    // ends in a round cap at y = 20. It runs clockwise, so it is filled again
                    // inside the hollow body.
                    moveTo(18f, 17f)
                    curveTo(18.5523f, 17.0f, 19.0f, 17.4477f, 19.0f, 18f)
                    curveTo(19.0f, 18.3701f, 18.799f, 18.6932f, 18.5001f, 18.8661f)
                    lineTo(18.5f, 19.5f)
                    curveTo(18.5f, 19.7761f, 18.2761f, 20.0f, 18.0f, 20.0f)
                    curveTo(17.7239f, 20.0f, 17.5f, 19.7761f, 17.5f, 19.5f)
                    lineTo(17.4989f, 18.8656f)
                    curveTo(17.2006f, 18.6925f, 17.0f, 18.3697f, 17.0f, 18f)
                    curveTo(17.0f, 17.4477f, 17.4477f, 17.0f, 18.0f, 17f)
                    close()
                    // A counter-clockwise radius-2 arc around (18, 15), closed along y = 15,
                    // hollows the shackle into a band 1 unit wide.
                    moveTo(18f, 13.0f)
                    curveTo(16.9456f, 13.0f, 16.0818f, 13.8159f, 16.0055f, 14.8507f)
                    lineTo(16.0f, 15.0f)
                    lineTo(20.0f, 15.0f)
                    curveTo(20.0f, 13.8954f, 19.1046f, 13.0f, 18.0f, 13.0f)
                    close()
                }.nodes
            )
        }.build().also { privacyPolicy24Cache = it }
    }

private fun PreviewPrivacyPolicy24() {
}
