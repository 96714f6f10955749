/*
 * Builds a 20 dp upward chevron as a Compose ImageVector and exposes it as an extension property
 * on ResourceHolder, whose receiver is never read. The first read builds the vector and stores it
 * in a file-private variable, and each later read returns that same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolder.ArrowUp20: ImageVector
    get() {
        // Reading the var into a local lets the null check smart-cast it, which Kotlin does not
        // allow directly on a mutable top-level property.
        val currentIcon = icon
        if (currentIcon != null) {
            return currentIcon
        }
        // The viewport matches the default size, so one path unit is one dp.
        return ImageVector.Builder(
            name = "ArrowUp20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // One closed outline: rounded left cap, up the outer edge to the apex curve near
                // (10, 6.45), down to the rounded right cap, then back along the inner edge
                // through (10, 7.7071).
                moveTo(5.3536f, 12.3536f)
                curveTo(5.1583f, 12.5488f, 4.8417f, 12.5488f, 4.6464f, 12.3536f)
                curveTo(4.4512f, 12.1583f, 4.4512f, 11.8417f, 4.6464f, 11.6464f)
                lineTo(9.6464f, 6.6464f)
                curveTo(9.8417f, 6.4512f, 10.1583f, 6.4512f, 10.3536f, 6.6464f)
                lineTo(15.3536f, 11.6464f)
                curveTo(15.5488f, 11.8417f, 15.5488f, 12.1583f, 15.3536f, 12.3536f)
                curveTo(15.1583f, 12.5488f, 14.8417f, 12.5488f, 14.6464f, 12.3536f)
                lineTo(10.0f, 7.7071f)
                lineTo(5.3536f, 12.3536f)
                close()
            }
        }.build().also {
            icon = it
        }
    }
