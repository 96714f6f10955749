/*
 * Holds the two flags that choose the add-product header's label, icon and click handling.
 */
package pl.velvirix.ui.feature.comparator.composables

data class ComparatorHeaderAddProductItem(
    val addingEnabled: Boolean,
    val canChangeCategory: Boolean
)
