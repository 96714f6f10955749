/*
 * Builds a 24 by 24 black vector icon once and returns the cached ImageVector afterwards. A single
 * path holds two subpaths: a rounded square filling most of the viewport, and a thin angled
 * outline inside it. The inner outline winds the opposite way, so it shows as a cut-out line in
 * the square.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

private var cachedIcon: ImageVector? = null

public fun ResourceHolderNested.getGraph24(): ImageVector {
    cachedIcon?.let { return it }

    val iconSizeDp = 24
    return ImageVector.Builder(
        name = "Solid.Graph24",
        defaultWidth = iconSizeDp.dp,
        defaultHeight = iconSizeDp.dp,
        viewportWidth = iconSizeDp.toFloat(),
        viewportHeight = iconSizeDp.toFloat()
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                // Square from 3 to 21 on both axes with corners of radius 3; the curve control
                // points sit 1.6569 from their ends, which is 3 times 0.5523.
                moveTo(18.0f, 3.0f)
                curveTo(19.6569f, 3.0f, 21.0f, 4.3431f, 21.0f, 6.0f)
                lineTo(21.0f, 18.0f)
                curveTo(21.0f, 19.6569f, 19.6569f, 21.0f, 18.0f, 21.0f)
                lineTo(6.0f, 21.0f)
                curveTo(4.3431f, 21.0f, 3.0f, 19.6569f, 3.0f, 18.0f)
                lineTo(3.0f, 6.0f)
                curveTo(3.0f, 4.3431f, 4.3431f, 3.0f, 6.0f, 3.0f)
                lineTo(18.0f, 3.0f)
                close()
                // Traced leftwards along its upper edge and back rightwards along its lower edge,
                // opposite to the square's direction, so the nonzero fill removes it.
                moveTo(18.0292f, 7.747f)
                lineTo(15.5946f, 8.3149f)
                curveTo(15.3257f, 8.3776f, 15.1585f, 8.6465f, 15.2212f, 8.9154f)
                curveTo(15.277f, 9.1545f, 15.4956f, 9.3131f, 15.7324f, 9.3013f)
                lineTo(15.8217f, 9.2888f)
                lineTo(16.813f, 9.057f)
                lineTo(13.4123f, 13.3092f)
                lineTo(9.8f, 10.6f)
                curveTo(9.6009f, 10.4507f, 9.3224f, 10.4705f, 9.1464f, 10.6464f)
                lineTo(6.1464f, 13.6464f)
                // Half-circle of radius 0.5 around (6.5,14) closes the lower-left end;
                // (6.1464,13.6464) and (6.8536,14.3536) both lie 0.5 from that centre, so the line
                // is about 1 unit thick.
                curveTo(5.9512f, 13.8417f, 5.9512f, 14.1583f, 6.1464f, 14.3536f)
                curveTo(6.3417f, 14.5488f, 6.6583f, 14.5488f, 6.8536f, 14.3536f)
                lineTo(9.5469f, 11.6602f)
                lineTo(13.2f, 14.4f)
                curveTo(13.416f, 14.562f, 13.7217f, 14.5232f, 13.8904f, 14.3123f)
                // From here the outline turns back up toward (18.64,8.26), forming the angled tip
                // near the top right before it closes at (18.0292,7.747).
                lineTo(17.56f, 9.724f)
                lineTo(17.507f, 10.7029f)
                curveTo(17.492f, 10.9786f, 17.7033f, 11.2144f, 17.979f, 11.2295f)
                curveTo(18.2241f, 11.2429f, 18.4376f, 11.0774f, 18.4926f, 10.8468f)
                lineTo(18.5055f, 10.7575f)
                lineTo(18.6421f, 8.2612f)
                curveTo(18.6572f, 7.9839f, 18.447f, 7.7591f, 18.1886f, 7.7357f)
                lineTo(18.1098f, 7.7349f)
                lineTo(18.0292f, 7.747f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f
        )
    }.build()
        .also { cachedIcon = it }
}
