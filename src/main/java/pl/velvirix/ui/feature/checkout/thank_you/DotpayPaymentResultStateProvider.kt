/*
 * Looks up a transaction's status through the PaymentManager singleton on the IO dispatcher and
 * maps its state type to a three-value result. Errors come back as Failure, while coroutine
 * cancellation is rethrown.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.syvelia.paymentsmobile.dotpay.enums.StateType
import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus

class DotpayPaymentResultStateProvider {

    enum class PaymentResultState {
        Completed,
        Rejected,
        Unknown,
    }

    /**
     * The status lookup runs on the IO dispatcher; any exception except cancellation comes back as
     * ResponseResult.Failure.
     */
    suspend fun getPaymentResultState(
        data: DotpayPaymentStatus.DotpayPaymentResultData,
    ): ResponseResult<PaymentResultState> =
        withContext(Dispatchers.IO) {
            val result: ResponseResult<PaymentResultState> = try {
                // A null stateType still yields Success, carrying Unknown, so only a thrown
                // exception produces a Failure.
                ResponseResult.Success(
                    PaymentManager
                        .getInstance()
                        .getTransactionStatus(
                            data.recipientId,
                            data.token,
                            data.number,
                            data.paymentLanguage,
                        )
                        .stateType
                        .toPaymentResultState()
                )
            } catch (e: Exception) {
                // Catching Exception also catches CancellationException, which is the same type
                // that kotlinx coroutines uses on the JVM, so the check below has to pick it back
                // out.
                ResponseResult.Failure(e)
            }
            // Cancellation must propagate instead of being reported as a failed result
            when (result) {
                is ResponseResult.Failure -> {
                    if (result.exception is CancellationException) {
                        throw result.exception
                    }
                    result
                }
                is ResponseResult.Success -> result
            }
        }

    /**
     * The receiver is nullable, so a missing state maps to Unknown. Any state other than COMPLETED
     * or REJECTED also maps to Unknown.
     */
    private fun StateType?.toPaymentResultState() = when (this) {
        StateType.COMPLETED -> PaymentResultState.Completed
        StateType.REJECTED -> PaymentResultState.Rejected
        else -> PaymentResultState.Unknown
    }
}
