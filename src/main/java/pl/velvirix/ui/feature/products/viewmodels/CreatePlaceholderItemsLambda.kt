/*
 * Produces a list of identical ProductPlaceholder entries whose length comes from integer division
 * of the product count by the items count.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.ui.feature.products.composables.ProductPlaceholder

class CreatePlaceholderItemsLambda(
    private val productCount: Int,
    private val itemsCount: Int,
) : Function0<List<ProductPlaceholder?>?> {
    override fun invoke(): List<ProductPlaceholder?> {
        // Worked example: 10 products and 4 items gives 10 / 4 + 1 = 3 placeholders. An itemsCount
        // of zero throws ArithmeticException.
        val size: Int = productCount / itemsCount + 1
        val placeholders: MutableList<ProductPlaceholder?> = ArrayList(size)
        var index: Int = 0
        while (index < size) {
            placeholders.add(ProductPlaceholder)
            index++
        }
        return placeholders
    }
}
