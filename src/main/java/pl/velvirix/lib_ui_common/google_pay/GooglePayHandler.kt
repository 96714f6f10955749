/*
 * Runs a Google Pay payment for an order and reports whether Google Pay can be used.
 * handleTPayGooglePayPayment builds the payment data request JSON and passes it to the caller's
 * callback. It then suspends on resultFlow until handleGooglePayPaymentData,
 * handleGooglePayFailure or cancel emits an outcome, and a loaded token is sent to
 * ordersRepository.pay. resultFlow is a SharedFlow without replay, so an outcome emitted while
 * nobody is waiting on it is dropped. isAbleToPay queries the PaymentsClient separately, on a
 * background dispatcher.
 */
package pl.velvirix.lib_ui_common.google_pay

import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.math.BigDecimal
import kotlin.math.roundToLong
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.nullResult
import pl.velvirix.lib_common.util.toFailure
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_service.model.GooglePay
import pl.velvirix.lib_service.model.GooglePayConfiguration
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.PayRequestBody
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.PaymentTransaction
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil.GooglePayPaymentException

class GooglePayHandler(
    private val paymentsClient: PaymentsClient,
    private val globalParametersRepository: GlobalParametersRepository,
    private val ordersRepository: OrdersRepository,
    private val googlePayUtil: GooglePayUtil,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * Carries an outcome from the handle methods and cancel to the suspended payment call; with no
     * replay or buffer, emit suspends until each current collector has taken the value.
     */
    private val resultFlow = MutableSharedFlow<Result>()
    private var readyToPay: Boolean? = null

    suspend fun awaitResult(): ResponseResult<Result> =
        resultFlow.firstAsResult()

    suspend fun cancel() =
        resultFlow.emit(Result.Canceled)

    suspend fun handleGooglePayPaymentData(paymentData: PaymentData?) {
        try {
            // Any GooglePayPaymentException from extractPaymentToken becomes an Error outcome
            // instead of escaping to the caller.
            val googlePayToken = googlePayUtil.extractPaymentToken(paymentData)
            resultFlow.emit(Result.Loaded(googlePayToken))
        } catch (e: GooglePayUtil.GooglePayPaymentException) {
            resultFlow.emit(Result.Error(e))
        }
    }

    suspend fun handleGooglePayFailure(status: Status?) {
        // A null status still produces an Error, and its message then reads "Error code: null".
        resultFlow.emit(
            Result.Error(
                GooglePayPaymentException(
                    "loadPaymentData failed: Error code: ${status?.statusCode}"
                )
            )
        )
    }

    suspend fun handleTPayGooglePayPayment(
        order: Order,
        onPaymentDataRequestAvailable: (String) -> Unit
    ): ResponseResult<PaymentTransaction?> {
        val price = BigDecimal(order.toPay!!.toString())
        // Converts the amount to micros, millionths of the currency unit: a toPay of 12.34 becomes
        // 12340000, and roundToLong drops any fraction left after the Double conversion.
        val priceCents = price.multiply(BigDecimal(1E06.toString())).toDouble().roundToLong()
        return globalParametersRepository.fetchGooglePayConfiguration().map { googlePayConfiguration ->
            return@map try {
                val priceValue = googlePayUtil.formatMicros(priceCents)
                val paymentDataRequestJson =
                    googlePayUtil.buildPaymentDataRequest(priceValue, googlePayConfiguration).toString()
                // The caller receives the request JSON here; the outcome arrives later through
                // handleGooglePayPaymentData, handleGooglePayFailure or cancel, which the next
                // line waits for.
                onPaymentDataRequestAvailable(paymentDataRequestJson)
                resultFlow.firstAsResult()
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not reported as a payment failure.
                throw e
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }.map { result ->
                try {
                    // Loaded pays the order with the token, Error becomes a Failure carrying the
                    // Google Pay exception, and Canceled gives a null result rather than a
                    // failure.
                    when (result) {
                        is Result.Loaded -> {
                            ordersRepository.pay(
                                order.id,
                                PayRequestBody(
                                    PaymentMethodType.GooglePay,
                                    null,
                                    null,
                                    GooglePay(result.googlePayToken)
                                )
                            )
                        }
                        is Result.Error -> result.throwable.toFailure()
                        is Result.Canceled -> nullResult()
                    }
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }
        }.also {
            // map turns a thrown cancellation into a Failure, so it is thrown again here.
            if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception
        }
    }

    fun isAbleToPay(): Flow<Boolean?> =
        flow {
            val googlePayConfiguration: GooglePayConfiguration? =
                globalParametersRepository.fetchGooglePayConfiguration().getOrNull()
            if (readyToPay == null && googlePayConfiguration != null) {
                // If fromJson returns null, the let block is skipped and the flow completes
                // without emitting anything.
                IsReadyToPayRequest.fromJson(googlePayUtil.buildIsReadyToPayRequest(googlePayConfiguration).toString())
                    ?.let { request ->
                        val isReadyToPay: Boolean? = try {
                            // Tasks.await blocks the calling thread and may not be called on the
                            // main thread, which is why the flow runs on defaultDispatcher; any
                            // failure is emitted as null, not false.
                            Tasks.await(paymentsClient.isReadyToPay(request))
                        } catch (e: Exception) {
                            null
                        }
                        emit(isReadyToPay)
                    }
            } else {
                // Emits false when the configuration fetch gives no value or when readyToPay is
                // non-null.
                emit(false)
            }
        }.flowOn(defaultDispatcher)

    /**
     * Outcome of a Google Pay payment data request.
     */
    sealed class Result {

        /**
         * Payment data was loaded.
         * @property googlePayToken Google Pay payment token
         */
        data class Loaded(val googlePayToken: String) : Result()

        /**
         * An error object containing data related to a failure to load
         * @property throwable an error exception containing data
         */
        data class Error(val throwable: GooglePayPaymentException) : Result()

        /**
         * Operation was canceled
         */
        data object Canceled : Result()
    }
}
