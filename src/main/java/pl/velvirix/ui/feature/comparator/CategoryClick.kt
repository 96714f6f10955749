/*
 * Handles a click on a comparator category item by turning the item's tag into a repository
 * selection, and reports the error if that fails. Category and Group tags select by their ID. Any
 * other tag resets the selection, and an exception from the reset is captured as a Failure.
 * runSuspend awaits that result, and only for a Failure does it pass the exception to the error
 * reporter and replace the snackbar state.
 */
package pl.velvirix.ui.feature.comparator

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import app.data.NodeId
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.comparator.composables.ComparatorCategoryItem

internal class CategoryClick(private val vm: ComparatorViewModel,
    private val item: ComparatorCategoryItem
) {
  private suspend fun func(): ResponseResult<*> {
    // Map comparator navigation IDs into repository selections
    with(vm) {
        return when(val id = item.tag) {
            is NodeId.Category -> comparatorRepository.setSelectedCategory(id.id)
            is NodeId.Group -> comparatorRepository.setSelectedGroup(id.id)
            else -> {
                val reset: ResponseResult<Unit> = try {
                    comparatorRepository.resetSelection()
                    ResponseResult.Success(Unit)
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
                // Cancellation is rethrown so the coroutine stops instead of showing an error
                // snackbar.
                if (reset is ResponseResult.Failure && reset.exception is CancellationException) throw reset.exception
                reset
            }
        }
    }
  }
  suspend fun runSuspend() {
      val result = func()
      if (result is ResponseResult.Failure) {
          try {
              val t = result.exception
              vm.errorReporter.handleError(t)
              vm.snackbarState.update {
                  // The snackbar action sends the same item back to the view model's click
                  // handler.
                  t.snackbarFromThrowable(action = { vm.onItemClick(item) })
              }
          } catch (t: Exception) {
              // A failure while reporting is wrapped and dropped
              ResponseResult.Failure<Unit>(t)
          }
      }
  }
}
