/*
 * Polls the payment transaction of one order and tells the UI when to leave the pending screen.
 * Construction starts a timed sequence of status checks in viewModelScope. Every check result is
 * written to mutableState, which `state` maps into a BlikPaymentPendingUiState. Every way the loop
 * can finish ends in NavigateToThankYouPage. After acting on it, the UI calls clearCommand.
 */
package pl.velvirix.ui.feature.checkout.blik_payment.pending

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_service.model.TransactionStatus

class BlikPaymentPendingViewModel(
    private val orderId: String,
    private val ordersRepository: OrdersRepository,
    private val errorReporter: ErrorHandler,
) : NavigationViewModel() {

    /**
     * Holds the one-shot navigation command. Null means no command is pending, and clearCommand
     * puts it back to null.
     */
    private val mutableState = MutableStateFlow<PendingState?>(null)

    val state = mutableState
        .map { BlikPaymentPendingUiState(it) }
        .stateInScope(BlikPaymentPendingUiState.empty())

    private var pollingJob: Job? = null

    init {
        startPolling(isRetry = false)
    }

    fun clearCommand() = mutableState.update { null }

    fun retry() {
        // A retry is ignored while a poll is still running, so two loops never check the same
        // order at once.
        if (pollingJob?.isActive.booleanOrFalse()) return
        startPolling(isRetry = true)
    }

    private fun startPolling(isRetry: Boolean) {

        // Any earlier loop is cancelled before a new one is launched, so only one job writes
        // mutableState.
        pollingJob?.cancel()

        pollingJob = viewModelScope.launch {
            // A retry checks only once; the first run polls until the total wait reaches the limit
            val delays = buildList {
                add(initialDelayMillis)

                if (isRetry) return@buildList

                add(firstDelayMillis)
                add(secondDelayMillis)

                // The list starts as [0, 5000, 2000], and the first test uses the last entry, 2000
                // (7000 + 2000 ≤ 135000). Later tests add 4000 while the new sum stays within the
                // limit. That gives 32 intervals, 35 checks, and a total wait of exactly 135000
                // ms.
                while ((sum() + (lastOrNull() ?: pollIntervalMillis)) <= maxPollingMillis) {
                    add(pollIntervalMillis)
                }
            }

            delays.forEachIndexed { index, waitTime ->
                delay(waitTime)

                val status = ordersRepository.getPaymentTransaction(orderId).fold(
                    onSuccess = {
                        when (it.status) {
                            TransactionStatus.Pending -> {
                                // A pending status keeps polling, except on the final check, where
                                // the screen moves on anyway.
                                if (index == delays.lastIndex) {
                                    mutableState.update { PendingState.NavigateToThankYouPage }
                                    // The job cancels itself here, so the loop stops at the next
                                    // delay and no further check runs.
                                    pollingJob?.cancel()
                                }
                            }

                            else -> {
                                // Any status other than Pending ends polling at once.
                                mutableState.update { PendingState.NavigateToThankYouPage }
                                pollingJob?.cancel()

                            }
                        }
                    },
                    onFailure = {
                        errorReporter.handleError(it)

                        if (index == delays.lastIndex) {
                            // A failed request is reported, but it only ends polling when it was
                            // the final check.
                            mutableState.update { PendingState.NavigateToThankYouPage }
                            pollingJob?.cancel()
                        }
                    }
                )

                status.exhaustive
            }
        }
    }

    sealed class PendingState {

        data object NavigateToThankYouPage : PendingState()
    }

    private companion object {
        /**
         * These are waits before each check, not absolute times, so the first check runs
         * immediately.
         */
        private const val initialDelayMillis = 0L
        private const val firstDelayMillis = 5_000L
        private const val secondDelayMillis = 2_000L
        private const val pollIntervalMillis = 4_000L
        private const val maxPollingMillis = 135_000L
    }
}
