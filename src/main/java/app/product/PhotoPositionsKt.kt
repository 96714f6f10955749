/*
 * Turns a PhotoPosition into a value clamped to the range 0..listSize.
 */
package app.product

import pl.velvirix.lib_service.model.PhotoPosition

fun PhotoPosition.clampPosition(
    listSize: Int,
    decreaseByOne: Boolean = true,
): Int {
    val position = if (decreaseByOne) position.dec() else position

    // With decreaseByOne, 3 becomes 2, 0 becomes -1 and then 0, and 10 with listSize 4 becomes 4.
    return when {
        position <= 0 -> 0
        position <= listSize -> position
        else -> listSize
    }
}
