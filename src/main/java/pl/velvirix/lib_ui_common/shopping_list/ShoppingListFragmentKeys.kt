/*
 * Holds the constant string keys under which shopping-list fragment results are sent and read. The
 * sender and the receiver must use the same key, so changing a value here breaks that pairing.
 */
package pl.velvirix.lib_ui_common.shopping_list

object ShoppingListFragmentKeys {

    /**
     * Every key in this group starts with the addToShoppingListFragment prefix, which keeps it
     * distinct from the addListFragment keys below.
     */
    const val addToShoppingListProductResultKey = "addToShoppingListFragmentProductResult"
    const val addToShoppingListProductsResultKey = "addToShoppingListFragmentProductsResult"

    const val addToShoppingListShoppingListResultKey = "addToShoppingListFragmentShoppingListResult"

    const val addToShoppingListComparatorResultKey = "addToShoppingListFragmentComparatorResult"

    const val addToShoppingListEvdaLiaResultKey = "addToShoppingListFragmentEvdaLiaResult"

    // -------- ADD LIST KEYS --------

    const val addListProductResultKey = "addListFragmentProductResult"
    const val addListProductsResultKey = "addListFragmentProductsResult"
    const val addListShoppingListResultKey = "addListFragmentShoppingListResult"
    const val addListShoppingListsResultKey = "addListFragmentShoppingListsResult"
    const val addListComparatorResultKey = "addListFragmentComparatorResult"
    const val addListEvdaLiaResultKey = "addListFragmentEvdaLiaResult"
}
