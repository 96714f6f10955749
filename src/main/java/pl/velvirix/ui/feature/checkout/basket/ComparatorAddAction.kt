/*
 * Suspend action that forwards one comparator change to the view model's add-to-comparator click
 * handler.
 */
package pl.velvirix.ui.feature.checkout.basket

internal class ComparatorAddAction(
    private val model: BasketViewModel,
    private val change: BasketViewModel.BasketChange.Comparator2
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.handleAddToComparatorClick(change)
    }
}
