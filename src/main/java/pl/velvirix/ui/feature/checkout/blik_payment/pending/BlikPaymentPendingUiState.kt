/*
 * Holds the pending-payment command, null when there is none; empty() returns one shared instance
 * without a command.
 */
package pl.velvirix.ui.feature.checkout.blik_payment.pending

data class BlikPaymentPendingUiState(
    val command: BlikPaymentPendingViewModel.PendingState?,
) {
    companion object {
        private val EMPTY = BlikPaymentPendingUiState(null)
        fun empty() = EMPTY
    }
}
