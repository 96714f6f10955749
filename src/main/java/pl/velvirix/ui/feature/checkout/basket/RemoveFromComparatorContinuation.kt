/*
 * Keeps one comparator entry and hands it to the model's removeFromComparator when invoked.
 */
package pl.velvirix.ui.feature.checkout.basket

private class RemoveFromComparatorContinuation(
    private val model: BasketViewModel,
    private val entry: BasketViewModel.Entry.ComparatorEntry,
) {
    fun invoke() {
        model.removeFromComparator(entry)
    }
}
