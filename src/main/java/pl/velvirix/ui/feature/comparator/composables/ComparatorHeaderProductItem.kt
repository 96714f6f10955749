/*
 * Describes one product in the comparator header: a name, an optional photo URL and an optional
 * untyped tag.
 */
package pl.velvirix.ui.feature.comparator.composables

data class ComparatorHeaderProductItem(
    val name: String,
    val photoUrl: String?,
    val tag: Any? = null
)
