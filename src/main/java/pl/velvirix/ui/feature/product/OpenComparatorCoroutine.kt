/*
 * A suspending wrapper that only calls onComparatorActionClick on the view model.
 */
package pl.velvirix.ui.feature.product

internal suspend fun ProductViewModel.openComparator() {
    onComparatorActionClick()
}
