/*
 * Builds a 24 by 24 calendar image: a page outline with rounded corners, two binding rings on top,
 * a rule under the header and six small date marks in two rows. Everything is one filled path
 * whose subpaths rely on NonZero winding. The page outline and the date marks turn clockwise on
 * screen, and the header opening and lower page opening turn the other way, so those two openings
 * are cut out. The getter keeps the built ImageVector in a file-private variable and returns it on
 * later reads.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

/**
 * The receiver is not read; every ResourceHolder shares the single cached image in this file.
 */
public val ResourceHolder.Calendar24: ImageVector
    get() {
        // A cached image returns at once; only a null cache leads on to the build.
        cachedIcon?.let { return it }
        // A 24dp default size over a 24-unit viewport maps one path unit to one dp.
        cachedIcon = ImageVector.Builder(
            name = "Calendar24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // strokeLineMiter shapes only stroke joins. The stroke width is 0 and no stroke brush
            // is given, so nothing is stroked and this value has no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
            ) {
                // Page outline, traced clockwise from the top of the right ring at (16.5,3). The
                // ring rises from y 5 to a round cap of radius 0.5. The page spans x 3 to 21 and y
                // 5 to 21 with corner radius 2, using a control offset of 1.1046, which is 2 times
                // 0.5523. The left ring at x 7 to 8 mirrors the right ring.
                moveTo(16.5f, 3f)
                curveTo(
                    x1 = 16.7761f,
                    y1 = 3f,
                    x2 = 17f,
                    y2 = 3.2239f,
                    x3 = 17f,
                    y3 = 3.5f,
                )
                lineTo(17f, 5f)
                lineTo(19f, 5f)
                curveTo(
                    x1 = 20.1046f,
                    y1 = 5f,
                    x2 = 21f,
                    y2 = 5.8954f,
                    x3 = 21f,
                    y3 = 7f,
                )
                // Right side of the page, running down to the bottom-right corner.
                lineTo(21f, 19f)
                curveTo(
                    x1 = 21f,
                    y1 = 20.1046f,
                    x2 = 20.1046f,
                    y2 = 21f,
                    x3 = 19f,
                    y3 = 21f,
                )
                lineTo(5f, 21f)
                curveTo(
                    x1 = 3.8954f,
                    y1 = 21f,
                    x2 = 3f,
                    y2 = 20.1046f,
                    x3 = 3f,
                    y3 = 19f,
                )
                lineTo(3f, 7f)
                curveTo(
                    x1 = 3f,
                    y1 = 5.8954f,
                    x2 = 3.8954f,
                    y2 = 5f,
                    x3 = 5f,
                    y3 = 5f,
                )
                lineTo(7f, 5f)
                // Left ring. Its cap is two quarter curves with control offset 0.2761, half of
                // 0.5523, so the cap radius is 0.5.
                lineTo(7f, 3.5f)
                curveTo(
                    x1 = 7f,
                    y1 = 3.2239f,
                    x2 = 7.2239f,
                    y2 = 3f,
                    x3 = 7.5f,
                    y3 = 3f,
                )
                curveTo(
                    x1 = 7.7761f,
                    y1 = 3f,
                    x2 = 8f,
                    y2 = 3.2239f,
                    x3 = 8f,
                    y3 = 3.5f,
                )
                lineTo(8f, 5f)
                // The top edge between the rings is at y 5, the same height as the page corners.
                lineTo(16f, 5f)
                lineTo(16f, 3.5f)
                curveTo(
                    x1 = 16f,
                    y1 = 3.2239f,
                    x2 = 16.2239f,
                    y2 = 3f,
                    x3 = 16.5f,
                    y3 = 3f,
                )
                close()
                // Lower opening, x 4 to 20 and y 11 to 20, square at the top and rounded with
                // radius 1 at the bottom. It runs counterclockwise, so inside it the winding count
                // drops to 0 and the area stays empty. The strips 1 unit wide left at x 3 to 4, x
                // 20 to 21 and y 20 to 21 form the page border.
                moveTo(20f, 11f)
                lineTo(4f, 11f)
                lineTo(4f, 19f)
                curveTo(
                    x1 = 4f,
                    y1 = 19.5523f,
                    x2 = 4.4477f,
                    y2 = 20f,
                    x3 = 5f,
                    y3 = 20f,
                )
                lineTo(19f, 20f)
                curveTo(
                    x1 = 19.5523f,
                    y1 = 20f,
                    x2 = 20f,
                    y2 = 19.5523f,
                    x3 = 20f,
                    y3 = 19f,
                )
                lineTo(20f, 11f)
                close()
                // First date mark, x 7 to 9 and y 16 to 17, with round ends of radius 0.5. It
                // turns clockwise like the page outline, so inside the opening the count returns
                // to 1 and the mark fills. A reversed mark would still fill, because NonZero needs
                // only a count other than zero.
                moveTo(8.5f, 16f)
                curveTo(
                    x1 = 8.7761f,
                    y1 = 16f,
                    x2 = 9f,
                    y2 = 16.2239f,
                    x3 = 9f,
                    y3 = 16.5f,
                )
                curveTo(
                    x1 = 9f,
                    y1 = 16.7761f,
                    x2 = 8.7761f,
                    y2 = 17f,
                    x3 = 8.5f,
                    y3 = 17f,
                )
                lineTo(7.5f, 17f)
                curveTo(
                    x1 = 7.2239f,
                    y1 = 17f,
                    x2 = 7f,
                    y2 = 16.7761f,
                    x3 = 7f,
                    y3 = 16.5f,
                )
                curveTo(
                    x1 = 7f,
                    y1 = 16.2239f,
                    x2 = 7.2239f,
                    y2 = 16f,
                    x3 = 7.5f,
                    y3 = 16f,
                )
                lineTo(8.5f, 16f)
                close()
                // Second mark of the lower row, shifted 4 units right of the first, to x 11 to 13.
                moveTo(12.5f, 16f)
                curveTo(
                    x1 = 12.7761f,
                    y1 = 16f,
                    x2 = 13f,
                    y2 = 16.2239f,
                    x3 = 13f,
                    y3 = 16.5f,
                )
                curveTo(
                    x1 = 13f,
                    y1 = 16.7761f,
                    x2 = 12.7761f,
                    y2 = 17f,
                    x3 = 12.5f,
                    y3 = 17f,
                )
                lineTo(11.5f, 17f)
                curveTo(
                    x1 = 11.2239f,
                    y1 = 17f,
                    x2 = 11f,
                    y2 = 16.7761f,
                    x3 = 11f,
                    y3 = 16.5f,
                )
                curveTo(
                    x1 = 11f,
                    y1 = 16.2239f,
                    x2 = 11.2239f,
                    y2 = 16f,
                    x3 = 11.5f,
                    y3 = 16f,
                )
                lineTo(12.5f, 16f)
                close()
                // Third mark of the lower row, at x 15 to 17.
                moveTo(16.5f, 16f)
                curveTo(
                    x1 = 16.7761f,
                    y1 = 16f,
                    x2 = 17f,
                    y2 = 16.2239f,
                    x3 = 17f,
                    y3 = 16.5f,
                )
                curveTo(
                    x1 = 17f,
                    y1 = 16.7761f,
                    x2 = 16.7761f,
                    y2 = 17f,
                    x3 = 16.5f,
                    y3 = 17f,
                )
                lineTo(15.5f, 17f)
                curveTo(
                    x1 = 15.2239f,
                    y1 = 17f,
                    x2 = 15f,
                    y2 = 16.7761f,
                    x3 = 15f,
                    y3 = 16.5f,
                )
                curveTo(
                    x1 = 15f,
                    y1 = 16.2239f,
                    x2 = 15.2239f,
                    y2 = 16f,
                    x3 = 15.5f,
                    y3 = 16f,
                )
                lineTo(16.5f, 16f)
                close()
                // Upper row of marks at y 13 to 14, 3 units above the lower row, with the same x
                // positions.
                moveTo(8.5f, 13f)
                curveTo(
                    x1 = 8.7761f,
                    y1 = 13f,
                    x2 = 9f,
                    y2 = 13.2239f,
                    x3 = 9f,
                    y3 = 13.5f,
                )
                curveTo(
                    x1 = 9f,
                    y1 = 13.7761f,
                    x2 = 8.7761f,
                    y2 = 14f,
                    x3 = 8.5f,
                    y3 = 14f,
                )
                lineTo(7.5f, 14f)
                curveTo(
                    x1 = 7.2239f,
                    y1 = 14f,
                    x2 = 7f,
                    y2 = 13.7761f,
                    x3 = 7f,
                    y3 = 13.5f,
                )
                curveTo(
                    x1 = 7f,
                    y1 = 13.2239f,
                    x2 = 7.2239f,
                    y2 = 13f,
                    x3 = 7.5f,
                    y3 = 13f,
                )
                lineTo(8.5f, 13f)
                close()
                moveTo(12.5f, 13f)
                curveTo(
                    x1 = 12.7761f,
                    y1 = 13f,
                    x2 = 13f,
                    y2 = 13.2239f,
                    x3 = 13f,
                    y3 = 13.5f,
                )
                curveTo(
                    x1 = 13f,
                    y1 = 13.7761f,
                    x2 = 12.7761f,
                    y2 = 14f,
                    x3 = 12.5f,
                    y3 = 14f,
                )
                lineTo(11.5f, 14f)
                curveTo(
                    x1 = 11.2239f,
                    y1 = 14f,
                    x2 = 11f,
                    y2 = 13.7761f,
                    x3 = 11f,
                    y3 = 13.5f,
                )
                curveTo(
                    x1 = 11f,
                    y1 = 13.2239f,
                    x2 = 11.2239f,
                    y2 = 13f,
                    x3 = 11.5f,
                    y3 = 13f,
                )
                lineTo(12.5f, 13f)
                close()
                moveTo(16.5f, 13f)
                curveTo(
                    x1 = 16.7761f,
                    y1 = 13f,
                    x2 = 17f,
                    y2 = 13.2239f,
                    x3 = 17f,
                    y3 = 13.5f,
                )
                curveTo(
                    x1 = 17f,
                    y1 = 13.7761f,
                    x2 = 16.7761f,
                    y2 = 14f,
                    x3 = 16.5f,
                    y3 = 14f,
                )
                lineTo(15.5f, 14f)
                curveTo(
                    x1 = 15.2239f,
                    y1 = 14f,
                    x2 = 15f,
                    y2 = 13.7761f,
                    x3 = 15f,
                    y3 = 13.5f,
                )
                curveTo(
                    x1 = 15f,
                    y1 = 13.2239f,
                    x2 = 15.2239f,
                    y2 = 13f,
                    x3 = 15.5f,
                    y3 = 13f,
                )
                lineTo(16.5f, 13f)
                close()
                // Header opening, x 4 to 20 and y 6 to 10, with radius 1 at its top corners. It
                // turns counterclockwise, so it is cut out. The strip between y 10 and 11, left
                // between this opening and the lower one, is the rule under the header.
                moveTo(7f, 6f)
                lineTo(5f, 6f)
                curveTo(
                    x1 = 4.4477f,
                    y1 = 6f,
                    x2 = 4f,
                    y2 = 6.4477f,
                    x3 = 4f,
                    y3 = 7f,
                )
                // The bottom edge of the header opening is a straight line at y 10 from x 4 to 20.
                lineTo(4f, 10f)
                lineTo(20f, 10f)
                lineTo(20f, 7f)
                curveTo(
                    x1 = 20f,
                    y1 = 6.4477f,
                    x2 = 19.5523f,
                    y2 = 6f,
                    x3 = 19f,
                    y3 = 6f,
                )
                lineTo(17f, 6f)
                // The opening detours around the right ring: it goes down the ring's right side,
                // round a radius 0.5 end at y 8 and back up its left side. This keeps the ring
                // filled from y 3 down to y 8.
                lineTo(17f, 7.5f)
                curveTo(
                    x1 = 17f,
                    y1 = 7.7761f,
                    x2 = 16.7761f,
                    y2 = 8f,
                    x3 = 16.5f,
                    y3 = 8f,
                )
                curveTo(
                    x1 = 16.2239f,
                    y1 = 8f,
                    x2 = 16f,
                    y2 = 7.7761f,
                    x3 = 16f,
                    y3 = 7.5f,
                )
                lineTo(16f, 6f)
                lineTo(8f, 6f)
                // The same detour around the left ring, from x 8 back to x 7.
                lineTo(8f, 7.5f)
                curveTo(
                    x1 = 8f,
                    y1 = 7.7761f,
                    x2 = 7.7761f,
                    y2 = 8f,
                    x3 = 7.5f,
                    y3 = 8f,
                )
                curveTo(
                    x1 = 7.2239f,
                    y1 = 8f,
                    x2 = 7f,
                    y2 = 7.7761f,
                    x3 = 7f,
                    y3 = 7.5f,
                )
                lineTo(7f, 6f)
                close()
            }
        }.build()
        // Kotlin cannot smart-cast a mutable top-level var, so the assertion is required; the
        // assignment just above makes the value non-null.
        return cachedIcon!!
    }
