/*
 * Loads the box screen's data in one coroutine: a session check whose failure is ignored, then
 * boxes and drawn promotions fetched in parallel, then the current time. Each step runs only if
 * the one before succeeded, so any failure reaches a single handler that shows a snackbar and
 * reports the error. On success, the boxes, promotions and time are written to state holders and
 * the first box is selected. Refresh calls raise a counter before the work and lower it after the
 * result is handled.
 */
package pl.velvirix.ui.feature.box

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.Instant
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_repository.BoxRepository.BoxesSummary
import pl.velvirix.lib_repository.BoxRepository.DetailedRolledItem
import pl.velvirix.lib_ui_common.snackbarFromThrowable

internal class BoxViewModel : ViewModel() {

    private fun fetchBoxesAndPromotions(isRefresh: Boolean, msDelay: Long) {
        viewModelScope.launch {
            // Two overlapping refreshes leave this counter at two, then one, then zero as each
            // finishes handling its result.
            if (isRefresh) refreshCounterState.value++
            // A failed session call does not stop the boxes from being fetched
            val session: ResponseResult<Unit> = sessionManager.ensureSession()
                .flatMapFailure { successUnit() }

            val boxesWithPromotions: ResponseResult<Pair<BoxesSummary, List<DetailedRolledItem>?>> = session.flatMapSuccess {
                delay(msDelay)
                // Both requests start before either is awaited, so they run concurrently, and zip2
                // combines them into one result pairing the summary with the rolled items.
                val getBoxesResult = async {
                    boxRepository.getBoxes()
                }

                val getDetailedRolledItems = async {
                    boxRepository.getDetailedRolledItems()
                }

                ResponseResults.zip2(
                    getBoxesResult.await(),
                    getDetailedRolledItems.await(),
                )
            }

            // The time lookup runs only when both fetches succeeded, and a failed server-time call
            // falls back to the local clock instead of failing.
            val now: ResponseResult<Instant> = boxesWithPromotions.flatMapSuccess {
                timeRepository.getServerTime(forceUpdateFromNetwork = false)
                    .recover { nowProvider.now() }
            }

            now.flatMapSuccess { t: Instant ->
                nowState.value = t

                boxesWithPromotions
            }.let {
                // The try also catches exceptions thrown while applying the success case, such as
                // from the time or notification checks, and handles them like a failed result.
                try {
                    when (it) {
                        is ResponseResult.Failure -> {
                            isLoadingState.update { true }

                            messageState.update { _ -> it.exception.snackbarFromThrowable() }

                            errorReporter.handleError(it.exception)
                        }

                        is ResponseResult.Success -> {
                            val boxesSummary = it.value.first
                            val boxes = boxesSummary.boxList
                            val detailedRolledItems = it.value.second

                            isLoadingState.value = false
                            checkTimeManipulation(boxes, detailedRolledItems)
                            updateNotifications(boxes)

                            boxesState.value = boxesSummary
                            drawnPromotionsState.value = detailedRolledItems
                            // Null when the box list is empty.
                            selectedBoxIdState.value = boxes.firstOrNull()?.boxId
                        }
                    }
                } catch (e: Exception) {
                    isLoadingState.update { true }

                    messageState.update { e.snackbarFromThrowable() }

                    errorReporter.handleError(e)
                }.exhaustive

                if (isRefresh) refreshCounterState.value--
            }
        }
    }

    private fun updatePotentialPromotions(isRefresh: Boolean) = refreshAll(isRefresh)
}
