/*
 * Builds a 24 by 24 graphic as a Compose ImageVector extension on ResourceHolder. The graphic has
 * a hollow central body with four 1-unit-wide diagonal arms ending in round knobs, a small bar
 * above the body, and eight short diagonal strokes around the edges. As in the other icon getters,
 * the first read runs the builder and stores the result in a file-private field, and every later
 * read returns that object. All shapes are closed contours of one opaque black path under the
 * NonZero default fill type, so drawing direction decides where holes appear.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * The receiver is not read, so every ResourceHolder instance shares this one vector.
 */
public val ResourceHolder.drone24: ImageVector
    get() {
        if (_drone24 != null) {
            return _drone24!!
        }
        _drone24 = Builder(name = "Drone24", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The path holds eleven closed contours. The short strokes do not overlap the body, so
            // only the body outline and the rounded rectangle inside it interact through winding.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // This is the short stroke below the lower-right knob: a bar of width 1 with round
                // ends centred at (18, 21) and (16.5, 22.5), which are 1.5 × √2 ≈ 2.12 apart. The
                // other short strokes repeat this shape at other places.
                moveTo(18.3536f, 20.6464f)
                curveTo(18.5271f, 20.82f, 18.5464f, 21.0894f, 18.4114f, 21.2843f)
                // The round end finishes with a tiny straight chord. Both (18.4114, 21.2843) and
                // (18.3536, 21.3536) lie 0.5 from the cap centre (18, 21).
                lineTo(18.3536f, 21.3536f)
                lineTo(16.8536f, 22.8536f)
                curveTo(16.6583f, 23.0488f, 16.3417f, 23.0488f, 16.1464f, 22.8536f)
                curveTo(15.9729f, 22.68f, 15.9536f, 22.4106f, 16.0886f, 22.2157f)
                lineTo(16.1464f, 22.1464f)
                lineTo(17.6464f, 20.6464f)
                curveTo(17.8417f, 20.4512f, 18.1583f, 20.4512f, 18.3536f, 20.6464f)
                close()
                // This stroke mirrors the previous one across x = 12.5, with cap centres at (7,
                // 21) and (8.5, 22.5).
                moveTo(7.2843f, 20.5886f)
                lineTo(7.3536f, 20.6464f)
                lineTo(8.8536f, 22.1464f)
                curveTo(9.0488f, 22.3417f, 9.0488f, 22.6583f, 8.8536f, 22.8536f)
                curveTo(8.68f, 23.0271f, 8.4106f, 23.0464f, 8.2157f, 22.9114f)
                lineTo(8.1464f, 22.8536f)
                lineTo(6.6464f, 21.3536f)
                curveTo(6.4512f, 21.1583f, 6.4512f, 20.8417f, 6.6464f, 20.6464f)
                curveTo(6.82f, 20.4729f, 7.0894f, 20.4536f, 7.2843f, 20.5886f)
                close()
                // The body outline runs clockwise from the top of the upper-right knob. Its knobs
                // have radius 1 and are centred at (19.5, 5.5), (19.5, 19.5), (5.5, 19.5) and
                // (5.5, 5.5). Arms link them to a body spanning x 10 to 15.
                moveTo(19.5f, 4.5f)
                curveTo(20.0523f, 4.5f, 20.5f, 4.9477f, 20.5f, 5.5f)
                curveTo(20.5f, 6.0523f, 20.0523f, 6.5f, 19.5f, 6.5f)
                // 19.2412 = 19.5 − 0.2588 and 6.4662 = 5.5 + 0.9659, a point at radius 1 from the
                // knob centre where the arm's lower edge leaves the knob.
                curveTo(19.4105f, 6.5f, 19.3238f, 6.4882f, 19.2412f, 6.4662f)
                // The arm's edges lie on x + y = 25.7074 (from this corner down to 15, 10.706) and
                // x + y = 24.2926 (from 18.5338, 5.7588). These lines are 1.4148 / √2 ≈ 1.0 apart,
                // which makes the arm 1 unit wide.
                lineTo(15.0f, 10.706f)
                // The body's right side is straight from y 10.706 to 14.293, and the lower-right
                // arm leaves from its bottom end.
                lineTo(15.0f, 14.293f)
                lineTo(19.2412f, 18.5338f)
                curveTo(19.2874f, 18.5215f, 19.3349f, 18.5124f, 19.3834f, 18.5067f)
                lineTo(19.5f, 18.5f)
                curveTo(20.0523f, 18.5f, 20.5f, 18.9477f, 20.5f, 19.5f)
                curveTo(20.5f, 20.0523f, 20.0523f, 20.5f, 19.5f, 20.5f)
                curveTo(18.9477f, 20.5f, 18.5f, 20.0523f, 18.5f, 19.5f)
                curveTo(18.5f, 19.4105f, 18.5118f, 19.3238f, 18.5338f, 19.2412f)
                lineTo(14.9922f, 15.6987f)
                // The body's bottom is an arc through (12.5, 18), one unit below the hole's bottom
                // at 17, which gives a 1-unit wall.
                curveTo(14.8909f, 16.9865f, 13.8138f, 18.0f, 12.5f, 18.0f)
                curveTo(11.1862f, 18.0f, 10.1091f, 16.9865f, 10.0078f, 15.6987f)
                lineTo(6.4662f, 19.2412f)
                curveTo(6.4882f, 19.3238f, 6.5f, 19.4105f, 6.5f, 19.5f)
                curveTo(6.5f, 20.0523f, 6.0523f, 20.5f, 5.5f, 20.5f)
                curveTo(4.9477f, 20.5f, 4.5f, 20.0523f, 4.5f, 19.5f)
                curveTo(4.5f, 18.9477f, 4.9477f, 18.5f, 5.5f, 18.5f)
                curveTo(5.5895f, 18.5f, 5.6762f, 18.5118f, 5.7588f, 18.5338f)
                // The left side mirrors the right across x = 12.5, because 10 and 15 each lie 2.5
                // from that line.
                lineTo(10.0f, 14.292f)
                lineTo(10.0f, 10.707f)
                lineTo(5.7588f, 6.4662f)
                curveTo(5.7126f, 6.4785f, 5.6652f, 6.4876f, 5.6166f, 6.4933f)
                lineTo(5.5f, 6.5f)
                curveTo(4.9477f, 6.5f, 4.5f, 6.0523f, 4.5f, 5.5f)
                curveTo(4.5f, 4.9477f, 4.9477f, 4.5f, 5.5f, 4.5f)
                curveTo(6.0523f, 4.5f, 6.5f, 4.9477f, 6.5f, 5.5f)
                curveTo(6.5f, 5.5895f, 6.4882f, 5.6762f, 6.4662f, 5.7588f)
                lineTo(10.2075f, 9.5012f)
                // The body's top is an arc through (12.5, 8), one unit above the hole's top at 9.
                curveTo(10.593f, 8.6176f, 11.4744f, 8.0f, 12.5f, 8.0f)
                curveTo(13.5256f, 8.0f, 14.407f, 8.6176f, 14.7925f, 9.5012f)
                lineTo(18.5338f, 5.7588f)
                curveTo(18.5118f, 5.6762f, 18.5f, 5.5895f, 18.5f, 5.5f)
                curveTo(18.5f, 4.9477f, 18.9477f, 4.5f, 19.5f, 4.5f)
                close()
                // A short stroke beside the lower-right knob, with cap centres at (22.5, 16.5) and
                // (21, 18).
                moveTo(22.8536f, 16.1464f)
                curveTo(23.0271f, 16.32f, 23.0464f, 16.5894f, 22.9114f, 16.7843f)
                lineTo(22.8536f, 16.8536f)
                lineTo(21.3536f, 18.3536f)
                curveTo(21.1583f, 18.5488f, 20.8417f, 18.5488f, 20.6464f, 18.3536f)
                curveTo(20.4729f, 18.18f, 20.4536f, 17.9106f, 20.5886f, 17.7157f)
                lineTo(20.6464f, 17.6464f)
                lineTo(22.1464f, 16.1464f)
                curveTo(22.3417f, 15.9512f, 22.6583f, 15.9512f, 22.8536f, 16.1464f)
                close()
                // The mirror of the previous stroke on the left edge, with cap centres at (2.5,
                // 16.5) and (4, 18).
                moveTo(2.7843f, 16.0886f)
                lineTo(2.8536f, 16.1464f)
                lineTo(4.3536f, 17.6464f)
                curveTo(4.5488f, 17.8417f, 4.5488f, 18.1583f, 4.3536f, 18.3536f)
                curveTo(4.18f, 18.5271f, 3.9106f, 18.5464f, 3.7157f, 18.4114f)
                lineTo(3.6464f, 18.3536f)
                lineTo(2.1464f, 16.8536f)
                curveTo(1.9512f, 16.6583f, 1.9512f, 16.3417f, 2.1464f, 16.1464f)
                curveTo(2.32f, 15.9729f, 2.5894f, 15.9536f, 2.7843f, 16.0886f)
                close()
                // A rounded rectangle from x 11 to 14 and y 9 to 17 with radius 1.5, drawn
                // counterclockwise against the clockwise body outline. The opposing winding cuts a
                // hole with walls 1 unit thick; reversing this contour would fill the body solid.
                moveTo(12.5f, 9.0f)
                curveTo(11.6716f, 9.0f, 11.0f, 9.6716f, 11.0f, 10.5f)
                lineTo(11.0f, 10.5f)
                lineTo(11.0f, 15.5f)
                curveTo(11.0f, 16.3284f, 11.6716f, 17.0f, 12.5f, 17.0f)
                curveTo(13.3284f, 17.0f, 14.0f, 16.3284f, 14.0f, 15.5f)
                lineTo(14.0f, 15.5f)
                lineTo(14.0f, 10.5f)
                curveTo(14.0f, 9.6716f, 13.3284f, 9.0f, 12.5f, 9.0f)
                close()
                // A short stroke beside the upper-right knob, with cap centres at (21, 7) and
                // (22.5, 8.5).
                moveTo(21.2843f, 6.5886f)
                lineTo(21.3536f, 6.6464f)
                lineTo(22.8536f, 8.1464f)
                curveTo(23.0488f, 8.3417f, 23.0488f, 8.6583f, 22.8536f, 8.8536f)
                curveTo(22.68f, 9.0271f, 22.4106f, 9.0464f, 22.2157f, 8.9114f)
                lineTo(22.1464f, 8.8536f)
                lineTo(20.6464f, 7.3536f)
                curveTo(20.4512f, 7.1583f, 20.4512f, 6.8417f, 20.6464f, 6.6464f)
                curveTo(20.82f, 6.4729f, 21.0894f, 6.4536f, 21.2843f, 6.5886f)
                close()
                // The left-hand mirror of the previous stroke, with cap centres at (4, 7) and
                // (2.5, 8.5).
                moveTo(4.3536f, 6.6464f)
                curveTo(4.5271f, 6.82f, 4.5464f, 7.0894f, 4.4114f, 7.2843f)
                lineTo(4.3536f, 7.3536f)
                lineTo(2.8536f, 8.8536f)
                curveTo(2.6583f, 9.0488f, 2.3417f, 9.0488f, 2.1464f, 8.8536f)
                curveTo(1.9729f, 8.68f, 1.9536f, 8.4106f, 2.0886f, 8.2157f)
                lineTo(2.1464f, 8.1464f)
                lineTo(3.6464f, 6.6464f)
                curveTo(3.8417f, 6.4512f, 4.1583f, 6.4512f, 4.3536f, 6.6464f)
                close()
                // The small bar spans x 11 to 14 and y 7 to 8, with round ends of radius 0.5
                // centred at 11.5 and 13.5. Its lower edge at y 8 meets the top of the body arc.
                moveTo(13.5f, 7.0f)
                curveTo(13.7761f, 7.0f, 14.0f, 7.2239f, 14.0f, 7.5f)
                curveTo(14.0f, 7.7455f, 13.8231f, 7.9496f, 13.5899f, 7.9919f)
                lineTo(13.5f, 8.0f)
                lineTo(11.5f, 8.0f)
                curveTo(11.2239f, 8.0f, 11.0f, 7.7761f, 11.0f, 7.5f)
                curveTo(11.0f, 7.2545f, 11.1769f, 7.0504f, 11.4101f, 7.0081f)
                lineTo(11.5f, 7.0f)
                lineTo(13.5f, 7.0f)
                close()
                // A short stroke above the upper-right knob, with cap centres at (16.5, 2.5) and
                // (18, 4).
                moveTo(16.7843f, 2.0886f)
                lineTo(16.8536f, 2.1464f)
                lineTo(18.3536f, 3.6464f)
                curveTo(18.5488f, 3.8417f, 18.5488f, 4.1583f, 18.3536f, 4.3536f)
                curveTo(18.18f, 4.5271f, 17.9106f, 4.5464f, 17.7157f, 4.4114f)
                lineTo(17.6464f, 4.3536f)
                lineTo(16.1464f, 2.8536f)
                curveTo(15.9512f, 2.6583f, 15.9512f, 2.3417f, 16.1464f, 2.1464f)
                curveTo(16.32f, 1.9729f, 16.5894f, 1.9536f, 16.7843f, 2.0886f)
                close()
                // The mirror of the previous stroke across x = 12.5, with cap centres at (8.5,
                // 2.5) and (7, 4).
                moveTo(8.8536f, 2.1464f)
                curveTo(9.0271f, 2.32f, 9.0464f, 2.5894f, 8.9114f, 2.7843f)
                lineTo(8.8536f, 2.8536f)
                lineTo(7.3536f, 4.3536f)
                curveTo(7.1583f, 4.5488f, 6.8417f, 4.5488f, 6.6464f, 4.3536f)
                curveTo(6.4729f, 4.18f, 6.4536f, 3.9106f, 6.5886f, 3.7157f)
                lineTo(6.6464f, 3.6464f)
                lineTo(8.1464f, 2.1464f)
                curveTo(8.3417f, 1.9512f, 8.6583f, 1.9512f, 8.8536f, 2.1464f)
                close()
            }
        }
                .build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _drone24!!
    }

public fun previewDrone24(holder: ResourceHolder) {
}

private fun reset() {
}

// Built on first access and cached afterwards.
private var _drone24: ImageVector? = null
