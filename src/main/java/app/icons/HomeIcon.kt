/*
 * Holds two house images, each built lazily and cached in its own file-private variable. A 24-unit
 * image sits behind the Home24 property, built in the getter. A 32-unit image is returned by
 * getHomeIcon, which calls init to build and store it. Reading one never builds the other. Both
 * are single black NonZero paths whose holes are subpaths wound opposite to the outline around
 * them.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Cache for Home24 only; the 32-unit image uses icon.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Home24: ImageVector
    @Suppress("UnusedReceiverParameter")
    get() {
        cachedIcon?.let { return it }

        return ImageVector.Builder(
            name = "Home24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Relative commands offset from the current point. For example, from (10, 16),
                // verticalLineToRelative(5.5) reaches (10, 21.5), and the 0.5-radius arc ends at
                // (9.5, 22) to round the corner. This clockwise subpath outlines the walls and
                // roof line, with the doorway from x 10 to 14 left open below y 16.
                moveTo(10.0f, 16.0f)
                verticalLineToRelative(5.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -0.5f, 0.5f)
                horizontalLineToRelative(-5.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -0.5f, -0.5f)
                verticalLineToRelative(-8.835f)
                curveToRelative(0.0f, -0.47f, 0.22f, -0.914f, 0.596f, -1.197f)
                lineTo(11.699f, 6.1f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.602f, 0.0f)
                lineToRelative(7.103f, 5.367f)
                // Absolute arc of radius 1.5 from about (19.40, 11.47) to (20, 12.665), which
                // rounds the right eave.
                arcTo(1.5f, 1.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 20.0f, 12.665f)
                lineTo(20.0f, 21.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -0.5f, 0.5f)
                horizontalLineToRelative(-5.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -0.5f, -0.5f)
                lineTo(14.0f, 16.0f)
                horizontalLineToRelative(-4.0f)
                close()
                // Counter-clockwise outline one unit inside: walls at x 5 and 19, bottom at y 21,
                // and a door frame from x 9 to 15 up to y 15. This leaves one-unit walls and
                // frame.
                moveTo(5.199f, 12.265f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -0.199f, 0.4f)
                lineTo(5.0f, 21.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(-5.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.5f, -0.5f)
                horizontalLineToRelative(5.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.5f, 0.5f)
                lineTo(15.0f, 21.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(-8.335f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -0.199f, -0.4f)
                lineTo(12.0f, 7.127f)
                lineToRelative(-6.801f, 5.138f)
                close()
                // Roof band from the apex near (12, 3.1) down to about x 2.2 and 21.8, with the
                // chimney from x 5 to 9 rising to y 4.
                moveTo(11.69f, 3.108f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.62f, 0.0f)
                lineToRelative(9.5f, 7.5f)
                // The chord here is sqrt(0.62² + 0.784²) ≈ 0.9995, just under the 1.0 diameter, so
                // the arc is nearly a semicircle that rounds the roof end. isMoreThanHalf picks
                // the longer of the two near-equal arcs.
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -0.62f, 0.784f)
                lineTo(12.0f, 4.137f)
                lineToRelative(-9.19f, 7.255f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -0.62f, -0.784f)
                lineTo(5.0f, 8.389f)
                lineTo(5.0f, 4.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.41f, -0.492f)
                lineTo(5.5f, 4.0f)
                horizontalLineToRelative(3.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.5f, 0.5f)
                verticalLineToRelative(0.731f)
                lineToRelative(2.69f, -2.123f)
                close()
                // Chimney hole from x 6 to 8, from y 5 down to its slanted bottom, traced
                // counter-clockwise so it stays empty.
                moveTo(8.0f, 5.0f)
                lineTo(6.0f, 5.0f)
                verticalLineToRelative(2.599f)
                lineTo(8.0f, 6.02f)
                lineTo(8.0f, 5.0f)
                close()
            }
        }.build().also {
            cachedIcon = it
        }
    }

fun ResourceHolder.Home24Preview() {
}

private fun noOp() {
}

// Built on first access, then reused.
private var icon: ImageVector? = null

/**
 * init runs only while icon is null; it stores what it builds, so later calls return that
 * instance.
 */
fun ResourceHolder.getHomeIcon(): ImageVector {
    return icon ?: init()
}

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewHomeIcon() = Unit

private fun previewContent() = Unit

/**
 * Builds Home32 and assigns icon before returning, which is what lets getHomeIcon build only once.
 */
private fun init(): ImageVector {
    val image = ImageVector.Builder(
        name = "Home32",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32.0f,
        viewportHeight = 32.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Clockwise outer outline on a 32-unit grid. The roof runs from the apex near (16.26,
            // 3.57) to rounded eave ends near x 2.5 and 29.5. The walls drop from (5, 13.834) and
            // (27, 13.834) to y 27, and the doorway from x 13 to 19 stays open below y 18.
            moveTo(16.2629f, 3.5746f)
            lineTo(16.3391f, 3.6326f)
            lineTo(29.3391f, 14.6326f)
            curveTo(29.5421f, 14.8199f, 29.5547f, 15.1362f, 29.3674f, 15.3391f)
            curveTo(29.2009f, 15.5195f, 28.9325f, 15.5495f, 28.7324f, 15.4224f)
            lineTo(28.6609f, 15.3674f)
            lineTo(27.0f, 13.834f)
            lineTo(27.0f, 26.5f)
            curveTo(27.0f, 26.7455f, 26.8231f, 26.9496f, 26.5899f, 26.9919f)
            lineTo(26.5f, 27.0f)
            lineTo(19.5f, 27.0f)
            curveTo(19.2545f, 27.0f, 19.0504f, 26.8231f, 19.0081f, 26.5899f)
            lineTo(19.0f, 26.5f)
            lineTo(19.0f, 18.0f)
            lineTo(18.0f, 18.0f)
            lineTo(13.0f, 18.0f)
            lineTo(13.0f, 26.5f)
            curveTo(13.0f, 26.7455f, 12.8231f, 26.9496f, 12.5899f, 26.9919f)
            lineTo(12.5f, 27.0f)
            lineTo(5.5f, 27.0f)
            curveTo(5.2545f, 27.0f, 5.0504f, 26.8231f, 5.0081f, 26.5899f)
            lineTo(5.0f, 26.5f)
            lineTo(5.0f, 13.834f)
            lineTo(3.3391f, 15.3674f)
            curveTo(3.1588f, 15.5339f, 2.8888f, 15.5424f, 2.6995f, 15.3997f)
            lineTo(2.6326f, 15.3391f)
            curveTo(2.4661f, 15.1588f, 2.4576f, 14.8888f, 2.6003f, 14.6995f)
            lineTo(2.6609f, 14.6326f)
            lineTo(15.6609f, 3.6326f)
            curveTo(15.8285f, 3.4779f, 16.0754f, 3.4586f, 16.2629f, 3.5746f)
            close()
            // Counter-clockwise outline one unit inside: walls at x 6 and 26, bottom at y 26, and
            // a door frame at x 12 and 20 topped at y 17.
            moveTo(16.0f, 4.68f)
            lineTo(5.992f, 12.918f)
            lineTo(6.0f, 13.0f)
            lineTo(6.0f, 26.0f)
            lineTo(12.0f, 26.0f)
            lineTo(12.0f, 17.5f)
            curveTo(12.0f, 17.2545f, 12.1769f, 17.0504f, 12.4101f, 17.0081f)
            lineTo(12.5f, 17.0f)
            lineTo(19.5f, 17.0f)
            curveTo(19.7455f, 17.0f, 19.9496f, 17.1769f, 19.9919f, 17.4101f)
            lineTo(20.0f, 17.5f)
            lineTo(20.0f, 26.0f)
            lineTo(26.0f, 26.0f)
            lineTo(26.0f, 13.0f)
            lineTo(26.007f, 12.918f)
            lineTo(16.0f, 4.68f)
            close()
        }
    }.build()
    // Cached before returning; a throw from build() leaves icon null, so the next call retries.
    icon = image
    return image
}
