/*
 * Builds a 32 by 32 icon of a magnifying glass beside three horizontal bars, as a black Compose
 * ImageVector returned from an extension property on ResourceHolderNested. The first read builds
 * the vector and stores it in the file-private cachedImage, and later reads return that stored
 * instance. The lens is a clockwise outer outline around a counterclockwise inner circle. The
 * default non-zero fill rule leaves that inner circle empty, so the lens draws as a ring.
 */
@file:JvmName("LoupeHamburger32Icon2")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

/**
 * Null until the getter's first run. After that it holds the one vector every read returns.
 */
private var cachedImage: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolderNested.LoupeHamburger32: ImageVector
    get() {
        cachedImage?.let { return it }

        // The lens outline is a circle of radius 9 about (10, 14). Each quarter puts its control
        // points 9 × 0.5523 ≈ 4.9706 from its ends, hence 14.9706 and 5.0294. The outline leaves
        // the circle at (17.03, 19.62) and (15.62, 21.03) for the handle, which runs down-right to
        // a round cap near (22, 26). The hole is a radius-7 circle on the same centre (7 × 0.5523
        // ≈ 3.866, hence 6.134), leaving a 2-unit ring. The bars span x 22 to 30 with radius-1
        // round ends and are 2 units tall at y 9, 12 and 15. They are traced clockwise, so they
        // fill.
        return ImageVector.Builder(
            name = "Solid.LoupeHamburger32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            pathBuilder = {
                moveTo(10f, 5f)
                curveTo(14.9706f, 5f, 19f, 9.0294f, 19f, 14f)
                curveTo(19f, 16.1248f, 18.2637f, 18.0776f, 17.0323f, 19.6172f)
                lineTo(22.7071f, 25.2929f)
                curveTo(23.0976f, 25.6834f, 23.0976f, 26.3166f, 22.7071f, 26.7071f)
                curveTo(22.3466f, 27.0676f, 21.7794f, 27.0953f, 21.3871f, 26.7903f)
                lineTo(21.2929f, 26.7071f)
                lineTo(15.6172f, 21.0323f)
                curveTo(14.0776f, 22.2637f, 12.1248f, 23f, 10f, 23f)
                curveTo(5.0294f, 23f, 1f, 18.9706f, 1f, 14f)
                curveTo(1f, 9.0294f, 5.0294f, 5f, 10f, 5f)
                close()
                moveTo(10f, 7f)
                curveTo(6.134f, 7f, 3f, 10.134f, 3f, 14f)
                curveTo(3f, 17.866f, 6.134f, 21f, 10f, 21f)
                curveTo(13.866f, 21f, 17f, 17.866f, 17f, 14f)
                curveTo(17f, 10.134f, 13.866f, 7f, 10f, 7f)
                close()
                moveTo(30f, 15f)
                curveTo(30.5523f, 15f, 31f, 15.4477f, 31f, 16f)
                curveTo(31f, 16.5128f, 30.614f, 16.9355f, 30.1166f, 16.9933f)
                lineTo(30f, 17f)
                lineTo(22f, 17f)
                curveTo(21.4477f, 17f, 21f, 16.5523f, 21f, 16f)
                curveTo(21f, 15.4872f, 21.386f, 15.0645f, 21.8834f, 15.0067f)
                lineTo(22f, 15f)
                lineTo(30f, 15f)
                close()
                moveTo(30f, 12f)
                curveTo(30.5523f, 12f, 31f, 12.4477f, 31f, 13f)
                curveTo(31f, 13.5128f, 30.614f, 13.9355f, 30.1166f, 13.9933f)
                lineTo(30f, 14f)
                lineTo(22f, 14f)
                curveTo(21.4477f, 14f, 21f, 13.5523f, 21f, 13f)
                curveTo(21f, 12.4872f, 21.386f, 12.0645f, 21.8834f, 12.0067f)
                lineTo(22f, 12f)
                lineTo(30f, 12f)
                close()
                moveTo(30f, 9f)
                curveTo(30.5523f, 9f, 31f, 9.4477f, 31f, 10f)
                curveTo(31f, 10.5128f, 30.614f, 10.9355f, 30.1166f, 10.9933f)
                lineTo(30f, 11f)
                lineTo(22f, 11f)
                curveTo(21.4477f, 11f, 21f, 10.5523f, 21f, 10f)
                curveTo(21f, 9.4872f, 21.386f, 9.0645f, 21.8834f, 9.0067f)
                lineTo(22f, 9f)
                lineTo(30f, 9f)
                close()
            }
        ).build().also { cachedImage = it }
    }

private fun previewIcon() {
}
