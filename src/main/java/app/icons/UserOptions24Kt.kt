/*
 * Lazily builds and caches a 24 by 24 icon of a person outline with three horizontal bars to its
 * right, held in the file-private cachedVector after the first access. One path holds six subpaths
 * under the default non-zero fill: the head-and-shoulders silhouette, two oppositely traced
 * outlines that hollow out the body and head, and three solid bars.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedVector: ImageVector? = null

val ResourceHolder.UserOptions24: ImageVector
	get() {
		if (cachedVector != null) {
			return cachedVector!!
		}
		cachedVector = ImageVector.Builder(
			name = "UserOptions24",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f,
		).apply {
			// Path 1
			path(fill = SolidColor(Color(0xFF000000))) {
				// The silhouette runs clockwise on screen from the crown at (11, 3), around a head
				// spanning x 7 to 15, down to the base at y 21.
				moveTo(11f, 3f)
				curveTo(13.6314f, 3f, 15f, 4.9769f, 15f, 8f)
				curveTo(15f, 9.5423f, 14.4724f, 10.9138f, 13.611f, 11.8284f)
				curveTo(13.8894f, 12.8232f, 14.7204f, 13.5464f, 16.1581f, 14.0257f)
				curveTo(18.3317f, 14.7502f, 19.6291f, 16.2328f, 19.9932f, 18.4178f)
				curveTo(20.0276f, 18.6242f, 19.9298f, 18.8303f, 19.7481f, 18.9341f)
				curveTo(17.3345f, 20.3133f, 14.416f, 21f, 11f, 21f)
				curveTo(7.584f, 21f, 4.6655f, 20.3133f, 2.252f, 18.9341f)
				curveTo(2.0702f, 18.8303f, 1.9724f, 18.6242f, 2.0068f, 18.4178f)
				curveTo(2.371f, 16.2328f, 3.6683f, 14.7502f, 5.8419f, 14.0257f)
				curveTo(7.2797f, 13.5464f, 8.1107f, 12.8232f, 8.3915f, 11.8277f)
				curveTo(7.5276f, 10.9138f, 7f, 9.5423f, 7f, 8f)
				curveTo(7f, 4.9769f, 8.3687f, 3f, 11f, 3f)
				close()
				// This outline is counterclockwise, opposite to the silhouette, so it removes the
				// body interior and leaves a border about 1 unit thick, for example with its
				// bottom at 20 against the silhouette's 21.
				moveTo(12.7835f, 12.5012f)
				lineTo(12.6322f, 12.5874f)
				curveTo(12.1393f, 12.853f, 11.5888f, 13f, 11f, 13f)
				curveTo(10.3498f, 13f, 9.7464f, 12.8207f, 9.2155f, 12.5005f)
				curveTo(8.7512f, 13.6232f, 7.7181f, 14.4544f, 6.1581f, 14.9743f)
				curveTo(4.4496f, 15.5439f, 3.4327f, 16.6168f, 3.0609f, 18.2388f)
				curveTo(5.2541f, 19.4113f, 7.8983f, 20f, 11f, 20f)
				curveTo(14.1017f, 20f, 16.7459f, 19.4113f, 18.9391f, 18.2388f)
				curveTo(18.5674f, 16.6168f, 17.5505f, 15.5439f, 15.8419f, 14.9743f)
				curveTo(14.282f, 14.4544f, 13.2489f, 13.6232f, 12.7835f, 12.5012f)
				close()
				// Bar from x 16 to 22 and y 11 to 12 with half-round ends of radius 0.5. It lies
				// clear of the silhouette, which reaches at most x 15, so it is painted solid.
				moveTo(21.5f, 11f)
				curveTo(21.7762f, 11f, 22f, 11.2239f, 22f, 11.5f)
				curveTo(22f, 11.7761f, 21.7762f, 12f, 21.5f, 12f)
				lineTo(16.5f, 12f)
				curveTo(16.2239f, 12f, 16f, 11.7761f, 16f, 11.5f)
				curveTo(16f, 11.2239f, 16.2239f, 11f, 16.5f, 11f)
				lineTo(21.5f, 11f)
				close()
				// The head hollow spans x 8 to 14 and y 4 to 12 and is traced counterclockwise, so
				// it cuts out of the silhouette. It comes after a bar, but subpath order does not
				// change the fill.
				moveTo(11f, 4f)
				curveTo(9.016f, 4f, 8f, 5.4675f, 8f, 8f)
				curveTo(8f, 10.2733f, 9.3283f, 12f, 11f, 12f)
				curveTo(12.6718f, 12f, 14f, 10.2733f, 14f, 8f)
				curveTo(14f, 5.4675f, 12.9841f, 4f, 11f, 4f)
				close()
				// Same bar shape moved up 2 units; the next subpath repeats it 2 units higher
				// again, at y 7 to 8.
				moveTo(21.5f, 9f)
				curveTo(21.7762f, 9f, 22f, 9.2239f, 22f, 9.5f)
				curveTo(22f, 9.7761f, 21.7762f, 10f, 21.5f, 10f)
				lineTo(16.5f, 10f)
				curveTo(16.2239f, 10f, 16f, 9.7761f, 16f, 9.5f)
				curveTo(16f, 9.2239f, 16.2239f, 9f, 16.5f, 9f)
				lineTo(21.5f, 9f)
				close()
				moveTo(21.5f, 7f)
				curveTo(21.7762f, 7f, 22f, 7.2239f, 22f, 7.5f)
				curveTo(22f, 7.7761f, 21.7762f, 8f, 21.5f, 8f)
				lineTo(16.5f, 8f)
				curveTo(16.2239f, 8f, 16f, 7.7761f, 16f, 7.5f)
				curveTo(16f, 7.2239f, 16.2239f, 7f, 16.5f, 7f)
				lineTo(21.5f, 7f)
				close()
			}
		}.build()
		return cachedVector!!
	}

fun ResourceHolder.previewUserOptions24() {
}

private fun previewUserOptions24Helper() {
}
