/*
 * A Hilt view model for the shipment and payment step of checkout that sends invoice and payment
 * choices to CheckoutManager and shows failures as a snackbar with retry in defaultDataState.
 * Payment selection runs in one job at a time: a new choice cancels the one still running. While
 * it runs, recipientState holds the pending type and paymentState marks an unconfirmed switch to
 * installments. checkoutSection records the furthest section opened, and basket refresh causes
 * from the manager become error dialogs.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.model.CheckoutSection
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.formatter.TaxNumberFormatter
import pl.velvirix.lib_common.util.launchWithLoadingWithDefaults
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_ui_common.extensions.isInstallment
import pl.velvirix.lib_ui_common.snackbarFromThrowableWithDefaults
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey

@HiltViewModel
class ShipmentAndPaymentViewModel @Inject constructor(
    private val checkoutManager: CheckoutManager,
    private val errorHandler: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    private val checkoutRepository: CheckoutRepository,
    private val taxNumberFormatter: TaxNumberFormatter,
) : NavigationViewModel() {

    /**
     * Furthest section reached; null means none yet, which advanceSection treats as index -1.
     */
    private var checkoutSection: CheckoutSection? = null

    /**
     * The running selection job, kept so the next selectPayment call can cancel it.
     */
    private var paymentJob: Job? = null

    private fun onInvoicePick(name: String, cash: Boolean) {
        viewModelScope.launchWithLoadingWithDefaults(loadingState) {
            val result = checkoutManager.selectInvoiceParams(name, cash)

            // Used by both the Failure branch and the catch, so each reports the error and offers
            // a retry that repeats the same name and cash.
            fun handleInvoiceError(error: Throwable) {
                errorHandler.handleError(error)
                defaultDataState.update {
                    error.snackbarFromThrowableWithDefaults(onRetry = {
                        onInvoicePick(name, cash)
                    })
                }
            }

            try {
                when (result) {
                    is ResponseResult.Failure -> handleInvoiceError(result.exception)
                    is ResponseResult.Success -> Unit
                }
            } catch (e: Exception) {
                handleInvoiceError(e)
            }
        }
    }

    private fun selectPayment(paymentType: PaymentMethodType) {
        // Cancelling first means only the latest choice goes on to update state.
        paymentJob?.cancel()
        paymentJob = viewModelScope.launchWithLoadingWithDefaults(loadingState) {
            // Reads the current payment once and compares it with the requested type.
            val optimize = firstAsResult(checkoutManager.paymentParamsFlow)
                .mapValue { oldPayment ->
                    // Switching to an installment method only raises the payment state flag here
                    if (paymentType.isInstallment() && oldPayment?.isInstallment() != true &&
                            paymentState.value.not()
                        ) {
                        paymentState.update { true }
                        // Leaves the whole coroutine, so nothing is selected and the flag stays
                        // true. A second call for the same installment type finds the flag set,
                        // takes the else branch and does the selection.
                        return@launchWithLoadingWithDefaults
                    } else {
                        paymentState.update { false }
                        if (oldPayment == paymentType) { // no changes
                            return@launchWithLoadingWithDefaults
                        }
                        // Marks the type as pending until the request ends; both the success and
                        // error paths clear it.
                        recipientState.update { paymentType }
                        checkoutManager.selectPayment(paymentType)
                    }
                }

            fun handleSelectionError(error: Throwable) {
                // A job cancelled by a newer selection shows no snackbar and leaves the newer
                // job's state alone.
                if (error !is CancellationException) {
                    recipientState.update { null }
                    if (paymentType.isInstallment()) {
                        paymentState.update { false }
                    }
                    errorHandler.handleError(error)
                    defaultDataState.update {
                        error.snackbarFromThrowableWithDefaults(onRetry = {
                            selectPayment(paymentType)
                        })
                    }
                }
            }

            try {
                when (optimize) {
                    is ResponseResult.Failure -> handleSelectionError(optimize.exception)
                    is ResponseResult.Success -> {
                        // On success the pending type and any installment flag are cleared.
                        recipientState.update { null }
                        if (paymentType.isInstallment()) {
                            paymentState.update { false }
                        }
                    }
                }
            } catch (e: Exception) {
                handleSelectionError(e)
            }
        }
    }

    private fun advanceSection(section: CheckoutSection) {
        // The section only moves forward. With nothing set (-1), any section whose index is 0 or
        // more is stored, and a section with an equal or lower index is ignored.
        if ((checkoutSection?.sectionIndex() ?: -1) < section.sectionIndex()) {
            checkoutSection = section
        }
    }

    private fun openBillingDetails() {
        advanceSection(CheckoutSection.BillingDetails)
    }

    private fun openCompanyDetails() {
        advanceSection(CheckoutSection.CompanyDetails)
    }

    private fun highlightItem(itemKey: CheckoutItemKey) {
        // Sent through dialogState as a one-off event asking the screen to scroll to the item.
        dialogState.update { ViewEvent.ScrollToItem(itemKey) }
    }

    private fun setupBasketRefreshNeededUpdates() {
        // The collector lives as long as viewModelScope, and each call starts another one.
        viewModelScope.launch {
            checkoutManager.basketRefreshCauseFlow.collect { cause ->
                when (cause) {
                    BasketRefreshCause.BASKET_CHANGED -> setDialogState(ViewEvent.ShowErrorDialog.BasketUpdate)
                    BasketRefreshCause.BASKET_REFRESHED -> setDialogState(ViewEvent.ShowErrorDialog.ProductsUpdate)
                    BasketRefreshCause.PAYMENT_CHANGED -> setDialogState(ViewEvent.ShowErrorDialog.PaymentUpdate)
                    null -> Unit // simply refresh data
                }
            }
        }
    }
}
