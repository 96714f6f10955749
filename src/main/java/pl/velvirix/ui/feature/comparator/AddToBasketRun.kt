/*
 * Holds one product ID and, when run, asks the view model to add that product to the basket from
 * the menu.
 */
package pl.velvirix.ui.feature.comparator

internal class AddToBasketRun(private val vm: ComparatorViewModel,
    private val productId: String
) {
  private fun func() {
      vm.addProductToBasketFromMenuFor(productId)
  }
  fun runNonSuspend() {
            func()
  }
}
