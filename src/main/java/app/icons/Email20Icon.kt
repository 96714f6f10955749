/*
 * Builds a 20×20 black envelope icon on first read: a rounded frame enclosing a V-shaped flap and
 * two short diagonal bars. It caches the icon in this file's private cachedIcon for all later
 * reads. No part has a stroke; each is a filled outline, so line thickness comes only from the
 * distance between the path edges.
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

private var cachedIcon: ImageVector? = null

val ResourceHolder.Email20: ImageVector
    get() {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
            name = "Email20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is the outer rounded rectangle, x 2–18 and y 5–16, with corner radius 2
                // (control offset 2 × 0.5523 = 1.1046). It is traced clockwise on screen.
                moveTo(4f, 5f)
                lineTo(16f, 5f)
                curveTo(17.1046f, 5f, 18f, 5.8954f, 18f, 7f)
                lineTo(18f, 14f)
                curveTo(18f, 15.1046f, 17.1046f, 16f, 16f, 16f)
                lineTo(4f, 16f)
                curveTo(2.8954f, 16f, 2f, 15.1046f, 2f, 14f)
                lineTo(2f, 7f)
                curveTo(2f, 5.8954f, 2.8954f, 5f, 4f, 5f)
                close()
                // This inner rectangle is inset by 1, with corner radius 1, and runs the opposite
                // way. NonZero therefore leaves a 1-unit frame and an empty interior at x 3–17, y
                // 6–15. The flap and bars below lie in that interior, where the frame adds no
                // winding.
                moveTo(4f, 6f)
                curveTo(3.4477f, 6f, 3f, 6.4477f, 3f, 7f)
                lineTo(3f, 14f)
                curveTo(3f, 14.5523f, 3.4477f, 15f, 4f, 15f)
                lineTo(16f, 15f)
                curveTo(16.5523f, 15f, 17f, 14.5523f, 17f, 14f)
                lineTo(17f, 7f)
                curveTo(17f, 6.4477f, 16.5523f, 6f, 16f, 6f)
                lineTo(4f, 6f)
                close()
                // This is the flap: a V about 1 unit thick, with rounded tips centred near (5, 8)
                // and (15, 8). Its arms meet below the middle near x 10.2. The outline starts and
                // ends at the V's inner corner.
                moveTo(10.2184f, 11.4626f)
                lineTo(14.6735f, 7.6213f)
                curveTo(14.8826f, 7.441f, 15.1984f, 7.4644f, 15.3787f, 7.6735f)
                curveTo(15.559f, 7.8826f, 15.5356f, 8.1984f, 15.3265f, 8.3787f)
                lineTo(10.8714f, 12.2199f)
                curveTo(10.5093f, 12.5322f, 9.9768f, 12.5444f, 9.6008f, 12.249f)
                lineTo(4.6912f, 8.3932f)
                curveTo(4.474f, 8.2227f, 4.4362f, 7.9083f, 4.6068f, 7.6912f)
                curveTo(4.7773f, 7.474f, 5.0917f, 7.4362f, 5.3088f, 7.6068f)
                lineTo(10.2184f, 11.4626f)
                close()
                // This is the right bar: 1 unit wide at 45 degrees, with semicircular ends centred
                // at (12.5, 10.5) and (14.5, 12.5). The values 0.1464 and 0.8536 are 0.5 ∓ 0.3536,
                // the 0.5 end radius projected at 45 degrees.
                moveTo(12.1464f, 10.8536f)
                curveTo(11.9512f, 10.6583f, 11.9512f, 10.3417f, 12.1464f, 10.1464f)
                curveTo(12.3417f, 9.9512f, 12.6583f, 9.9512f, 12.8536f, 10.1464f)
                lineTo(14.8536f, 12.1464f)
                curveTo(15.0488f, 12.3417f, 15.0488f, 12.6583f, 14.8536f, 12.8536f)
                curveTo(14.6583f, 13.0488f, 14.3417f, 13.0488f, 14.1464f, 12.8536f)
                lineTo(12.1464f, 10.8536f)
                close()
                // The left bar mirrors the right one about x = 10, so its end centres sit at (7.5,
                // 10.5) and (5.5, 12.5).
                moveTo(5.8536f, 12.8536f)
                curveTo(5.6583f, 13.0488f, 5.3417f, 13.0488f, 5.1464f, 12.8536f)
                curveTo(4.9512f, 12.6583f, 4.9512f, 12.3417f, 5.1464f, 12.1464f)
                lineTo(7.1464f, 10.1464f)
                curveTo(7.3417f, 9.9512f, 7.6583f, 9.9512f, 7.8536f, 10.1464f)
                curveTo(8.0488f, 10.3417f, 8.0488f, 10.6583f, 7.8536f, 10.8536f)
                lineTo(5.8536f, 12.8536f)
                close()
            }
        }.build().also {
            cachedIcon = it
        }
    }
