/*
 * Holds checkout state in MutableStateFlows and refreshes that state from server responses. The
 * flows cover available and accepted consents, installment calculator settings, the chosen pack
 * station and delivery point IDs, and an alert cause. Every change goes through updateCheckout. It
 * passes a CheckoutCommand to basket.h and, only if that succeeds, calls fetchCheckoutForced.
 * handleDeliveryPointChange builds a shipment command, sends it through updateCheckout and records
 * the point ID only after success. The private mappers turn response models into commands or d90
 * objects, putting defaults in place of missing fields.
 */
package pl.velvirix.ui.feature.checkout

import com.microsoft.clarity.cg0.n
import com.microsoft.clarity.o30.f
import com.microsoft.clarity.o30.g
import com.microsoft.clarity.o30.q
import com.microsoft.clarity.o30.y
import com.microsoft.clarity.w20.e
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.unitSuccess
import pl.velvirix.lib_service.error.ApiErrorException
import pl.velvirix.lib_service.model.BuyerType
import pl.velvirix.lib_service.model.CheckoutAddressCommand
import pl.velvirix.lib_service.model.CheckoutAddressResponse
import pl.velvirix.lib_service.model.CheckoutAllowedShipmentMethodsV1Response
import pl.velvirix.lib_service.model.CheckoutCommand
import pl.velvirix.lib_service.model.CheckoutDeliveryPointCommand
import pl.velvirix.lib_service.model.CheckoutInvoiceParamsResponse
import pl.velvirix.lib_service.model.CheckoutPaymentParamsCommand
import pl.velvirix.lib_service.model.CheckoutRecipientResponse
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.CheckoutShipmentMethodCommand
import pl.velvirix.lib_service.model.CheckoutShipmentParamsCommand
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.ui.feature.checkout.common.BasketRefreshCause

/**
 * countryCode is the fallback country for addresses that have no country of their own.
 */
class CheckoutManager(
    private val basket: f,
    private val installmentSettingsService: q,
    private val consentService: g,
    private val checkoutRepository2: y,
    private val checkoutRepository: com.microsoft.clarity.i50.b,
    private val paymentRepository: com.microsoft.clarity.g50.b,
    private val dispatcher: e,
    private val countryCode: String,
    private val countryCodeMapper: n
) {

    /**
     * Optional hint that updateCheckout passes on to fetchCheckoutForced; null when the caller
     * gives none.
     */
    enum class UpdateContext {
        Alerts,
        Hints,
        PreviouslySelectedCourierShipper,
        PreviouslySelectedDepartment,
        PreviouslySelectedInPostPackStation,
        PreviouslySelectedDeliveryPoint,
        AvailableOtherDataToSelect
    }

    /**
     * Set from installmentSettingsService on success and reset to null on failure, so values from
     * an earlier call do not outlive a failed one.
     */
    private val installmentCalculatorSettings = MutableStateFlow<List<Any>?>(null)
    private val availableConsents = MutableStateFlow<List<Consent>>(emptyList())
    private val acceptedConsents = MutableStateFlow<List<String>>(emptyList())
    /**
     * In this code, handleDeliveryPointChange is the only writer of this flow and the next one,
     * and only for a non-null point ID.
     */
    private val inPostPackStationIdState = MutableStateFlow<String?>(null)
    private val deliveryPointIdState = MutableStateFlow<String?>(null)
    private val alertState = MutableStateFlow<BasketRefreshCause?>(null)

    /**
     * An empty country becomes the manager's countryCode, so "" turns into countryCode while "DE"
     * stays "DE"; the postal code goes through countryCodeMapper.
     */
    private fun CheckoutAddressResponse.toCheckoutAddressCommand(): CheckoutAddressCommand {
        return CheckoutAddressCommand(
            street,
            country.ifEmpty { countryCode },
            city,
            countryCodeMapper.a(postalCode)
        )
    }

    /**
     * Takes the first allowed shipment method type that matches the predicate, or Unknown if none
     * matches or the list is empty.
     */
    private fun findAllowedShipmentMethod(
        checkout: CheckoutResponseV1,
        predicate: (ShipmentMethodType) -> Boolean
    ): com.microsoft.clarity.ec.b<ShipmentMethodType> {
        return com.microsoft.clarity.ec.c.a(
            checkout.shipment.allowedShipmentMethods
                .map { it.shipmentMethodType }
                .firstOrNull(predicate)
                .orDefault(ShipmentMethodType.Unknown)
        )
    }

    private fun CheckoutInvoiceParamsResponse.toInvoiceParams(): com.microsoft.clarity.d90.b {
        return com.microsoft.clarity.d90.b(
            name,
            email,
            address.copy(postalCode = com.microsoft.clarity.p20.a.a(address.postalCode)),
            taxId?.let { com.microsoft.clarity.p20.a.a(it) },
            buyerType.orDefault(if (taxId == null) BuyerType.Private else BuyerType.Company)
        )
    }

    /**
     * Null email, companyName and phone become empty strings. The address country is always
     * replaced by countryCode, whatever the response holds.
     */
    private fun CheckoutRecipientResponse.toRecipient(): com.microsoft.clarity.d90.c {
        return com.microsoft.clarity.d90.c(
            name,
            email ?: "",
            companyName ?: "",
            phone ?: "",
            address?.let {
                CheckoutAddressResponse(
                    it.street,
                    countryCode,
                    it.city,
                    com.microsoft.clarity.p20.a.a(it.postalCode)
                )
            }
        )
    }

    private suspend fun updateCheckout(
        checkoutCommand: CheckoutCommand,
        updateContext: UpdateContext? = null
    ): ResponseResult<CheckoutResponseV1> {
        // A failure from basket.h is returned without fetching; only a success goes on to the
        // forced fetch.
        var result: ResponseResult<CheckoutResponseV1> = when (val updateResult = basket.h(checkoutCommand)) {
            is ResponseResult.Failure -> ResponseResult.Failure(updateResult.error)
            is ResponseResult.Success -> try {
                // Any exception from the forced fetch becomes a Failure instead of propagating to
                // the caller.
                fetchCheckoutForced(true, updateContext)
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
        // Both failure paths come here; only an ApiErrorException with code 409 sets the alert,
        // and the failure is still returned unchanged.
        if (result is ResponseResult.Failure) {
            result = try {
                val error = result.error
                // 409 means the basket changed on the server side
                if (error is ApiErrorException && error.code == 409) {
                    alertState.update { BasketRefreshCause.BasketObsolete }
                }
                result
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
        return result
    }

    private suspend fun updateConsents(checkout: CheckoutResponseV1): ResponseResult<Unit> {
        // No consent codes: both lists are cleared and consentService is never called.
        if (checkout.params.consentCodes.isEmpty()) {
            availableConsents.value = emptyList()
            acceptedConsents.value = emptyList()
            return unitSuccess()
        }
        // The codes go out as one comma-joined string, so ["A","B"] becomes "A,B".
        var result = consentService.a(checkout.params.consentCodes.joinToString(","))
        if (result is ResponseResult.Success) {
            try {
                val consents = result.value
                val accepted = acceptedConsents.value
                // keep only the accepted consents that are still offered
                val stillAccepted = consents.map { it.code }.filter { accepted.contains(it) }.toList()
                // On a failed fetch neither list is touched, so the earlier consents stay.
                availableConsents.value = consents
                acceptedConsents.value = stillAccepted
            } catch (e: Exception) {
                result = ResponseResult.Failure(e)
            }
        }
        return result.toUnitResult()
    }

    private suspend fun updateInstallmentCalculatorSettings(
        checkout: CheckoutResponseV1,
        allowedShipmentMethods: List<CheckoutAllowedShipmentMethodsV1Response>
    ): ResponseResult<Unit> {
        // Collects enabled payment types across all shipment methods; a type enabled under two
        // methods appears once.
        val paymentMethodTypes = allowedShipmentMethods.asSequence()
            .map { it.paymentMethods }
            .flatten()
            .filter { it.isEnabled }
            .map { it.type }
            .distinct()
            .toList()
        // Returns success and leaves the settings unchanged when the check on the current payment
        // method fails or no payment type is enabled.
        if (!com.microsoft.clarity.v50.f.a(checkout.params.payment.method) || paymentMethodTypes.isEmpty()) {
            return unitSuccess()
        }
        var result = installmentSettingsService.a(paymentMethodTypes)
        if (result is ResponseResult.Success) {
            try {
                installmentCalculatorSettings.value = result.value
            } catch (e: Exception) {
                result = ResponseResult.Failure(e)
            }
        }
        // Also reached when the assignment above threw, so every failure ends with the settings
        // cleared.
        if (result is ResponseResult.Failure) {
            try {
                installmentCalculatorSettings.value = null
            } catch (e: Exception) {
                result = ResponseResult.Failure(e)
            }
        }
        return result.toUnitResult()
    }

    private suspend fun handleDeliveryPointChange(
        pointId: String?,
        shipmentMethodType: ShipmentMethodType,
        removePayment: Boolean = false
    ): ResponseResult<Unit> {
        // The command holds only shipment params; its payment part stays null unless removePayment
        // is set.
        val command = CheckoutCommand(
            com.microsoft.clarity.ec.c.a(
                CheckoutShipmentParamsCommand(
                    com.microsoft.clarity.ec.c.a(
                        CheckoutShipmentMethodCommand(
                            shipmentMethodType = com.microsoft.clarity.ec.c.a(shipmentMethodType),
                            deliveryPoint = com.microsoft.clarity.ec.c.a(
                                if (pointId != null) CheckoutDeliveryPointCommand(pointId) else null
                            )
                        )
                    )
                )
            ),
            if (removePayment) {
                // With removePayment, the payment is sent as Unknown with null details, in the
                // same request as the shipment change.
                com.microsoft.clarity.ec.c.a(CheckoutPaymentParamsCommand(PaymentMethodType.Unknown, null, null))
            } else {
                null
            }
        )
        // No update context is passed, so the forced fetch receives null.
        var result = updateCheckout(command)
        if (result is ResponseResult.Success) {
            try {
                // A null pointId still sends the command, which carries no delivery point, but
                // leaves both ID flows unchanged.
                if (pointId != null) {
                    // The result of this check on the shipment type decides which flow gets the
                    // ID: the pack station one when true, the delivery point one otherwise.
                    if (com.microsoft.clarity.p30.b.b(shipmentMethodType)) {
                        inPostPackStationIdState.update { pointId }
                    } else {
                        deliveryPointIdState.update { pointId }
                    }
                }
            } catch (e: Exception) {
                result = ResponseResult.Failure(e)
            }
        }
        return result.toUnitResult()
    }
}
