/*
 * Builds a 32×32 black vector once, on the first read of Eye32, and returns that same ImageVector
 * from the file-private _eye cache on every later read. The single filled path holds six closed
 * subpaths in three pairs: a lens-shaped outline with a slightly smaller one inside it, then two
 * pairs of concentric circles around (16.5, 16.5). In each pair the inner contour runs the
 * opposite way from the outer one, so the NonZero fill leaves only 1-unit rings between them
 * instead of solid shapes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and cached afterwards.
val ResourceHolder.Eye32: ImageVector
    get() {
        // A mutable top-level property can't be smart-cast after a null check, so the cached value
        // is re-read with !!; every read after the first build returns here without creating a new
        // builder.
        if (_eye != null) {
            return _eye!!
        }
        // The result is stored before it is returned, so the next call takes the early return; the
        // 32 dp default size matches the 32-unit viewport, so one path unit is one dp.
        _eye = ImageVector.Builder(
            name = "Eye32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32F,
            viewportHeight = 32F,
        ).apply {
            // stroke is null, so the stroke alpha, width, cap, join and miter values have no
            // effect and only the opaque black fill is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1F,
                stroke = null,
                strokeAlpha = 1F,
                strokeLineWidth = 0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4F,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer outline: from the top centre it runs right and then down, clockwise on
                // screen, reaching x ≈ 32 at the right tip and y = 26 at the bottom.
                moveTo(16.5F, 7F)
                curveTo(22.6208F, 7F, 27.8475F, 10.2267F, 31.9137F, 16.2192F)
                // The run of very short curves from here down to the next long curve rounds off
                // the right tip within about 0.1 unit of x = 32, rather than meeting in a sharp
                // point.
                curveTo(31.9183F, 16.226F, 31.9227F, 16.2328F, 31.9269F, 16.2397F)
                curveTo(31.937F, 16.2561F, 31.9461F, 16.2732F, 31.9541F, 16.2906F)
                curveTo(31.9593F, 16.3017F, 31.9643F, 16.3137F, 31.9688F, 16.3257F)
                curveTo(31.9749F, 16.3426F, 31.9802F, 16.3596F, 31.9846F, 16.3769F)
                curveTo(31.9871F, 16.386F, 31.9891F, 16.395F, 31.9909F, 16.4041F)
                curveTo(31.9944F, 16.4227F, 31.997F, 16.4416F, 31.9985F, 16.4607F)
                curveTo(31.9987F, 16.4623F, 31.9988F, 16.4643F, 31.999F, 16.4664F)
                lineTo(31.9987F, 16.5372F)
                curveTo(31.9986F, 16.5389F, 31.9984F, 16.5406F, 31.9983F, 16.5423F)
                curveTo(31.997F, 16.5559F, 31.9954F, 16.569F, 31.9932F, 16.582F)
                curveTo(31.991F, 16.5962F, 31.9879F, 16.6109F, 31.9842F, 16.6254F)
                curveTo(31.9798F, 16.6417F, 31.9748F, 16.6575F, 31.9691F, 16.6731F)
                curveTo(31.9649F, 16.6847F, 31.96F, 16.6966F, 31.9546F, 16.7083F)
                curveTo(31.9463F, 16.7264F, 31.9371F, 16.7437F, 31.9269F, 16.7605F)
                curveTo(31.9221F, 16.7681F, 31.917F, 16.776F, 31.9117F, 16.7838F)
                curveTo(27.8379F, 22.694F, 22.486F, 26F, 16.5F, 26F)
                curveTo(10.5764F, 26F, 5.1949F, 22.6617F, 1.0922F, 16.7893F)
                curveTo(1.0575F, 16.7407F, 1.0323F, 16.6864F, 1.0171F, 16.6296F)
                curveTo(1.009F, 16.6F, 1.0039F, 16.5702F, 1.0015F, 16.5403F)
                lineTo(1.0013F, 16.4633F)
                curveTo(1.0075F, 16.3777F, 1.0358F, 16.2926F, 1.088F, 16.2167F)
                lineTo(1.0441F, 16.2944F)
                curveTo(1.0573F, 16.2651F, 1.0734F, 16.2369F, 1.0923F, 16.2103F)
                curveTo(5.1945F, 10.2461F, 10.4238F, 7F, 16.5F, 7F)
                close()
                // Inner outline, one unit inside the outer one (y 8 to 25) and traced left first,
                // counterclockwise, so it cuts the lens interior out and leaves a thin border.
                moveTo(16.5F, 8F)
                curveTo(10.7811F, 8F, 5.8412F, 11.0676F, 1.912F, 16.7832F)
                lineTo(2.111F, 16.498F)
                lineTo(2.1678F, 16.5771F)
                curveTo(6.0608F, 21.9751F, 11.0546F, 25F, 16.5F, 25F)
                curveTo(22.0337F, 25F, 27.0191F, 21.9776F, 30.8916F, 16.4982F)
                curveTo(27.03F, 10.9445F, 22.1661F, 8F, 16.5F, 8F)
                close()
                // Circle of radius 7.5: each control point sits 4.1421 from its end point, 7.5 ×
                // 0.5523, the usual factor for a quarter circle drawn with one cubic curve.
                moveTo(16.5F, 9F)
                curveTo(20.6421F, 9F, 24F, 12.3579F, 24F, 16.5F)
                curveTo(24F, 20.6421F, 20.6421F, 24F, 16.5F, 24F)
                curveTo(12.3579F, 24F, 9F, 20.6421F, 9F, 16.5F)
                curveTo(9F, 12.3579F, 12.3579F, 9F, 16.5F, 9F)
                close()
                // Radius 6.5 circle traced the other way, which turns the 7.5 disc into a ring
                // between radius 6.5 and 7.5.
                moveTo(16.5F, 10F)
                curveTo(12.9101F, 10F, 10F, 12.9101F, 10F, 16.5F)
                curveTo(10F, 20.0899F, 12.9101F, 23F, 16.5F, 23F)
                curveTo(20.0899F, 23F, 23F, 20.0899F, 23F, 16.5F)
                curveTo(23F, 12.9101F, 20.0899F, 10F, 16.5F, 10F)
                close()
                // Radius 3.5 circle (offset 1.933 = 3.5 × 0.5523), paired with the reversed radius
                // 2.5 circle below to form the innermost ring.
                moveTo(16.5F, 13F)
                curveTo(18.433F, 13F, 20F, 14.567F, 20F, 16.5F)
                curveTo(20F, 18.433F, 18.433F, 20F, 16.5F, 20F)
                curveTo(14.567F, 20F, 13F, 18.433F, 13F, 16.5F)
                curveTo(13F, 14.567F, 14.567F, 13F, 16.5F, 13F)
                close()
                moveTo(16.5F, 14F)
                curveTo(15.1193F, 14F, 14F, 15.1193F, 14F, 16.5F)
                curveTo(14F, 17.8807F, 15.1193F, 19F, 16.5F, 19F)
                curveTo(17.8807F, 19F, 19F, 17.8807F, 19F, 16.5F)
                curveTo(19F, 15.1193F, 17.8807F, 14F, 16.5F, 14F)
                close()
            }
        }.build()
        return _eye!!
    }

/**
 * Holds the built vector for this file's getter; null means it hasn't been built yet. The
 * suppression only silences the naming check on the leading underscore.
 */
@Suppress("ObjectPropertyName")
private var _eye: ImageVector? = null
