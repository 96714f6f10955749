/*
 * Applies each loaded comparison-group result to the view model. A Success replaces
 * comparisonGroupsState. A Failure goes to showError, which reports the error and updates the
 * snackbar state.
 */
package pl.velvirix.ui.feature.comparator

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.ComparisonGroup
import pl.velvirix.lib_ui_common.snackbarFromThrowable

// Handles each result collected by ComparatorViewModel.loadData
internal class LoadDataResult(private val vm: ComparatorViewModel) {
    suspend fun handle(result: ResponseResult<List<ComparisonGroup>>) {
        when (result) {
            is ResponseResult.Failure -> {
                try {
                    val t = result.exception
                    showError(t)
                } catch (e: Exception) {
                    // If showing the first error throws, the new exception is shown instead. A
                    // throw from this second call propagates to the caller.
                    showError(e)
                }
            }
            is ResponseResult.Success -> {
                try {
                    val groups = result.value
                    vm.comparisonGroupsState.value = groups
                } catch (e: Exception) {
                    showError(e)
                }
            }
        }.exhaustive
    }

    // Reports the error and shows a snackbar whose action refreshes the repository
    private fun showError(t: Throwable) {
        vm.errorReporter.handleError(t)
        vm.snackbarState.update {
            // The snackbar action launches refresh in viewModelScope, so the refresh outlives this
            // handler but is cancelled with the view model.
            t.snackbarFromThrowable(
                action = { vm.viewModelScope.launch { vm.comparatorRepository.refresh() } }
            )
        }
    }
}
