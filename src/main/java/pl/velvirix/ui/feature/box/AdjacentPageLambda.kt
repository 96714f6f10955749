package pl.velvirix.ui.feature.box

import gk.h_2

/**
 * Example: currentPage 4 with offset 7 gives 5; offset 2 gives 3.
 */
internal object AdjacentPageLambda : (h_2, Int, Int) -> Int {
  override fun invoke(pagerState: h_2, currentPage: Int, offset: Int): Int =
    clampPageIndex(pagerState, currentPage, offset)

  // Keeps the target at most one position away from the current one.
  private fun clampPageIndex(pagerState: h_2, currentPage: Int, offset: Int): Int =
    offset.coerceIn(
      minimumValue = currentPage - 1,
      maximumValue = currentPage + 1
    )
}
