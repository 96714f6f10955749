/*
 * Builds a 24 by 24 filled disc as a Compose ImageVector, with one inner outline cut out of it: a
 * vertical bar crossed by an S-shaped stroke. The getter builds the vector once, stores it in the
 * file-private field, and returns that instance on every later read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ResourceHolderNested.Salesmasters24Icon: ImageVector
	get() {
		// A non-null field means an earlier read already ran the builder, so no new path data is
		// created here.
		if (_salesmasters24 != null) {
			return _salesmasters24!!
		}
		_salesmasters24 = Builder(name = "Solid.Salesmasters24", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
					0.0f, strokeLineMiter = 4.0f) {
				// The disc is centred at (12.5, 12.5), not at the viewport's middle, and spans 3
				// to 22 on both axes. With radius 9.5, control offsets of 5.2467 give the ratio
				// 0.5523 used for quarter-circle curves.
				moveTo(12.5f, 3.0f)
				curveTo(17.7467f, 3.0f, 22.0f, 7.2533f, 22.0f, 12.5f)
				curveTo(22.0f, 17.7467f, 17.7467f, 22.0f, 12.5f, 22.0f)
				curveTo(7.2533f, 22.0f, 3.0f, 17.7467f, 3.0f, 12.5f)
				curveTo(3.0f, 7.2533f, 7.2533f, 3.0f, 12.5f, 3.0f)
				close()
				// The inner outline starts at the top of the bar, goes left, down and back up the
				// right side, opposite to the disc's winding, so the default non-zero fill leaves
				// it unpainted.
				moveTo(12.6588f, 6.0f)
				curveTo(12.521f, 6.0f, 12.4055f, 6.0481f, 12.3136f, 6.1442f)
				curveTo(12.2217f, 6.241f, 12.1757f, 6.3623f, 12.1757f, 6.5089f)
				lineTo(12.1757f, 6.5089f)
				// The top stub is 0.9663 wide, from x 12.1757 to the right edge at 13.142 where
				// the outline returns. The bottom stub, from 12.1895 to 13.1558, has the same
				// width.
				lineTo(12.1757f, 7.5684f)
				// Curves from here to the bottom stub trace one side of the S stroke, and those
				// after it trace the other side back up, about 1.15 units apart; for example, x
				// 9.2212 against 10.3673 at the left.
				curveTo(11.5961f, 7.6234f, 11.0825f, 7.7745f, 10.6361f, 8.0223f)
				curveTo(10.1897f, 8.2696f, 9.8422f, 8.593f, 9.594f, 8.992f)
				curveTo(9.3453f, 9.391f, 9.2212f, 9.838f, 9.2212f, 10.3331f)
				curveTo(9.2212f, 10.9388f, 9.3728f, 11.4201f, 9.6767f, 11.7779f)
				curveTo(9.9806f, 12.1351f, 10.3466f, 12.4013f, 10.7746f, 12.5758f)
				curveTo(11.2025f, 12.7499f, 11.7661f, 12.9244f, 12.4658f, 13.0985f)
				curveTo(13.0087f, 13.2267f, 13.439f, 13.3486f, 13.7567f, 13.4631f)
				curveTo(14.0738f, 13.5776f, 14.3363f, 13.7378f, 14.5437f, 13.9445f)
				curveTo(14.7505f, 14.1505f, 14.8539f, 14.419f, 14.8539f, 14.7493f)
				curveTo(14.8539f, 15.3085f, 14.6517f, 15.7396f, 14.2467f, 16.0424f)
				curveTo(13.8417f, 16.3452f, 13.2753f, 16.4963f, 12.5485f, 16.4963f)
				curveTo(11.6185f, 16.4963f, 10.6936f, 16.1752f, 9.7732f, 15.5329f)
				curveTo(9.6164f, 15.4322f, 9.4831f, 15.3818f, 9.3728f, 15.3818f)
				curveTo(9.2717f, 15.3818f, 9.1844f, 15.4299f, 9.1109f, 15.526f)
				curveTo(9.0368f, 15.6228f, 9.0f, 15.735f, 9.0f, 15.8632f)
				curveTo(9.0f, 16.0561f, 9.0741f, 16.2118f, 9.2212f, 16.3309f)
				curveTo(9.5894f, 16.6703f, 10.0358f, 16.9319f, 10.5603f, 17.1151f)
				curveTo(11.0848f, 17.2988f, 11.6277f, 17.4087f, 12.1895f, 17.4453f)
				lineTo(12.1895f, 17.4453f)
				lineTo(12.1895f, 18.4911f)
				curveTo(12.1895f, 18.6468f, 12.2332f, 18.7705f, 12.3205f, 18.862f)
				curveTo(12.4078f, 18.9536f, 12.5256f, 19.0f, 12.6726f, 19.0f)
				curveTo(12.8197f, 19.0f, 12.9375f, 18.9536f, 13.0248f, 18.862f)
				curveTo(13.1121f, 18.7705f, 13.1558f, 18.6468f, 13.1558f, 18.4911f)
				lineTo(13.1558f, 18.4911f)
				lineTo(13.1558f, 17.4316f)
				curveTo(14.0117f, 17.3309f, 14.7f, 17.0349f, 15.2199f, 16.5444f)
				curveTo(15.7398f, 16.0538f, 16.0f, 15.4505f, 16.0f, 14.7355f)
				curveTo(16.0f, 14.1763f, 15.857f, 13.7292f, 15.572f, 13.3938f)
				curveTo(15.2865f, 13.0595f, 14.9389f, 12.8094f, 14.5299f, 12.6445f)
				curveTo(14.1197f, 12.4791f, 13.5792f, 12.3143f, 12.9076f, 12.1494f)
				curveTo(12.3274f, 12.0023f, 11.8718f, 11.8672f, 11.5409f, 11.7436f)
				curveTo(11.2094f, 11.6193f, 10.9308f, 11.443f, 10.705f, 11.2135f)
				curveTo(10.4799f, 10.9845f, 10.3673f, 10.6772f, 10.3673f, 10.2919f)
				curveTo(10.3673f, 9.7418f, 10.5718f, 9.3062f, 10.9814f, 8.9851f)
				curveTo(11.391f, 8.664f, 11.9453f, 8.5037f, 12.6451f, 8.5037f)
				curveTo(13.1512f, 8.5037f, 13.5952f, 8.5816f, 13.9773f, 8.7378f)
				curveTo(14.3593f, 8.8935f, 14.7528f, 9.1362f, 15.1578f, 9.4665f)
				curveTo(15.2957f, 9.5678f, 15.4244f, 9.6182f, 15.5444f, 9.6182f)
				curveTo(15.6455f, 9.6182f, 15.7352f, 9.5695f, 15.8133f, 9.4734f)
				curveTo(15.892f, 9.3772f, 15.9311f, 9.265f, 15.9311f, 9.1362f)
				curveTo(15.9311f, 8.9531f, 15.8524f, 8.7974f, 15.6961f, 8.6686f)
				curveTo(15.383f, 8.3475f, 15.0016f, 8.0956f, 14.55f, 7.9118f)
				curveTo(14.0991f, 7.7287f, 13.6297f, 7.6142f, 13.142f, 7.5684f)
				lineTo(13.142f, 7.5684f)
				lineTo(13.142f, 6.5089f)
				curveTo(13.142f, 6.3532f, 13.0983f, 6.229f, 13.011f, 6.1374f)
				curveTo(12.9231f, 6.0458f, 12.8059f, 6.0f, 12.6588f, 6.0f)
				close()
			}
		}.build()
		return _salesmasters24!!
	}

private var _salesmasters24: ImageVector? = null
