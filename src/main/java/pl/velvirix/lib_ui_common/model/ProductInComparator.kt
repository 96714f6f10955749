/*
 * Classifies a product against a list of comparator product ids, but first requires its category
 * header chain to reach a parent group.
 */
package pl.velvirix.lib_ui_common.model

import pl.velvirix.lib_service.model.CategoryHeader

enum class ProductInComparator {
    No,
    Yes,
    Unavailable;

    companion object {
        // Walks up the parent categories until one carries a group value.
        private fun hasCategoryPath(header: CategoryHeader?): Boolean = when {
            header == null -> false
            header.parentGroup != null -> true
            header.parentCategory != null -> hasCategoryPath(header.parentCategory)
            else -> false
        }

        /**
         * Availability is checked first, so a product without such a chain is Unavailable even
         * when its id is in the list.
         */
        fun classify(
            productId: String,
            productCategory: CategoryHeader?,
            comparatorProductIds: List<String>
        ): ProductInComparator = when {
            !hasCategoryPath(productCategory) -> Unavailable
            comparatorProductIds.contains(productId) -> Yes
            else -> No
        }
    }
}
