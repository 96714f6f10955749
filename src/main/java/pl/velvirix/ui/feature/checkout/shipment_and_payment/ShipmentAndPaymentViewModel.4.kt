/*
 * Loads checkout data for the shipment and payment step and lets the user pick or remove
 * recipients data. Each action runs in a coroutine launched with the loading counter and calls the
 * checkout manager. Each action builds its own onFailure handler, which passes the error to the
 * error handler and puts a snackbar into errorState. That snackbar's retry runs the same action
 * again. Initialization fetches the shipment summary first and reads payment options and cutoff
 * only after it succeeds. Outcomes travel as ResponseResult values instead of thrown exceptions,
 * except where cancellation is rethrown.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import alerts.GetCheckoutAlertDialog
import androidx.lifecycle.viewModelScope
import authorization.AuthorizationManager
import app.checkout.data.InvoiceData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoadingWithDefaults
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_repository.RecipientsDataRepository
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.checkout.PrivateConsumerState
import pl.velvirix.lib_ui_common.checkout.common.RecipientType
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.checkout.composables.FillInsuranceDataItem

/**
 * isCheckoutSfaEnabled is fixed at construction and decides whether refreshCheckoutIfEnabled calls
 * the manager at all.
 */
class ShipmentAndPaymentViewModel(
    private val checkoutManager: CheckoutManager,
    private val checkoutRepository: CheckoutRepository,
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    private val recipientsDataRepository: RecipientsDataRepository,
    private val errorHandler: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    private val navigator2: (Any?, Any?) -> Any?,
    private val privateConsumerState: PrivateConsumerState,
    private val departmentsRepository: DepartmentsRepository,
    private val authorizationManager: AuthorizationManager,
    private val getCheckoutAlertDialog: GetCheckoutAlertDialog,
    private val dictionariesRepository: DictionariesRepository,
    private val isCheckoutSfaEnabled: Boolean,
) : NavigationViewModel() {

    /**
     * Null means no message is pending; each failed action overwrites it with a snackbar that
     * carries a retry.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)
    /**
     * Starts as Loading before any data has been produced.
     */
    private val uiState = MutableStateFlow<UiState>(UiState.Loading)
    private val selectedShipper = MutableStateFlow<Shipper?>(null)
    private val insuranceState = MutableStateFlow<FillInsuranceDataItem?>(null)
    private val addressState = MutableStateFlow<PlaceSearchAutocompleteResult?>(null)
    private val invoiceFlow = MutableStateFlow<InvoiceData?>(null)

    /**
     * Runs in a fixed order: summary, then payment options and cutoff together, then recipient
     * type handling. A failure at any step ends in the same onFailure, whose retry restarts the
     * whole sequence.
     */
    private fun initCheckoutData() {
        viewModelScope.launchWithLoadingWithDefaults(loadingCounter) {
            val onFailure: (Throwable) -> Unit = { exception ->
                errorHandler.handleError(exception)
                errorState.update {
                    exception.snackbarFromThrowable(onRetry = { initCheckoutData() })
                }
            }

            // A failed summary short-circuits, so payment options and cutoff are never read. A
            // successful summary's value is not carried into the result.
            val initCheckoutDataResult: ResponseResult<Pair<InvoiceData?, RecipientType>> =
                when (val summaryResult = fetchShipmentSummary()) {
                    is ResponseResult.Failure -> ResponseResult.Failure(summaryResult.throwable)
                    is ResponseResult.Success -> try {
                        // Combines the first emission of each flow into one result. An exception
                        // thrown while collecting is caught below and becomes a Failure, so both
                        // failure routes meet in the same when.
                        ResponseResults.zip(
                            checkoutManager.paymentOptionsFlow.firstAsResult(),
                            checkoutManager.cutoffFlow.firstAsResult(),
                        )
                    } catch (exception: Exception) {
                        ResponseResult.Failure(exception)
                    }
                }

            when (initCheckoutDataResult) {
                is ResponseResult.Failure -> try {
                    // If the handler itself throws an Exception, it is called once more with that
                    // new exception. A second throw escapes the coroutine.
                    onFailure(initCheckoutDataResult.throwable)
                } catch (exception: Exception) {
                    onFailure(exception)
                }
                is ResponseResult.Success -> try {
                    // An exception raised while handling the chosen recipient type is reported the
                    // same way as a fetch failure.
                    val (invoiceData, recipientType) = initCheckoutDataResult.value
                    onRecipientTypeChosen(invoiceData, recipientType)
                } catch (exception: Exception) {
                    onFailure(exception)
                }
            }.exhaustive
        }
    }

    /**
     * True only when the first emitted type is non-null and not Unknown. For example, null gives
     * false, Unknown gives false, and any other type gives true. A failure from the flow is passed
     * through unchanged.
     */
    private suspend fun checkIfShipmentMethodIsSelected(): ResponseResult<Boolean> =
        when (val result = checkoutManager.shipmentGroupFlow().firstAsResult()) {
            is ResponseResult.Failure -> ResponseResult.Failure(result.throwable)
            is ResponseResult.Success -> {
                // The mapping is wrapped so that any exception raised inside it becomes a Failure
                // instead of escaping.
                val mapped: ResponseResult<Boolean> = try {
                    val type = result.value
                    ResponseResult.Success(type != null && type != ShipmentGroupType.Unknown)
                } catch (exception: Exception) {
                    ResponseResult.Failure(exception)
                }
                // Cancellation is propagated instead of being returned as a failure
                if (mapped is ResponseResult.Failure && mapped.throwable is CancellationException) {
                    throw mapped.throwable
                }
                mapped
            }
        }

    /**
     * With the flag off, no refresh call is made and an immediate Unit success is returned.
     */
    private suspend fun refreshCheckoutIfEnabled(): ResponseResult<Unit> =
        if (isCheckoutSfaEnabled) {
            checkoutManager.refreshCheckout()
        } else {
            successUnit()
        }

    private fun validatePrivateConsumerSelection(invoiceData: InvoiceData?, recipientType: RecipientType?) {
        // True only for a private consumer whose invoice has a null taxId. For example,
        // PrivateConsumer with taxId null gives true, and PrivateConsumer with a taxId gives
        // false. A null invoiceData makes let yield null, which is handed to booleanOrFalse.
        privateConsumerState.setPrivateConsumerWithoutTaxId(
            recipientType == RecipientType.PrivateConsumer &&
                invoiceData?.let { it.taxId == null }.booleanOrFalse(),
        )
    }

    /**
     * The id is captured by the retry lambda, so a retry selects the same recipients data again.
     */
    private fun onRecipientsDataPick(recipientsDataId: String) {
        viewModelScope.launchWithLoadingWithDefaults(loadingCounter) {
            val onFailure: (Throwable) -> Unit = { exception ->
                errorHandler.handleError(exception)
                errorState.update {
                    exception.snackbarFromThrowable(onRetry = { onRecipientsDataPick(recipientsDataId) })
                }
            }

            // Success needs no further action in this method; only the failure branch touches
            // state.
            when (val result = checkoutManager.selectRecipientsData(recipientsDataId)) {
                is ResponseResult.Failure -> try {
                    onFailure(result.throwable)
                } catch (exception: Exception) {
                    onFailure(exception)
                }
                is ResponseResult.Success -> Unit
            }.exhaustive
        }
    }

    /**
     * Follows the same failure and retry pattern as picking; the retry repeats the removal with no
     * arguments.
     */
    private fun onRecipientsDataRemove() {
        viewModelScope.launchWithLoadingWithDefaults(loadingCounter) {
            val onFailure: (Throwable) -> Unit = { exception ->
                errorHandler.handleError(exception)
                errorState.update {
                    exception.snackbarFromThrowable(onRetry = { onRecipientsDataRemove() })
                }
            }

            // A failed removal leaves the snackbar in errorState, and the loading counter is
            // handled by the launch helper.
            when (val result = checkoutManager.removeRecipientsData()) {
                is ResponseResult.Failure -> try {
                    onFailure(result.throwable)
                } catch (exception: Exception) {
                    onFailure(exception)
                }
                is ResponseResult.Success -> Unit
            }.exhaustive
        }
    }
}
