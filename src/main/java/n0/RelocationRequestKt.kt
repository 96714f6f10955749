/*
 * Passes this node's layout to whatever b.c returns for it, and returns at once when the node is
 * detached.
 */
package n0

import androidx.compose.foundation.relocation.b
import l3.toSize
import p2.DelegatableNode
import p2.requireLayoutCoordinates
import w1.Rect
import w1.toRect

suspend fun DelegatableNode.bringIntoView(bounds: Rect? = null) {
    if (!node.isAttached) return
    val coordinates = requireLayoutCoordinates()
    b.c(this)?.bringChildIntoView(coordinates) {
        // With no bounds given, a rect of the node's own size is used, or null once the
        // coordinates have detached.
        bounds ?: if (coordinates.isAttached) {
            coordinates.size.toSize().toRect()
        } else null
    }
}
