/*
 * Builds a 24 by 24 dp filled black vector of one closed outline and caches it on the first read
 * of the property. The outline has a thick pad at its upper left, another at its lower right, and
 * a curved band joining them. Later reads return the cached instance, and the builder runs again
 * only while the slot is null. Every command uses absolute coordinates.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

private var _phone24: ImageVector? = null

public val ResourceHolderNested.Phone24: ImageVector
    get() {
        return _phone24 ?: ImageVector.Builder(
            name = "Solid.Phone24",
            defaultWidth = Dp(24f),
            defaultHeight = Dp(24f),
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The outline starts and ends here. The first three curves and the last one
                    // are short joins, a few hundredths of a unit long, that smooth the bend at
                    // this corner.
                    moveTo(8.0829f, 16.9827f)
                    curveTo(8.0502f, 16.9499f, 8.0502f, 16.9499f, 8.0221f, 16.9215f)
                    curveTo(7.9892f, 16.8889f, 7.9892f, 16.8889f, 7.9564f, 16.8562f)
                    curveTo(7.9466f, 16.8464f, 7.9373f, 16.8363f, 7.9285f, 16.8259f)
                    curveTo(6.61f, 15.4643f, 5.5949f, 13.8268f, 4.9493f, 11.9891f)
                    curveTo(4.2853f, 10.0988f, 4.0522f, 8.1096f, 4.245f, 6.1341f)
                    curveTo(4.2487f, 6.0962f, 4.2566f, 6.0595f, 4.2683f, 6.0244f)
                    curveTo(4.4012f, 5.4322f, 4.8824f, 4.9698f, 5.4955f, 4.8719f)
                    // Two nearly collinear straight pieces run along the top of the upper left pad
                    // before it turns into a rounded corner at (8.848, 4.3376).
                    lineTo(8.595f, 4.3766f)
                    lineTo(8.848f, 4.3376f)
                    curveTo(9.6343f, 4.2163f, 10.3785f, 4.73f, 10.5439f, 5.5082f)
                    lineTo(11.0165f, 7.7316f)
                    curveTo(11.1344f, 8.2861f, 10.9296f, 8.8597f, 10.4871f, 9.2141f)
                    // From this inner corner, the band's inner edge curves through (10.7421,
                    // 14.193) to (14.2998, 16.231), where the lower right pad begins.
                    lineTo(8.7081f, 10.6393f)
                    curveTo(8.7603f, 10.8315f, 8.8197f, 11.0223f, 8.8861f, 11.2113f)
                    curveTo(9.2864f, 12.3511f, 9.9208f, 13.3621f, 10.7421f, 14.193f)
                    curveTo(11.577f, 15.0183f, 12.5881f, 15.6527f, 13.7278f, 16.053f)
                    curveTo(13.9168f, 16.1194f, 14.1076f, 16.1788f, 14.2998f, 16.231f)
                    lineTo(15.725f, 14.452f)
                    curveTo(16.0794f, 14.0095f, 16.653f, 13.8047f, 17.2075f, 13.9226f)
                    lineTo(19.4309f, 14.3952f)
                    curveTo(20.2091f, 14.5606f, 20.7228f, 15.3048f, 20.6015f, 16.0911f)
                    lineTo(20.5621f, 16.3468f)
                    // Straight edge of the lower right pad. From its end, the long curves sweep
                    // back along the band's outer edge to the starting point.
                    lineTo(20.0672f, 19.4436f)
                    curveTo(19.9693f, 20.0567f, 19.5069f, 20.5379f, 18.9147f, 20.6708f)
                    curveTo(18.8796f, 20.6825f, 18.8429f, 20.6904f, 18.805f, 20.6941f)
                    curveTo(16.8295f, 20.8869f, 14.8403f, 20.6538f, 12.95f, 19.9898f)
                    curveTo(11.1123f, 19.3442f, 9.4748f, 18.3291f, 8.1132f, 17.0106f)
                    curveTo(8.1028f, 17.0018f, 8.0927f, 16.9925f, 8.0829f, 16.9827f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build().also { _phone24 = it }
    }
