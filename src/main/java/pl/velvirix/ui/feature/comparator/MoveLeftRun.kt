/*
 * Holds one product ID and, when run, asks the view model to move that product one position left.
 */
package pl.velvirix.ui.feature.comparator

internal class MoveLeftRun(private val vm: ComparatorViewModel,
    private val productId: String
) {
  private fun func() {
      vm.moveProductLeftFor(productId)
  }
  fun runNonSuspend() {
            func()
  }
}
