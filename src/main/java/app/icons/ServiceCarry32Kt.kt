/*
 * Builds a 32 by 32 vector icon from one filled black path, and keeps it in a file-private field
 * so every read after the first returns the same ImageVector. All subpaths go into a single node
 * list. Inner outlines are traced against the direction of the outlines around them, so the
 * default nonzero fill leaves them open.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused.
private var cachedServiceCarry32: ImageVector? = null

public val ResourceHolder.ServiceCarry32: ImageVector
    public get() {
        // The mutable top-level field is copied to a local first, because only the local can be
        // smart-cast to non-null for the return.
        val current = cachedServiceCarry32
        if (current != null) {
            return current
        }
        // The viewport matches the default size, so one path unit is one dp; drawn at 64.dp every
        // coordinate doubles.
        val imageVector = ImageVector.Builder(
			name = "ServiceCarry32",
			defaultWidth = 32.dp,
			defaultHeight = 32.dp,
			viewportWidth = 32.0f,
			viewportHeight = 32.0f
		).apply {
			addPath(
				pathData = PathBuilder().apply {
					// The first subpath joins a circle outline around (17.5, 24.5) with two arms,
					// ending in half-round tips of radius 0.5 near (28.5, 16.5) and (3.5, 9.5).
					moveTo(15.8728f, 21.4004f)
					curveTo(16.3589f, 21.1447f, 16.9126f, 21.0f, 17.5f, 21.0f)
					curveTo(18.4832f, 21.0f, 19.3717f, 21.4054f, 20.0075f, 22.0581f)
					lineTo(28.2059f, 16.0956f)
					curveTo(28.4292f, 15.9332f, 28.7419f, 15.9826f, 28.9044f, 16.2059f)
					curveTo(29.0668f, 16.4292f, 29.0174f, 16.7419f, 28.7941f, 16.9044f)
					lineTo(20.5962f, 22.8665f)
					curveTo(20.854f, 23.3541f, 21.0f, 23.91f, 21.0f, 24.5f)
					// Each quarter of this circle uses control offsets of 1.933, which is 0.5523
					// times the radius 3.5, the usual cubic fit to a circular arc.
					curveTo(21.0f, 26.433f, 19.433f, 28.0f, 17.5f, 28.0f)
					curveTo(15.567f, 28.0f, 14.0f, 26.433f, 14.0f, 24.5f)
					curveTo(14.0f, 23.5142f, 14.4075f, 22.6236f, 15.0633f, 21.9875f)
					lineTo(6.7194f, 10.465f)
					lineTo(3.4293f, 9.995f)
					curveTo(3.1559f, 9.9559f, 2.966f, 9.7027f, 3.005f, 9.4293f)
					curveTo(3.0441f, 9.1559f, 3.2973f, 8.966f, 3.5707f, 9.005f)
					lineTo(7.0707f, 9.505f)
					curveTo(7.2049f, 9.5242f, 7.3255f, 9.597f, 7.405f, 9.7067f)
					lineTo(15.8728f, 21.4004f)
					lineTo(15.8728f, 21.4004f)
					close()
					moveTo(16.1985f, 8.1011f)
					lineTo(16.202f, 8.0985f)
					lineTo(20.2f, 5.1f)
					curveTo(20.4209f, 4.9343f, 20.7343f, 4.9791f, 20.9f, 5.2f)
					lineTo(26.9f, 13.2f)
					curveTo(27.0657f, 13.4209f, 27.0209f, 13.7343f, 26.8f, 13.9f)
					lineTo(18.8001f, 19.8999f)
					curveTo(18.5792f, 20.0656f, 18.2658f, 20.0208f, 18.1001f, 19.7999f)
					lineTo(12.1f, 11.8f)
					curveTo(11.9343f, 11.5791f, 11.9791f, 11.2657f, 12.2f, 11.1f)
					lineTo(16.1985f, 8.1011f)
					lineTo(16.1985f, 8.1011f)
					close()
					// The inner edge of the frame runs left, bottom, right, top, while the outer
					// edge above runs top, right, bottom, left. This opposite direction keeps the
					// inside unfilled. The detour to (18.9, 10.7) and back adds a slanted notch
					// with a rounded end.
					moveTo(16.4123f, 9.1908f)
					lineTo(13.2f, 11.6f)
					lineTo(18.6001f, 18.7999f)
					lineTo(25.8f, 13.4f)
					lineTo(20.4f, 6.2f)
					lineTo(17.2127f, 8.5905f)
					lineTo(18.8904f, 10.6877f)
					curveTo(19.0629f, 10.9033f, 19.028f, 11.2179f, 18.8123f, 11.3904f)
					curveTo(18.5967f, 11.5629f, 18.2821f, 11.528f, 18.1096f, 11.3123f)
					lineTo(16.4123f, 9.1908f)
					close()
					moveTo(5.5f, 16.0f)
					curveTo(5.2239f, 16.0f, 5.0f, 15.7761f, 5.0f, 15.5f)
					curveTo(5.0f, 15.2239f, 5.2239f, 15.0f, 5.5f, 15.0f)
					lineTo(7.5f, 15.0f)
					curveTo(7.7761f, 15.0f, 8.0f, 15.2239f, 8.0f, 15.5f)
					curveTo(8.0f, 15.7761f, 7.7761f, 16.0f, 7.5f, 16.0f)
					lineTo(5.5f, 16.0f)
					close()
					moveTo(5.5f, 19.0f)
					curveTo(5.2239f, 19.0f, 5.0f, 18.7761f, 5.0f, 18.5f)
					curveTo(5.0f, 18.2239f, 5.2239f, 18.0f, 5.5f, 18.0f)
					lineTo(9.5f, 18.0f)
					curveTo(9.7761f, 18.0f, 10.0f, 18.2239f, 10.0f, 18.5f)
					curveTo(10.0f, 18.7761f, 9.7761f, 19.0f, 9.5f, 19.0f)
					lineTo(5.5f, 19.0f)
					close()
					// This circle of radius 2.5 runs top, left, bottom, right, against the 3.5
					// outline. That leaves a ring one unit thick.
					moveTo(17.5f, 22.0f)
					curveTo(16.1193f, 22.0f, 15.0f, 23.1193f, 15.0f, 24.5f)
					curveTo(15.0f, 25.8807f, 16.1193f, 27.0f, 17.5f, 27.0f)
					curveTo(18.8807f, 27.0f, 20.0f, 25.8807f, 20.0f, 24.5f)
					curveTo(20.0f, 23.1193f, 18.8807f, 22.0f, 17.5f, 22.0f)
					close()
				}.nodes,
				pathFillType = DefaultFillType,
				name = "",
				fill = SolidColor(Color(0xFF000000L)),
				fillAlpha = 1.0f,
				stroke = null,
				strokeAlpha = 1.0f,
				strokeLineWidth = 0.0f,
				strokeLineCap = DefaultStrokeLineCap,
				strokeLineJoin = DefaultStrokeLineJoin,
				strokeLineMiter = 4.0f
			)
		}.build()
        // Once stored, later reads take the early return and skip the builder.
        cachedServiceCarry32 = imageVector
        return imageVector
    }
