/*
 * Holds one product ID and, when run, asks the view model to add that product to the shopping list
 * from the menu.
 */
package pl.velvirix.ui.feature.comparator

internal class AddToShoppingListRun(private val vm: ComparatorViewModel,
    private val productId: String
) {
  private fun func() {
      vm.addProductToShoppingListFromMenuFor(productId)
  }
  fun runNonSuspend() {
            func()
  }
}
