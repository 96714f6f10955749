/*
 * Forwards productId unchanged to ComparatorViewModel.onMoveProductRightClicked through an
 * extension function.
 */
package pl.velvirix.ui.feature.comparator

fun ComparatorViewModel.moveRightAction(productId: String) {
    onMoveProductRightClicked(productId)
}
