/*
 * Yes/No flag for a product; resolve returns Yes only when the product id appears in the given
 * comparator id list.
 */
package pl.velvirix.ui.model

enum class ProductInComparator {
    No,
    Yes;

    companion object {
        fun resolve(productId: String, comparatorProductIds: List<String>) =
            if (comparatorProductIds.contains(productId)) {
                Yes
            } else No
    }
}
