package pl.velvirix.lib_ui_common.util

/**
 * Calculates the optimal item width for a container with a given width, padding, spacing between
 * items and minimum item width.
 *
 * @param containerSize the width of the container
 * @param containerPadding the padding of the container (applied to both sides)
 * @param itemPadding the padding between items
 * @param minItemSize the minimum desired item size for the given container size
 * @param itemCount the number of items in the container to calculate layout for
 * @param forceMinItemCount force the minimum number of items to be displayed in the container
 * @return the optimal item width
 */
fun calculateItemWidth(
    containerSize: Int,
    containerPadding: Int,
    itemPadding: Int,
    minItemSize: Int,
    itemCount: Int = Integer.MAX_VALUE,
    forceMinItemCount: Int? = null,
): Int {
    val modifiedContainerSize = containerSize - containerPadding * 2
    // Throws IllegalStateException when the padding exceeds the container.
    check(modifiedContainerSize >= 0) { "No space for items" }
    // One extra itemPadding accounts for n items having n - 1 gaps. E.g. 360 - 2 * 16 = 328, so
    // (328 + 8) / (100 + 8) = 3.
    var itemsCount = (modifiedContainerSize + itemPadding) / (minItemSize + itemPadding)
    if (itemsCount < 1) {
        itemsCount = 1
    }

    // Forcing more items can make them narrower than minItemSize.
    if (forceMinItemCount != null && itemsCount < forceMinItemCount) {
        itemsCount = forceMinItemCount
    }

    return if (itemCount > itemsCount) {
        // With more items than fit, dividing by count - 0.5 leaves half an item peeking. E.g. 336
        // / 2.5 = 134, minus 8 gives 126.
        val roughItemWidth = (modifiedContainerSize + itemPadding) / (itemsCount.toDouble() - 0.5)
        roughItemWidth.toInt()
    } else {
        (modifiedContainerSize + itemPadding) / itemsCount
    } - itemPadding
}
