/*
 * Builds a 32-by-32 solid black vector icon on the first read of the Basked32 extension property
 * and keeps it in a file-private variable, so later reads return the stored ImageVector. A single
 * filled path draws the body outline, including two wheel discs, and then adds two smaller
 * circles. Those circles are wound the opposite way, so under the NonZero rule they punch holes in
 * the wheels.
 */
package app.icons2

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
 * Private to this file, so no other icon property reads or replaces it; it stays null until the
 * getter below first finishes building.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.ResourceHolderNested.Basked32: ImageVector
    get() {
        // Only the first read builds the path; once the field is set, this branch hands back the
        // stored instance.
        if(cachedIcon != null) {
            return cachedIcon!!
        }

        // Viewport and default size are equal, so one path unit is one dp. The point (8.5, 4) sits
        // 8.5 dp from the left and 4 dp from the top at 32 dp, and twice that if the icon is drawn
        // at 64 dp.
        val dimension = 32f

        cachedIcon = ImageVector.Builder(
            name = "Solid.Basked32",
            defaultWidth = dimension.dp,
            defaultHeight = dimension.dp,
            viewportWidth = dimension,
            viewportHeight = dimension
        ).apply {
            // Stroke is null, so only the fill paints and the stroke settings have no effect;
            // 0xFF000000 with alpha 1 gives opaque black.
            path(
                fill = SolidColor(Color(color = 0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer contour: from the right end of the bar at y 4 to 6, it runs down-right to
                // the top edge at y 8, down to y 18, on to y 20, and around both wheels before
                // climbing back to the bar.
                moveTo(8.5f, 4.0f)
                curveTo(8.9308f, 4.0f, 9.3083f, 4.275f, 9.4456f, 4.6744f)
                lineTo(9.4769f, 4.7863f)
                lineTo(10.179f, 8.0f)
                lineTo(25.5f, 8.0f)
                curveTo(25.8199f, 8.0f, 26.0575f, 8.2962f, 25.9881f, 8.6085f)
                lineTo(23.9881f, 17.6085f)
                curveTo(23.9373f, 17.8372f, 23.7344f, 18.0f, 23.5f, 18.0f)
                lineTo(12.367f, 18.0f)
                lineTo(12.804f, 20.0f)
                lineTo(22.0f, 20.0f)
                // Wheel about (22, 23.5): 25.5 minus 22 gives a radius of 3.5, and the outline
                // goes top, right, bottom, left, which is clockwise on screen.
                curveTo(23.933f, 20.0f, 25.5f, 21.567f, 25.5f, 23.5f)
                curveTo(25.5f, 25.433f, 23.933f, 27.0f, 22.0f, 27.0f)
                curveTo(20.067f, 27.0f, 18.5f, 25.433f, 18.5f, 23.5f)
                curveTo(18.5f, 22.9632f, 18.6209f, 22.4546f, 18.8368f, 22.0f)
                // Straight join at y 22 links this wheel to the one about (12.5, 23.5).
                lineTo(15.6632f, 22.0f)
                curveTo(15.8791f, 22.4546f, 16.0f, 22.9632f, 16.0f, 23.5f)
                curveTo(16.0f, 25.433f, 14.433f, 27.0f, 12.5f, 27.0f)
                curveTo(10.567f, 27.0f, 9.0f, 25.433f, 9.0f, 23.5f)
                curveTo(9.0f, 22.1644f, 9.7481f, 21.0036f, 10.848f, 20.4136f)
                lineTo(7.695f, 6.0f)
                lineTo(4.5f, 6.0f)
                curveTo(3.9872f, 6.0f, 3.5645f, 5.614f, 3.5067f, 5.1166f)
                lineTo(3.5f, 5.0f)
                curveTo(3.5f, 4.4872f, 3.886f, 4.0645f, 4.3834f, 4.0067f)
                lineTo(4.5f, 4.0f)
                lineTo(8.5f, 4.0f)
                close()
                // Circle of radius 1.5 going top, left, bottom, right is counterclockwise,
                // opposite to the wheel outline. The winding sums to zero here, so the center
                // stays empty and leaves a ring 2 units wide.
                moveTo(22.0f, 22.0f)
                curveTo(21.1716f, 22.0f, 20.5f, 22.6716f, 20.5f, 23.5f)
                curveTo(20.5f, 24.3284f, 21.1716f, 25.0f, 22.0f, 25.0f)
                curveTo(22.8284f, 25.0f, 23.5f, 24.3284f, 23.5f, 23.5f)
                curveTo(23.5f, 22.6716f, 22.8284f, 22.0f, 22.0f, 22.0f)
                close()
                // Same hole for the other wheel, centered at (12.5, 23.5).
                moveTo(12.5f, 22.0f)
                curveTo(11.6716f, 22.0f, 11.0f, 22.6716f, 11.0f, 23.5f)
                curveTo(11.0f, 24.3284f, 11.6716f, 25.0f, 12.5f, 25.0f)
                curveTo(13.3284f, 25.0f, 14.0f, 24.3284f, 14.0f, 23.5f)
                curveTo(14.0f, 22.6716f, 13.3284f, 22.0f, 12.5f, 22.0f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
