/*
 * Maps a list index to the content type computed for the item at that index.
 */
package pl.velvirix.ui.feature.product

class ProductItemsDefault2(private val contentType: (Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    /**
     * An index outside items makes the list lookup throw before contentType runs.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
