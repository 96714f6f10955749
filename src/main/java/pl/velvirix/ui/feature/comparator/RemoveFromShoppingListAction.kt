/*
 * Invoking it passes the stored label to the view model's onAddToListsClick handler.
 */
package pl.velvirix.ui.feature.comparator

private class RemoveFromShoppingListAction(
	private val model: ComparatorViewModel,
	private val label: String
) {
	private suspend operator fun invoke() {
		model.onAddToListsClick(label)
	}
}
