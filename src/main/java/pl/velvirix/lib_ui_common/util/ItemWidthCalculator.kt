package pl.velvirix.lib_ui_common.util

import kotlin.math.ceil

object ItemWidthCalculator {

  data class ItemWidthDimensionData(
      val singleItemWidth: Int,
      val multipleItemWidth: (itemsCount: Int) -> Int,
      val maxVisibleItemsCount: (itemsCount: Int) -> Int,
  ) {
    data class Data(
        val itemWidth: Int,
        val maxVisibleItemsCount: Int,
    )

    /**
     * Counts of 1 or less, including 0, give the single-item width and one visible item; the
     * default Int.MAX_VALUE leaves the count uncapped.
     */
    fun resolveForItemCount(itemsCount: Int = Int.MAX_VALUE) =
        if (itemsCount <= 1) {
          Data(
              itemWidth = singleItemWidth,
              maxVisibleItemsCount = 1,
          )
        } else {
          Data(
              itemWidth = multipleItemWidth(itemsCount),
              maxVisibleItemsCount = maxVisibleItemsCount(itemsCount),
          )
        }
  }

  /**
   * Calculates width of a container item according to the width of the container.
   *
   * It assumes that the container separates its items with a space equal to the [itemSpacing]
   * param passed here.
   *
   * By default, it calculates an optimal value for full-sized items, such that the whole container
   * is filled with items separated by given [itemSpacing]. In case of [peekingItemWidth] param
   * being set, it instead calculates a value which leaves room for only one more item peeking at
   * the right, while leaving given [sideSpacing] space for it.
   */
  fun calculate(
      widthPixels: Int,
      maxItemWidth: Int,
      sideSpacing: Int,
      itemSpacing: Int,
      peekingItemWidth: Int? = null,
  ): ItemWidthDimensionData {
    // Without a peeking item both side spacings are removed; with one, its width plus a single
    // side spacing is removed.
    val windowWidth = widthPixels - (peekingItemWidth?.plus(sideSpacing) ?: (sideSpacing * 2))
    // Adds back one itemSpacing because n items have only n - 1 gaps between them.
    val visibleItemSpace = if (peekingItemWidth == null) itemSpacing else 0
    // Rounding up makes items shrink to fit rather than exceed maxItemWidth. E.g. width 1000,
    // sides 16, spacing 8, max 300: (968 + 8) / 308 = 3.17, so 4 items of 976 / 4 - 8 = 236.
    val maxVisibleItemsCount: (itemsCount: Int) -> Int = { itemsCount: Int ->
      ceil((windowWidth + visibleItemSpace).toDouble() / (maxItemWidth + itemSpacing))
          .toInt()
          .coerceAtMost(itemsCount)
    }
    return ItemWidthDimensionData(
        singleItemWidth = (widthPixels - sideSpacing * 2).coerceAtMost(maxItemWidth),
        multipleItemWidth = { itemsCount: Int ->
          maxVisibleItemsCount(Int.MAX_VALUE).let { visItems ->
            if (itemsCount < visItems) maxItemWidth
            else (windowWidth + visibleItemSpace) / visItems - itemSpacing
          }
        },
        maxVisibleItemsCount = maxVisibleItemsCount,
    )
  }
}
