/*
 * Builds a 32-unit black vector icon of a magnifier beside three menu bars on the first read of
 * the getter, stores it in the private nullable field, and returns that stored instance on later
 * reads. The receiver is never used; the getter only reads and writes the file-level field. The
 * shape is one filled path: the outer and inner lens outlines run in opposite directions, so the
 * default non-zero fill leaves the lens hollow, and the bars are three separate closed pieces.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/** Magnifier with menu lines icon, 32dp. Built on first access and cached. */
@Suppress("UnusedReceiverParameter")
val ResourceHolder.loupeHamburger32: ImageVector
    get() {
        // A non-null field means the vector was already built, so the whole builder chain below is
        // skipped.
        cachedLoupeHamburger32?.let { return it }
        return ImageVector.Builder(
            name = "LoupeHamburger32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // A single path carries all five subpaths, so every part of the icon shares the one
            // black fill.
            addPath(
                pathData = PathBuilder().apply {
                    // Magnifier: outer outline with handle
                    moveTo(10.0f, 5.0f)
                    // Each quarter arc uses control offsets of about 0.5523 times the radius; with
                    // radius 9 around (10,14), that gives 4.9706.
                    curveTo(14.9706f, 5.0f, 19.0f, 9.0294f, 19.0f, 14.0f)
                    curveTo(19.0f, 16.3054f, 18.1332f, 18.4083f, 16.7077f, 20.0006f)
                    lineTo(22.8536f, 26.1464f)
                    // These two curves round off the handle's end with a radius of about 0.5
                    // before the line returns towards the lens.
                    curveTo(23.0488f, 26.3417f, 23.0488f, 26.6583f, 22.8536f, 26.8536f)
                    curveTo(22.68f, 27.0271f, 22.4106f, 27.0464f, 22.2157f, 26.9114f)
                    lineTo(22.1464f, 26.8536f)
                    lineTo(16.0006f, 20.7077f)
                    curveTo(14.4083f, 22.1332f, 12.3054f, 23.0f, 10.0f, 23.0f)
                    curveTo(5.0294f, 23.0f, 1.0f, 18.9706f, 1.0f, 14.0f)
                    curveTo(1.0f, 9.0294f, 5.0294f, 5.0f, 10.0f, 5.0f)
                    close()
                    // Magnifier: inner edge of the lens ring
                    moveTo(10.0f, 6.0f)
                    // The inner circle has radius 8 around the same centre, so the ring is 1 unit
                    // thick (8 × 0.5523 ≈ 4.4183, giving 5.5817).
                    curveTo(5.5817f, 6.0f, 2.0f, 9.5817f, 2.0f, 14.0f)
                    curveTo(2.0f, 18.4183f, 5.5817f, 22.0f, 10.0f, 22.0f)
                    curveTo(12.1685f, 22.0f, 14.1354f, 21.1372f, 15.5763f, 19.7362f)
                    // These short curves round the corner where the handle joins the inner edge of
                    // the ring.
                    curveTo(15.595f, 19.7043f, 15.6188f, 19.6741f, 15.6464f, 19.6464f)
                    curveTo(15.6741f, 19.6188f, 15.7043f, 19.595f, 15.7361f, 19.5752f)
                    curveTo(17.1372f, 18.1354f, 18.0f, 16.1685f, 18.0f, 14.0f)
                    curveTo(18.0f, 9.5817f, 14.4183f, 6.0f, 10.0f, 6.0f)
                    close()
                    // Menu lines
                    moveTo(30.5f, 16.0f)
                    // Each bar is a 1-unit-tall pill from x=21 to 31 with 0.5 end caps; the bars
                    // sit at y=10, 13 and 16, leaving 2-unit gaps.
                    curveTo(30.7761f, 16.0f, 31.0f, 16.2239f, 31.0f, 16.5f)
                    curveTo(31.0f, 16.7761f, 30.7761f, 17.0f, 30.5f, 17.0f)
                    lineTo(21.5f, 17.0f)
                    curveTo(21.2239f, 17.0f, 21.0f, 16.7761f, 21.0f, 16.5f)
                    curveTo(21.0f, 16.2239f, 21.2239f, 16.0f, 21.5f, 16.0f)
                    lineTo(30.5f, 16.0f)
                    close()
                    moveTo(30.5f, 13.0f)
                    curveTo(30.7761f, 13.0f, 31.0f, 13.2239f, 31.0f, 13.5f)
                    curveTo(31.0f, 13.7761f, 30.7761f, 14.0f, 30.5f, 14.0f)
                    lineTo(21.5f, 14.0f)
                    curveTo(21.2239f, 14.0f, 21.0f, 13.7761f, 21.0f, 13.5f)
                    curveTo(21.0f, 13.2239f, 21.2239f, 13.0f, 21.5f, 13.0f)
                    lineTo(30.5f, 13.0f)
                    close()
                    moveTo(30.5f, 10.0f)
                    curveTo(30.7761f, 10.0f, 31.0f, 10.2239f, 31.0f, 10.5f)
                    curveTo(31.0f, 10.7761f, 30.7761f, 11.0f, 30.5f, 11.0f)
                    lineTo(21.5f, 11.0f)
                    curveTo(21.2239f, 11.0f, 21.0f, 10.7761f, 21.0f, 10.5f)
                    curveTo(21.0f, 10.2239f, 21.2239f, 10.0f, 21.5f, 10.0f)
                    lineTo(30.5f, 10.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build().also { cachedLoupeHamburger32 = it }
    }

/**
 * Null until the getter first runs, and it is never reset afterwards.
 */
private var cachedLoupeHamburger32: ImageVector? = null
