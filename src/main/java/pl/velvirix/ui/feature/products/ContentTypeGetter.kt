/*
 * Returns the lazy-list content type for an index: one shared tag for ProductItem rows, null for
 * all others.
 */
package pl.velvirix.ui.feature.products

import pl.velvirix.lib_composables.ProductItem

class ContentTypeGetter(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = if (items[index] is ProductItem) {
        "productItemContentType"
    } else {
        null
    }
}
