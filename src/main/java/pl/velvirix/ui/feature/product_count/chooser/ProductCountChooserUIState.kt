/*
 * Holds the chooser's untyped list items and at most one pending view-model effect; EMPTY has
 * neither.
 */
package pl.velvirix.ui.feature.product_count.chooser

data class ProductCountChooserUIState(
    val items: List<Any>,
    val command: ProductCountChooserViewModel.Effect?,
) {
    companion object {
        val EMPTY = ProductCountChooserUIState(
            items = emptyList(),
            command = null
        )
    }
}
