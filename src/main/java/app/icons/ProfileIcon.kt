/*
 * Builds a 24 by 24 head-and-shoulders outline as a Compose ImageVector on the first read of
 * profile24 and caches it in a file-private variable for later reads. A single black path holds
 * three closed subpaths: the outer silhouette, then a body hole and a head hole. The getter does
 * not use its ResourceHolder receiver.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read, then holds the built vector.
 */
private var backing: ImageVector? = null

public val ResourceHolder.profile24: ImageVector
    get() {
        val current = backing
        if (current != null) {
            return current
        }
        val created = ImageVector.Builder(
            name = "Profile24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The default fill type is used, so the holes depend on winding. The outer contour
            // runs clockwise on screen (top, right, bottom, left), and both inner contours run the
            // other way, so their interiors net to zero and stay unfilled. Reversing either inner
            // contour would fill it solid.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(12.0f, 3.0f)
                    curveTo(14.6314f, 3.0f, 16.0f, 4.9769f, 16.0f, 8.0f)
                    curveTo(16.0f, 9.5423f, 15.4724f, 10.9138f, 14.611f, 11.8284f)
                    curveTo(14.8894f, 12.8232f, 15.7203f, 13.5464f, 17.1581f, 14.0257f)
                    curveTo(19.3317f, 14.7502f, 20.629f, 16.2328f, 20.9932f, 18.4178f)
                    curveTo(21.0276f, 18.6242f, 20.9298f, 18.8303f, 20.7481f, 18.9341f)
                    curveTo(18.3345f, 20.3133f, 15.416f, 21.0f, 12.0f, 21.0f)
                    curveTo(8.584f, 21.0f, 5.6655f, 20.3133f, 3.2519f, 18.9341f)
                    curveTo(3.0702f, 18.8303f, 2.9724f, 18.6242f, 3.0068f, 18.4178f)
                    curveTo(3.371f, 16.2328f, 4.6683f, 14.7502f, 6.8419f, 14.0257f)
                    curveTo(8.2797f, 13.5464f, 9.1106f, 12.8232f, 9.3915f, 11.8277f)
                    curveTo(8.5276f, 10.9138f, 8.0f, 9.5423f, 8.0f, 8.0f)
                    curveTo(8.0f, 4.9769f, 9.3686f, 3.0f, 12.0f, 3.0f)
                    close()
                    // The body hole starts at the right of the neck. The band between the head
                    // hole's bottom at y 12 and this hole's top near y 12.5 forms the chin line.
                    // The hole's bottom at y 20 leaves 1 unit above the outer edge at y 21.
                    moveTo(13.7834f, 12.5012f)
                    lineTo(13.6322f, 12.5874f)
                    curveTo(13.1393f, 12.853f, 12.5888f, 13.0f, 12.0f, 13.0f)
                    curveTo(11.3498f, 13.0f, 10.7463f, 12.8207f, 10.2155f, 12.5005f)
                    curveTo(9.7512f, 13.6232f, 8.7181f, 14.4544f, 7.1581f, 14.9743f)
                    curveTo(5.4495f, 15.5439f, 4.4326f, 16.6168f, 4.0609f, 18.2388f)
                    curveTo(6.2541f, 19.4113f, 8.8983f, 20.0f, 12.0f, 20.0f)
                    curveTo(15.1017f, 20.0f, 17.7459f, 19.4113f, 19.9391f, 18.2388f)
                    curveTo(19.5674f, 16.6168f, 18.5505f, 15.5439f, 16.8419f, 14.9743f)
                    curveTo(15.2819f, 14.4544f, 14.2488f, 13.6232f, 13.7834f, 12.5012f)
                    close()
                    // The head hole spans x 9–15 and y 4–12, inside the outer head at x 8–16 from
                    // y 3, so the head outline is 1 unit thick.
                    moveTo(12.0f, 4.0f)
                    curveTo(10.016f, 4.0f, 9.0f, 5.4675f, 9.0f, 8.0f)
                    curveTo(9.0f, 10.2733f, 10.3283f, 12.0f, 12.0f, 12.0f)
                    curveTo(13.6717f, 12.0f, 15.0f, 10.2733f, 15.0f, 8.0f)
                    curveTo(15.0f, 5.4675f, 13.984f, 4.0f, 12.0f, 4.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()

        backing = created
        return created
    }

private fun placeholder() {
}

public fun previewProfile24(holder: ResourceHolder) {
}
