/*
 * Builds a 24×24 dp image on first access and returns the same instance after that, cached in a
 * private file-level variable. It paints two black even-odd paths in order. The first is a rounded
 * card with three bars cut out and a notch at its upper right. The second is a drop shape with a
 * round hole, sitting in that notch about one unit clear of the card.
 */
package app.icons2

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path

/**
 * Private to this file, so each icon file keeps its own cache under the same name.
 */
private var cachedIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
public val ResourceHolderNested.AddressDetails24: ImageVector
    get() {
        // Later calls return here; the !! is needed because Kotlin cannot smart-cast a mutable
        // top-level var after the null check.
        if (cachedIcon != null) return cachedIcon!!
        // Viewport and default size are both 24, so one path unit is 1 dp at default size.
        cachedIcon = ImageVector.Builder(
            name = "Solid.AddressDetails24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd fill makes each subpath nested inside the card outline a hole, whichever
            // way it winds.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Starts at the drop's tip and climbs its left side one unit outside it (x = 11
                // against the drop's 12) up to the card's top edge at y = 4.
                moveTo(16.003f, 15.621f)
                lineTo(15.776f, 15.41f)
                curveTo(15.64f, 15.282f, 15.45f, 15.098f, 15.224f, 14.866f)
                curveTo(14.773f, 14.405f, 14.17f, 13.748f, 13.564f, 12.963f)
                curveTo(12.409f, 11.47f, 11.0f, 9.216f, 11.0f, 6.864f)
                curveTo(11.0f, 5.818f, 11.277f, 4.843f, 11.761f, 4.0f)
                // The card spans x 2 to 21 and y 4 to 20, with corners of radius 1.5. Its right
                // edge stops at y = 12.196 and curves back around the drop to the tip.
                horizontalLineTo(3.5f)
                curveTo(2.672f, 4.0f, 2.0f, 4.672f, 2.0f, 5.5f)
                verticalLineTo(18.5f)
                curveTo(2.0f, 19.328f, 2.672f, 20.0f, 3.5f, 20.0f)
                horizontalLineTo(19.5f)
                curveTo(20.328f, 20.0f, 21.0f, 19.328f, 21.0f, 18.5f)
                verticalLineTo(12.196f)
                curveTo(20.81f, 12.469f, 20.62f, 12.726f, 20.437f, 12.963f)
                curveTo(19.83f, 13.748f, 19.227f, 14.405f, 18.776f, 14.866f)
                curveTo(18.55f, 15.098f, 18.36f, 15.282f, 18.225f, 15.41f)
                curveTo(18.157f, 15.475f, 18.102f, 15.525f, 18.064f, 15.56f)
                lineTo(18.061f, 15.563f)
                lineTo(18.016f, 15.603f)
                lineTo(18.003f, 15.615f)
                lineTo(17.997f, 15.621f)
                curveTo(17.43f, 16.125f, 16.572f, 16.127f, 16.003f, 15.621f)
                close()
                moveTo(16.001f, 15.619f)
                lineTo(16.0f, 15.618f)
                lineTo(15.995f, 15.613f)
                lineTo(15.979f, 15.599f)
                lineTo(15.936f, 15.56f)
                curveTo(15.898f, 15.525f, 15.843f, 15.475f, 15.776f, 15.41f)
                lineTo(16.001f, 15.619f)
                close()
                // Each bar is 1 unit tall with rounded ends and starts at x = 4. They end at 9, 11
                // and 13, so they are 5, 7 and 9 units long.
                moveTo(4.5f, 10.0f)
                curveTo(4.224f, 10.0f, 4.0f, 10.224f, 4.0f, 10.5f)
                curveTo(4.0f, 10.776f, 4.224f, 11.0f, 4.5f, 11.0f)
                horizontalLineTo(8.5f)
                curveTo(8.776f, 11.0f, 9.0f, 10.776f, 9.0f, 10.5f)
                curveTo(9.0f, 10.224f, 8.776f, 10.0f, 8.5f, 10.0f)
                horizontalLineTo(4.5f)
                close()
                moveTo(4.0f, 13.5f)
                curveTo(4.0f, 13.224f, 4.224f, 13.0f, 4.5f, 13.0f)
                horizontalLineTo(10.5f)
                curveTo(10.776f, 13.0f, 11.0f, 13.224f, 11.0f, 13.5f)
                curveTo(11.0f, 13.776f, 10.776f, 14.0f, 10.5f, 14.0f)
                horizontalLineTo(4.5f)
                curveTo(4.224f, 14.0f, 4.0f, 13.776f, 4.0f, 13.5f)
                close()
                moveTo(4.5f, 16.0f)
                curveTo(4.224f, 16.0f, 4.0f, 16.224f, 4.0f, 16.5f)
                curveTo(4.0f, 16.776f, 4.224f, 17.0f, 4.5f, 17.0f)
                horizontalLineTo(12.5f)
                curveTo(12.776f, 17.0f, 13.0f, 16.776f, 13.0f, 16.5f)
                curveTo(13.0f, 16.224f, 12.776f, 16.0f, 12.5f, 16.0f)
                horizontalLineTo(4.5f)
                close()
            }
            // The drop spans x 12 to 22, is widest at y = 6.864 and has its tip near (17, 15);
            // even-odd fill makes the circle that follows a hole.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(16.666f, 14.872f)
                lineTo(16.668f, 14.873f)
                curveTo(16.857f, 15.042f, 17.143f, 15.042f, 17.333f, 14.873f)
                lineTo(17.334f, 14.872f)
                lineTo(17.337f, 14.87f)
                lineTo(17.348f, 14.86f)
                lineTo(17.388f, 14.823f)
                curveTo(17.423f, 14.791f, 17.473f, 14.744f, 17.537f, 14.684f)
                curveTo(17.664f, 14.564f, 17.845f, 14.389f, 18.061f, 14.168f)
                curveTo(18.492f, 13.726f, 19.068f, 13.098f, 19.646f, 12.351f)
                curveTo(20.78f, 10.884f, 22.0f, 8.86f, 22.0f, 6.864f)
                curveTo(22.0f, 4.163f, 19.747f, 2.0f, 17.0f, 2.0f)
                curveTo(14.253f, 2.0f, 12.0f, 4.163f, 12.0f, 6.864f)
                curveTo(12.0f, 8.86f, 13.22f, 10.884f, 14.354f, 12.351f)
                curveTo(14.932f, 13.098f, 15.508f, 13.726f, 15.939f, 14.168f)
                curveTo(16.155f, 14.389f, 16.336f, 14.564f, 16.463f, 14.684f)
                curveTo(16.527f, 14.744f, 16.577f, 14.791f, 16.612f, 14.823f)
                lineTo(16.652f, 14.86f)
                lineTo(16.663f, 14.87f)
                lineTo(16.666f, 14.872f)
                close()
                // Circle of radius 2.5 around (17, 7), traced as four curves.
                moveTo(17.0f, 9.5f)
                curveTo(18.381f, 9.5f, 19.5f, 8.381f, 19.5f, 7.0f)
                curveTo(19.5f, 5.619f, 18.381f, 4.5f, 17.0f, 4.5f)
                curveTo(15.619f, 4.5f, 14.5f, 5.619f, 14.5f, 7.0f)
                curveTo(14.5f, 8.381f, 15.619f, 9.5f, 17.0f, 9.5f)
                close()
            }
        }.build()
        // Reached only on the first call, right after the assignment above.
        return cachedIcon!!
    }
