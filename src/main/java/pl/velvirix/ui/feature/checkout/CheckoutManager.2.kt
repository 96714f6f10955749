/*
 * Keeps the checkout consistent after each fetch from the server. The method loads the checkout
 * together with the account. It then reads the alert codes and the suggested flags in the response
 * and, if needed, sends one corrective update through updateCheckout: it resets rejected
 * selections, confirms suggested values, or fills in the account's defaults. The resulting
 * checkout is copied into the state flows that hold the response, the shipment options, the alerts
 * and the user's selected shipper, department and delivery points. Installment and consent updates
 * follow, whose failures are reported rather than returned, and a basket refresh ends the
 * sequence.
 */
package pl.velvirix.ui.feature.checkout

import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional
import com.microsoft.clarity.checkout.AccountRepository
import com.microsoft.clarity.checkout.BasketRepository
import com.microsoft.clarity.checkout.CheckoutBasket
import com.microsoft.clarity.checkout.CheckoutRepository
import com.microsoft.clarity.dispatch.DispatcherProvider
import com.microsoft.clarity.logging.ErrorReporter
import com.microsoft.clarity.payment.PaymentRepository
import com.microsoft.clarity.paymenttype.isInstallment
import com.microsoft.clarity.service.CheckoutService
import com.microsoft.clarity.shipment.isInPostPackStation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.orElse
import pl.velvirix.lib_common.orFalse
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResultMerger
import pl.velvirix.lib_common.util.asSuccess
import pl.velvirix.lib_common.util.awaitResult
import pl.velvirix.lib_service.model.AlertResponse
import pl.velvirix.lib_service.model.CheckoutAllowedShipmentMethodsV1Response
import pl.velvirix.lib_service.model.CheckoutCommand
import pl.velvirix.lib_service.model.CheckoutDeliveryPointCommand
import pl.velvirix.lib_service.model.CheckoutDepartmentCommand
import pl.velvirix.lib_service.model.CheckoutInstallmentPaymentCommand
import pl.velvirix.lib_service.model.CheckoutInvoiceParamsCommand
import pl.velvirix.lib_service.model.CheckoutPaymentParamsCommand
import pl.velvirix.lib_service.model.CheckoutRecipientDataCommand
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.CheckoutShipmentMethodCommand
import pl.velvirix.lib_service.model.CheckoutShipmentParamsCommand
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.ui.feature.checkout.common.CheckoutAlertCode

/**
 * Combines the repositories and services used by checkout with mutable flows that mirror the
 * latest checkout response and the user's current shipment selections.
 */
class CheckoutManager {

    private val basket: CheckoutBasket
    private val checkoutRepository: CheckoutRepository
    private val checkoutRepository2: CheckoutService
    private val paymentRepository: PaymentRepository
    private val dispatcher: DispatcherProvider
    private val errorReporter: ErrorReporter
    private val basketRepository: BasketRepository
    private val accountRepository: AccountRepository
    /**
     * Holds the checkout after any corrective update. It is written only once the branch that
     * decides on corrections has succeeded, so it holds the updated response rather than the one
     * that triggered the update.
     */
    private val checkoutResponseFlow: MutableStateFlow<CheckoutResponseV1?>
    /**
     * Despite its name, this flow is filled with the shipment method options offered by the latest
     * checkout.
     */
    private val basketState: MutableStateFlow<List<CheckoutAllowedShipmentMethodsV1Response>>
    private val basketSummaryFlow: Flow<*>
    private val shipmentMethodState: MutableStateFlow<*>
    /**
     * The alerts currently shown. On fetches made with an update context, hint alerts already here
     * are carried over instead of being replaced.
     */
    private val alertsValueFlow: MutableStateFlow<List<AlertResponse>>
    private val deliveryPointFlow: Flow<*>
    /**
     * Selected shipper, filled from the response whenever the response names one. A response
     * without a shipper leaves it unchanged; only a rejected-shipper alert during a fetch with the
     * matching context clears it.
     */
    private val selectedShipper: MutableStateFlow<ShipperCode?>
    /**
     * Selected department. A department id in the response overwrites it, and it is cleared only
     * on a rejected-department alert during a fetch with the PreviouslySelectedDepartment context.
     */
    private val selectedDepartment: MutableStateFlow<String?>
    /**
     * Delivery point id kept when the checkout's shipment type passes isInPostPackStation. The
     * general delivery point goes to deliveryPointIdState instead, so exactly one of the two is
     * written per fetch.
     */
    private val inPostPackStationIdState: MutableStateFlow<String?>
    private val deliveryPointIdState: MutableStateFlow<String?>
    /**
     * Only response alerts whose code is in this list are looked at. Any other alert is ignored by
     * every branch below.
     */
    private val alertCodes: List<String>
    /**
     * Codes of hint alerts. These survive a fetch made with an update context, while all other
     * alerts are replaced.
     */
    private val hintAlertCodes: List<String>
    private val alertMessagesFlow: Flow<*>
    /**
     * Codes of gift cards the server rejected in the latest checkout; the list is empty when there
     * was no invalid-gift-card alert.
     */
    private val alerts: MutableStateFlow<List<String>>

    // Why the checkout is being updated; also decides which previously selected
    // value is cleared when the server rejects it.
    enum class UpdateContext {
        Alerts,
        Hints,
        PreviouslySelectedCourierShipper,
        PreviouslySelectedDepartment,
        PreviouslySelectedInPostPackStation,
        PreviouslySelectedDeliveryPoint,
        AvailableOtherDataToSelect
    }

    // The Boolean of the result is true when the checkout had to be changed in a way
    // that breaks the user's flow.
    private suspend fun fetchCheckoutAndDetermineIfThereWasFlowBreakingUpdate(
        updateContext: UpdateContext?
    ): ResponseResult<Pair<CheckoutResponseV1, Boolean>> {
        // The checkout and the account are awaited one after the other and then merged, so an
        // error in either one turns the whole fetch into an Error before any state is touched.
        val checkoutResult = basket.fetchCheckout()
        val accountResult = accountRepository.observeAccount().awaitResult()
        // On success the merged value destructures into the checkout and an Optional account.
        // toNullable below makes a missing account null, which disables the account-based defaults
        // further down.
        val checkoutState = ResultMerger.merge(checkoutResult, accountResult)

        var result: ResponseResult<Pair<CheckoutResponseV1, Boolean>> = when (checkoutState) {
            is ResponseResult.Error -> ResponseResult.Error(checkoutState.value)
            is ResponseResult.Success -> try {
                // Everything in this try block is converted to an Error on any exception, so a
                // malformed response fails the fetch instead of crashing the caller.
                val (checkout, accountOptional) = checkoutState.value
                val account = accountOptional.toNullable()

                val alertsFromResponse = checkout.details.alerts.filter { it.code in alertCodes }

                // Codes of the gift cards the server rejected
                alerts.update {
                    // Only cards whose error is set are listed, and each is shown by the value
                    // orElse picks from maskedCode and code. For example, with cards c1 (error
                    // set) and c2 (no error), only c1's code ends up in alerts, and mapNotNull
                    // drops a card if orElse yields null.
                    if (alertsFromResponse.any { it.code == CheckoutAlertCode.InvalidGiftCard.value }) {
                        (checkout.details.paymentParams.giftCardPayments ?: emptyList())
                            .filter { it.error != null }
                            .mapNotNull { it.maskedCode.orElse(it.code) }
                    } else {
                        emptyList()
                    }
                }

                // Example with hint code H: if the current alerts are [H, A1] and the response has
                // [A2, H2], the result is [H, A2]. The previous hint is kept and only non-hint
                // alerts come from the response. A fetch without a context replaces the whole
                // list.
                if (updateContext != null) {
                    // Hint alerts already shown are kept, the other ones come from this response
                    alertsValueFlow.update { current ->
                        current.filter { it.code in hintAlertCodes } +
                            alertsFromResponse.filter { it.code !in hintAlertCodes }
                    }
                } else {
                    alertsValueFlow.update { alertsFromResponse }
                }

                // Each flag checks for one alert code among the filtered alerts. The
                // shipment-related flags are merged below because any of them leads to a new
                // shipment command.
                val invalidShipment = alertsFromResponse.any { it.code == CheckoutAlertCode.InvalidShipment.value }
                val invalidShipper = alertsFromResponse.any { it.code == CheckoutAlertCode.InvalidShipper.value }
                val invalidDepartment = alertsFromResponse.any { it.code == CheckoutAlertCode.InvalidDepartment.value }
                val invalidDeliveryPoint = alertsFromResponse.any { it.code == CheckoutAlertCode.InvalidDeliveryPoint.value }
                val invalidPayment = alertsFromResponse.any { it.code == CheckoutAlertCode.InvalidPayment.value }
                val invalidGiftCardPayment = alertsFromResponse.any { it.code == CheckoutAlertCode.InvalidGiftCardPayment.value }
                val hasInvalidShipment = invalidShipment || invalidShipper || invalidDepartment || invalidDeliveryPoint

                // A part counts as suggested when the server filled it in itself. The invoice
                // counts only when invoice params exist and are flagged.
                val shipmentMethodSuggested = checkout.details.shipmentParams.shipmentMethod.isSuggested
                val recipientSuggested = checkout.details.shipmentParams.recipient.isSuggested
                val paymentSuggested = checkout.details.paymentParams.isSuggested
                val invoiceSuggested = checkout.details.invoiceParams?.isSuggested == true
                val shipmentParamsSuggested = shipmentMethodSuggested || recipientSuggested
                val hasSuggestions = shipmentParamsSuggested || paymentSuggested || invoiceSuggested

                // Unknown is the type that marks a part with nothing selected. Both being known is
                // what lets the checkout pass through unchanged in the third branch.
                val shipmentUnknown =
                    checkout.details.shipmentParams.shipmentMethod.type == ShipmentMethodType.Unknown
                val paymentUnknown =
                    checkout.details.paymentParams.paymentMethodType == PaymentMethodType.Unknown

                // The branches are checked in priority order. Rejections come first and report a
                // flow-breaking change; suggestions are next and report none; a fully selected
                // checkout passes through; otherwise defaults are applied and a flow-breaking
                // change is reported.
                if (hasInvalidShipment || invalidPayment || invalidGiftCardPayment) {
                    // The server rejected a selection: reset it
                    val shipmentParams = if (hasInvalidShipment) {
                        // The first matching alert decides the type, in the order shipment,
                        // shipper, delivery point, department. For example, a rejected shipper
                        // together with a rejected delivery point takes the shipper case, so any
                        // known allowed type may be picked rather than the current one.
                        val shipmentType = when {
                            invalidShipment -> findAllowedShipmentMethod(checkout) {
                                it.type != ShipmentMethodType.Unknown
                            }
                            invalidShipper -> findAllowedShipmentMethod(checkout) {
                                it.type != ShipmentMethodType.Unknown
                            }
                            // A rejected delivery point alone keeps the current shipment type, so
                            // the user only has to pick a new point.
                            invalidDeliveryPoint -> findAllowedShipmentMethod(checkout) {
                                it.type == checkout.details.shipmentParams.shipmentMethod.type
                            }
                            invalidDepartment -> findAllowedShipmentMethod(checkout) {
                                it.type != ShipmentMethodType.Unknown
                            }
                            else -> null
                        }
                        // None is an explicitly empty Optional, unlike null, which is used for
                        // parts that were not rejected. The stored shipper is cleared only when
                        // this fetch came from selecting a shipper; otherwise the user's earlier
                        // choice stays in selectedShipper.
                        val shipper = if (invalidShipper) {
                            if (updateContext == UpdateContext.PreviouslySelectedCourierShipper) {
                                selectedShipper.update { null }
                            }
                            None
                        } else {
                            null
                        }
                        // One alert code covers both kinds of delivery point, so the context
                        // decides which of the two stored ids is cleared.
                        val deliveryPoint = if (invalidDeliveryPoint) {
                            if (updateContext == UpdateContext.PreviouslySelectedInPostPackStation) {
                                inPostPackStationIdState.update { null }
                            }
                            if (updateContext == UpdateContext.PreviouslySelectedDeliveryPoint) {
                                deliveryPointIdState.update { null }
                            }
                            None
                        } else {
                            null
                        }
                        val department = if (invalidDepartment) {
                            if (updateContext == UpdateContext.PreviouslySelectedDepartment) {
                                selectedDepartment.update { null }
                            }
                            None
                        } else {
                            null
                        }
                        val shipmentMethod = CheckoutShipmentMethodCommand(
                            type = shipmentType,
                            shipper = shipper,
                            deliveryPoint = deliveryPoint,
                            department = department
                        ).toOptional()
                        CheckoutShipmentParamsCommand(shipmentMethod = shipmentMethod).toOptional()
                    } else {
                        null
                    }
                    // A rejected gift card payment resets the whole payment to Unknown, just as a
                    // rejected payment method does.
                    val paymentParams = if (!invalidPayment && !invalidGiftCardPayment) {
                        null
                    } else {
                        CheckoutPaymentParamsCommand(PaymentMethodType.Unknown, null, null).toOptional()
                    }
                    val command = CheckoutCommand(
                        shipmentParams = shipmentParams,
                        paymentParams = paymentParams
                    )
                    // The Alerts context tells updateCheckout that this update comes from
                    // rejection handling. The true flag tells the caller that the user's selection
                    // was changed.
                    when (val updateResult = updateCheckout(command, UpdateContext.Alerts)) {
                        is ResponseResult.Error -> ResponseResult.Error(updateResult.value)
                        is ResponseResult.Success -> ResponseResult.Success(updateResult.value to true)
                    }
                } else if (hasSuggestions && updateContext != UpdateContext.Hints) {
                    // Values suggested by the server are sent back to confirm them
                    val shipmentParams = if (shipmentParamsSuggested) {
                        val shipmentParamsResponse = checkout.details.shipmentParams
                        val shipmentType = shipmentParamsResponse.shipmentMethod.type
                        val shipmentMethod = if (shipmentMethodSuggested) {
                            CheckoutShipmentMethodCommand(
                                type = shipmentType.toOptional(),
                                shipper = if (isCourierOrInPostLetter(shipmentType)) {
                                    shipmentParamsResponse.shipmentMethod.shipperCode.toOptional()
                                } else {
                                    null
                                },
                                deliveryPoint = if (isDeliveryPointType(shipmentType)) {
                                    // A suggested method without a delivery point id sends an
                                    // empty Optional rather than null.
                                    shipmentParamsResponse.shipmentMethod.deliveryPoint?.id
                                        ?.let { CheckoutDeliveryPointCommand(it) }
                                        .toOptional()
                                } else {
                                    null
                                },
                                department = if (isDepartment(shipmentType)) {
                                    shipmentParamsResponse.shipmentMethod.department?.id
                                        ?.let { CheckoutDepartmentCommand(it) }
                                        .toOptional()
                                } else {
                                    null
                                }
                            ).toOptional()
                        } else {
                            null
                        }
                        val recipientData = if (recipientSuggested) {
                            val recipient = shipmentParamsResponse.recipient
                            // A recipient that has an id is confirmed by the id alone. Only when
                            // the id is missing are name, email, phone and address sent field by
                            // field.
                            val idCommand = recipient.id?.let { CheckoutRecipientDataCommand(id = it.toOptional()) }
                            idCommand.orElse(
                                CheckoutRecipientDataCommand(
                                    name = recipient.name.toOptional(),
                                    email = recipient.email.toOptional(),
                                    phone = recipient.phone.toOptional(),
                                    address = recipient.address?.let { toCheckoutAddressCommand(it) }.toOptional()
                                )
                            ).toOptional()
                        } else {
                            null
                        }
                        CheckoutShipmentParamsCommand(shipmentMethod, recipientData).toOptional()
                    } else {
                        null
                    }
                    val paymentParams = if (paymentSuggested) {
                        val paymentType = checkout.details.paymentParams.paymentMethodType
                        // Installment settings are sent only when the type is an installment type
                        // and the response carries installment data. Otherwise the installment
                        // part of the command is null.
                        val installment = if (paymentType.isInstallment() &&
                            checkout.details.paymentParams.installmentPayment != null
                        ) {
                            val installmentPayment = checkout.details.paymentParams.installmentPayment!!
                            CheckoutInstallmentPaymentCommand(
                                installmentPayment.isEnabled,
                                installmentPayment.firstPayType
                            )
                        } else {
                            null
                        }
                        CheckoutPaymentParamsCommand(paymentType, installment, null).toOptional()
                    } else {
                        null
                    }
                    // Like the recipient, an invoice with an id is confirmed by its id, and
                    // otherwise by its full details.
                    val invoiceParams = if (invoiceSuggested && checkout.details.invoiceParams != null) {
                        val invoice = checkout.details.invoiceParams!!
                        val idCommand = invoice.id?.let { CheckoutInvoiceParamsCommand(id = it.toOptional()) }
                        idCommand.orElse(
                            CheckoutInvoiceParamsCommand(
                                name = invoice.name.toOptional(),
                                address = toCheckoutAddressCommand(invoice.address).toOptional(),
                                taxId = invoice.taxId.toOptional(),
                                email = invoice.email.toOptional()
                            )
                        ).toOptional()
                    } else {
                        null
                    }
                    val command = CheckoutCommand(
                        shipmentParams = shipmentParams,
                        paymentParams = paymentParams,
                        invoiceParams = invoiceParams
                    )
                    // The false flag says that confirming suggestions does not break the user's
                    // flow.
                    when (val updateResult = updateCheckout(command, UpdateContext.Hints)) {
                        is ResponseResult.Error -> ResponseResult.Error(updateResult.value)
                        is ResponseResult.Success -> ResponseResult.Success(updateResult.value to false)
                    }
                } else if (!shipmentUnknown && !paymentUnknown) {
                    (checkout to false).asSuccess()
                } else {
                    // Nothing selected yet: fall back to the account's defaults or the first known method
                    val shipmentTypeToSelect = if (shipmentUnknown) {
                        // The account's default shipment method is used only if it maps to a known
                        // type that the checkout offers. Otherwise the first known offered type is
                        // used. Example: the default maps to X, but the options are [Unknown, Y],
                        // so Y is picked.
                        val preferredType = account?.basketSettings
                            ?.let { ShipmentMethodType.fromId(it.defaultShipmentMethodId) }
                            ?.takeIf { it != ShipmentMethodType.Unknown }
                            ?.takeIf { type -> checkout.options.shipmentMethods.map { it.type }.contains(type) }
                        val firstKnownType = checkout.options.shipmentMethods
                            .firstOrNull { it.type != ShipmentMethodType.Unknown }
                            ?.type
                        preferredType.orElse(firstKnownType)
                    } else {
                        null
                    }
                    // A default payment needs an account. It is checked against the payment
                    // methods of the option matching the shipment type now in the response; if no
                    // option matches, orFalse makes the check fail and no payment is chosen.
                    val paymentTypeToSelect = if (paymentUnknown && account != null) {
                        account.basketSettings
                            ?.let { PaymentMethodType.fromId(it.defaultPaymentMethodId) }
                            ?.takeIf { it != PaymentMethodType.Unknown }
                            ?.takeIf { type ->
                                checkout.options.shipmentMethods
                                    .firstOrNull { it.type == checkout.details.shipmentParams.shipmentMethod.type }
                                    ?.paymentMethods
                                    ?.map { it.type }
                                    ?.contains(type)
                                    .orFalse()
                            }
                    } else {
                        null
                    }
                    // If neither default can be found, no update is sent and the fetched checkout
                    // is used as it is. The flag is still true in this branch.
                    val selectionResult = if (shipmentTypeToSelect != null || paymentTypeToSelect != null) {
                        val shipmentParams = if (shipmentTypeToSelect != null) {
                            val shipmentMethod = CheckoutShipmentMethodCommand(
                                type = shipmentTypeToSelect.toOptional()
                            ).toOptional()
                            CheckoutShipmentParamsCommand(shipmentMethod = shipmentMethod).toOptional()
                        } else {
                            null
                        }
                        val paymentParams = if (paymentTypeToSelect != null) {
                            CheckoutPaymentParamsCommand(paymentTypeToSelect, null, null).toOptional()
                        } else {
                            null
                        }
                        val command = CheckoutCommand(
                            shipmentParams = shipmentParams,
                            paymentParams = paymentParams
                        )
                        updateCheckout(command, UpdateContext.AvailableOtherDataToSelect)
                    } else {
                        ResponseResult.Success(checkout)
                    }
                    when (selectionResult) {
                        is ResponseResult.Error -> ResponseResult.Error(selectionResult.value)
                        is ResponseResult.Success -> ResponseResult.Success(selectionResult.value to true)
                    }
                }
            } catch (e: Exception) {
                ResponseResult.Error(e)
            }
        }

        // Syncing state only after success keeps the flows on the last good checkout when the
        // fetch or the corrective update failed.
        if (result is ResponseResult.Success) {
            try {
                val checkout = result.value.first
                // Gift cards kept locally but missing from the response are dropped. For example,
                // local cards [g1, g2] with only g1 in the response leave [g1].
                val giftCardCodes = (checkout.details.paymentParams.giftCardPayments ?: emptyList())
                    .map { it.code }
                basket.giftCards = basket.giftCards.filter { it.code in giftCardCodes }
                checkoutResponseFlow.value = checkout
                basketState.value = checkout.options.shipmentMethods
                val shipmentMethod = checkout.details.shipmentParams.shipmentMethod
                val shipperCode = shipmentMethod.shipperCode
                // Each selection is written only when the response carries a value, so the user's
                // earlier choice stays when the response omits it.
                if (shipperCode != null) {
                    selectedShipper.update { shipperCode }
                }
                val departmentId = shipmentMethod.department?.id
                if (departmentId != null) {
                    selectedDepartment.update { departmentId }
                }
                val deliveryPointId = shipmentMethod.deliveryPoint?.id
                if (deliveryPointId != null) {
                    // The shipment type decides which of the two delivery point flows receives the
                    // id.
                    if (isInPostPackStation(shipmentMethod.type)) {
                        inPostPackStationIdState.update { deliveryPointId }
                    } else {
                        deliveryPointIdState.update { deliveryPointId }
                    }
                }
            } catch (e: Exception) {
                result = ResponseResult.Error(e)
            }
        }

        // The installment calculator and the consents are updated from the final checkout. They
        // run after the state sync, so those flows already match it.
        result = when (val fetched = result) {
            is ResponseResult.Error -> ResponseResult.Error(fetched.value)
            is ResponseResult.Success -> try {
                val (checkout, wasFlowBreakingUpdate) = fetched.value
                val installmentResult =
                    updateInstallmentCalculatorSettings(checkout, checkout.options.shipmentMethods)
                val consentsResult = updateConsents(checkout)
                val updatesResult = when (val merged = ResultMerger.merge(installmentResult, consentsResult)) {
                    is ResponseResult.Error -> ResponseResult.Error(merged.value)
                    is ResponseResult.Success -> ResponseResult.Success(checkout to wasFlowBreakingUpdate)
                }
                // A failure of either follow-up goes to errorReporter and the checkout is still
                // returned as a success. Only an exception thrown while reporting turns the result
                // into an Error.
                when (updatesResult) {
                    is ResponseResult.Success -> ResponseResult.Success(updatesResult.value)
                    // A failed follow-up update is only reported, the checkout is still returned
                    is ResponseResult.Error -> try {
                        errorReporter.report(updatesResult.value)
                        ResponseResult.Success(checkout to wasFlowBreakingUpdate)
                    } catch (e: Exception) {
                        ResponseResult.Error(e)
                    }
                }
            } catch (e: Exception) {
                ResponseResult.Error(e)
            }
        }

        // The basket is refreshed last and only after a successful result. An exception from the
        // refresh replaces that success with an Error, although the state flows written above keep
        // the new checkout.
        if (result is ResponseResult.Success) {
            try {
                basketRepository.refreshBasket()
            } catch (e: Exception) {
                result = ResponseResult.Error(e)
            }
        }
        return result
    }

}
