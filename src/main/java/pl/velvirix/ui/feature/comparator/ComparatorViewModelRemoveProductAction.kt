/*
 * Forwards productId unchanged to ComparatorViewModel.onRemoveProductConfirmed through an
 * extension function.
 */
package pl.velvirix.ui.feature.comparator

fun ComparatorViewModel.removeProductAction(productId: String) {
    onRemoveProductConfirmed(productId)
}
