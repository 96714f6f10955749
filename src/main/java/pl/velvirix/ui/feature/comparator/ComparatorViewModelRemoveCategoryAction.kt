/*
 * Calls ComparatorViewModel.onRemoveProductsFromSelectedCategoryConfirmed through an extension
 * function that takes no arguments.
 */
package pl.velvirix.ui.feature.comparator

fun ComparatorViewModel.removeCategoryAction() {
    onRemoveProductsFromSelectedCategoryConfirmed()
}
