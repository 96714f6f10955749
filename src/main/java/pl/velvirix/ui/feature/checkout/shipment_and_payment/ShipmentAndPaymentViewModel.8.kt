package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.lifecycle.viewModelScope
import app.defaultdata.DefaultDataFormTypeResolver
import app.display.PriceFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.model.AnalyticsCheckoutValidationErrorSection
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.formatter.TaxNumberFormatter
import pl.velvirix.lib_common.util.launchWithLoadingWithDefaults
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_common.util.toFailure
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_repository.RecipientsDataRepository
import pl.velvirix.lib_service.error.ApiErrorException
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromText
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey

/**
 * Drives the shipment and payment step of checkout, turning the collected checkout requirements
 * into either the summary or a message pointing at one unmet section.
 */
class ShipmentAndPaymentViewModel(
    private val checkoutRepository: CheckoutRepository,
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    private val recipientsDataRepository: RecipientsDataRepository,
    private val errorHandler: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    private val callback: (Any?, Any?) -> Any?,
    private val dictionariesRepository: DictionariesRepository,
    private val defaultDataFormTypeResolver: DefaultDataFormTypeResolver,
    private val priceFormatter: PriceFormatter,
    private val taxNumberFormatter: TaxNumberFormatter,
    private val isEnabled: Boolean,
    private val stateFlow: MutableStateFlow<*>,
) : NavigationViewModel() {

    // Collects all checkout requirements and either opens the summary or points the user
    // at the first requirement that is still missing.
    fun onProceedClick() {
        // Earlier basket messages are cleared before validation starts, so only the outcome of
        // this attempt is shown.
        clearAllBasketMessages()
        viewModelScope.launchWithLoadingWithDefaults(loadingState) {
            val checkoutResultRequest = awaitCheckoutResult()
            val shipmentDetailsRequest = fetchShipmentDetails()
            val invoiceDataRequest = fetchInvoiceData()
            val checkPaymentRequiredRequest = checkPaymentRequired()
            val fetchInvoiceDataSpecifiedRequest = fetchInvoiceDataSpecified()
            val fetchPaymentMethodDataRequest = fetchPaymentMethodData()
            val checkInvoiceRequiredRequest = checkInvoiceRequired()

            // The constructor reference gets the seven results by position, so this argument order
            // must match the parameter order of ProceedRequirements.
            ResponseResults.zip7With(
                checkoutResultRequest,
                shipmentDetailsRequest,
                invoiceDataRequest,
                checkPaymentRequiredRequest,
                fetchInvoiceDataSpecifiedRequest,
                fetchPaymentMethodDataRequest,
                checkInvoiceRequiredRequest,
                ::ProceedRequirements
            ).flatMapSuccess { proceedRequirements ->
                try {
                    // Only the first unmet requirement in this `when` order is logged and
                    // reported. Reordering the branches changes which section the user is sent to
                    // when several are missing at once.
                    if (!proceedRequirements.canProceed()) {
                        // check shipment method
                        when {
                            !proceedRequirements.hasShipmentMethod() -> {
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.DeliveryMethod)
                                RequirementsException.ShipmentMethodNotSelected.toFailure()
                            }
                            !proceedRequirements.hasShipmentDetails() -> {
                                // check shipment details
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.DeliveryMethod)
                                // Every missing shipment detail is logged under the DeliveryMethod
                                // section. The specific state only picks the exception and the
                                // message.
                                when (proceedRequirements.shipmentDetailsState) {
                                    ProceedRequirements.ShipmentDetailsSpecified.MissingDepartment -> RequirementsException.DepartmentNotSelected
                                    ProceedRequirements.ShipmentDetailsSpecified.MissingInPostPackStation -> RequirementsException.InPostPackStationNotSelected
                                    ProceedRequirements.ShipmentDetailsSpecified.MissingPolishPostDeliveryPoint -> RequirementsException.PolishPostDeliveryPointNotSelected
                                    ProceedRequirements.ShipmentDetailsSpecified.MissingNeonetPickupPoint -> RequirementsException.NeonetPickupPointNotSelected
                                    ProceedRequirements.ShipmentDetailsSpecified.MissingCourierShipper -> RequirementsException.CourierShipperNotSelected
                                    ProceedRequirements.ShipmentDetailsSpecified.MissingCourierDeliveryDay -> RequirementsException.CourierDeliveryDayNotSelected
                                    else -> {
                                        // This throw happens inside the surrounding try, so it
                                        // becomes a failure and reaches the generic error branch
                                        // rather than escaping the coroutine.
                                        throw IllegalStateException("Unsupported shipmentDetailsSpecified condition: ${proceedRequirements.shipmentDetailsState}")
                                    }
                                }.toFailure()
                            }
                            !proceedRequirements.hasCompanyInvoice() -> {
                                // check company invoice
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.CompanyDetails)
                                RequirementsException.CompanyInvoiceNotProvided.toFailure()
                            }
                            !proceedRequirements.hasRecipientsDetails() -> {
                                // check recipient details
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.RecipientDetails)
                                RequirementsException.RecipientsDetailsNotProvided.toFailure()
                            }
                            !proceedRequirements.hasPrivateConsumerInvoice() -> {
                                // check private invoice
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.BillingDetails)
                                RequirementsException.PrivateConsumerInvoiceNotProvided.toFailure()
                            }
                            !proceedRequirements.hasInsuranceData() -> {
                                // check insurance data
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.InsuranceData)
                                RequirementsException.InsuranceDataNotProvided.toFailure()
                            }
                            !proceedRequirements.hasPaymentMethod() -> {
                                // check payment method
                                analyticsEvents.logCheckoutValidationError(AnalyticsCheckoutValidationErrorSection.PaymentMethod)
                                when (proceedRequirements.paymentMethodState) {
                                    // The current paymentRequired value travels inside the
                                    // exception. It later decides between the installment-option
                                    // message and the payment-method message.
                                    ProceedRequirements.PaymentMethodSpecified.No -> RequirementsException.PaymentMethodNotSelected(paymentRequired.value)
                                    ProceedRequirements.PaymentMethodSpecified.GiftCardNotProvided -> RequirementsException.GiftCardNotProvided
                                    ProceedRequirements.PaymentMethodSpecified.BankNotProvided -> RequirementsException.BankNotProvided
                                    else -> throw IllegalStateException("Unsupported paymentMethodProvided condition: ${proceedRequirements.paymentMethodState}")
                                }.toFailure()
                            }
                            else -> {
                                // This is reached when canProceed() is false but every individual
                                // check passes. It is reported through the generic error handler.
                                IllegalStateException("Unsupported requirement condition").toFailure()
                            }
                        }
                    } else when (proceedRequirements.privateConsumerInvoiceState) {
                        // Invoice data that is present but no longer needed is removed before the
                        // summary opens. The result of this call becomes the outcome, so a failed
                        // removal keeps the user on this screen.
                        ProceedRequirements.InvoiceDataSpecified.YesButRemoveBecauseNotNeeded -> {
                            checkoutManager.removeInvoiceParams()
                        }
                        else -> {
                            successUnit()
                        }
                    }
                } catch (e: Exception) {
                    // This catches anything thrown while the requirements are evaluated, including
                    // the IllegalStateExceptions above, and turns it into a failure handled below.
                    ResponseResult.Failure(e)
                }
            }.doWhenSuccess {
                // The summary is opened only when all requirements are met and any cleanup has
                // succeeded.
                shipmentAndPaymentItemsBuffer.value = ShipmentAndPaymentViewEvent.OpenSummary
            }.doWhenFailure { ex ->
                when {
                    // Each requirement failure expands the section the user has to fix. Some cases
                    // also show a message, as set below.
                    ex is RequirementsException -> {
                        when (ex) {
                            RequirementsException.ShipmentMethodNotSelected -> {
                                // toggle shipment group
                                toggleItem(CheckoutItemKey.Shipments)
                                uiState.value = UIMessage(resource(R.string.error_shipment_method_not_selected))
                            }
                            RequirementsException.DepartmentNotSelected -> {
                                // toggle shipment group
                                toggleItem(CheckoutItemKey.Shipments)
                                uiState.value = UIMessage(resource(R.string.error_shipment_department_not_selected))
                            }
                            RequirementsException.InPostPackStationNotSelected -> {
                                // toggle shipment group
                                toggleItem(CheckoutItemKey.Shipments)
                                uiState.value = UIMessage(resource(R.string.error_shipment_inpost_pack_station_not_selected))
                            }
                            RequirementsException.PolishPostDeliveryPointNotSelected -> {
                                // toggle shipment group
                                toggleItem(CheckoutItemKey.Shipments)
                                uiState.value = UIMessage(resource(R.string.error_shipment_polish_post_delivery_point_not_selected))
                            }
                            RequirementsException.NeonetPickupPointNotSelected -> {
                                // toggle shipment group
                                toggleItem(CheckoutItemKey.Shipments)
                                uiState.update { snackbarFromResource(R.string.error_shipment_neonet_pickup_point_not_selected) }
                            }
                            // A missing courier shipper expands the Shippers group, not Shipments.
                            RequirementsException.CourierShipperNotSelected -> {
                                // toggle shipper group
                                toggleItem(CheckoutItemKey.Shippers)
                                uiState.update { snackbarFromResource(R.string.error_shipment_courier_shipper_not_selected) }
                            }
                            // A missing courier delivery day expands the DeliveryDays group.
                            RequirementsException.CourierDeliveryDayNotSelected -> {
                                // toggle delivery day group
                                toggleItem(CheckoutItemKey.DeliveryDays)
                                uiState.update { snackbarFromResource(R.string.error_shipment_courier_delivery_day_not_selected) }
                            }
                            RequirementsException.CompanyInvoiceNotProvided -> {
                                shipmentGroupsState.update { true }
                                // toggle company invoice group
                                toggleItem(CheckoutItemKey.CompanyInvoice)
                            }
                            RequirementsException.RecipientsDetailsNotProvided -> {
                                saving.update { true }
                                // toggle recipient data group
                                toggleItem(CheckoutItemKey.RecipientsDetails)
                            }
                            RequirementsException.PrivateConsumerInvoiceNotProvided -> {
                                recipientsState.update { true }
                                // toggle private consumer invoice group
                                toggleItem(CheckoutItemKey.PrivateConsumerInvoice)
                            }
                            RequirementsException.InsuranceDataNotProvided -> {
                                invoiceDataState.update { true }
                                // toggle insurance data group
                                toggleItem(CheckoutItemKey.FillInsuranceData)
                            }
                            is RequirementsException.PaymentMethodNotSelected -> {
                                // toggle payment group
                                toggleItem(CheckoutItemKey.Payments)
                                uiState.value = UIMessage(
                                    if (ex.isInstallmentPayment) {
                                        resource(R.string.label_choose_installment_option)
                                    } else {
                                        resource(R.string.label_choose_payment_method)
                                    }
                                )
                            }
                            RequirementsException.GiftCardNotProvided -> {
                                // toggle payment group
                                toggleItem(CheckoutItemKey.Payments)
                                uiState.update { snackbarFromResource(R.string.checkout_gift_card_not_provided) }
                            }
                            RequirementsException.BankNotProvided -> {
                                // toggle payment group
                                toggleItem(CheckoutItemKey.Payments)
                                uiState.update { snackbarFromResource(R.string.checkout_bank_not_provided) }
                            }
                        }
                    }
                    // For API errors the server message is shown directly. A null message produces
                    // an empty snackbar text.
                    ex is ApiErrorException -> {
                        // show error
                        uiState.update { snackbarFromText(ex.message.orEmpty()) }
                    }
                    else -> {
                        // Any other failure is passed to the error handler first and then shown as
                        // a snackbar built from the throwable.
                        errorHandler.handleError(ex)
                        uiState.value = snackbarFromThrowable(ex)
                    }
                }
            }.exhaustive
        }
    }
}
