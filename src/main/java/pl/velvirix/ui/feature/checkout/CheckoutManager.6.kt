/*
 * Turns checkout choices into CheckoutCommand objects and sends each through updateCheckout,
 * returning the result after toUnitResult. The choices covered are shipment method, shipper,
 * comment, consents, recipient, invoice and gift card data. The class holds state holders passed
 * in the constructor and exposes several of them through observe methods. selectShipment reads
 * stored selections, forwards only those that fit the new method, and tags the update with an
 * UpdateContext. The combined recipient, invoice and gift card setter sends one command, and only
 * after success rewrites the gift card store and trims appliedGiftCardCodes.
 */
package pl.velvirix.ui.feature.checkout

import com.microsoft.clarity.ec.c
import com.microsoft.clarity.es.x
import com.microsoft.clarity.o30.f
import com.microsoft.clarity.o30.y
import com.microsoft.clarity.w20.e
import pl.velvirix.lib_common.ifNull
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.emptySuccess
import pl.velvirix.lib_service.model.BuyerType
import pl.velvirix.lib_service.model.CheckoutCommand
import pl.velvirix.lib_service.model.CheckoutDeliveryPointCommand
import pl.velvirix.lib_service.model.CheckoutDepartmentCommand
import pl.velvirix.lib_service.model.CheckoutGiftCardPaymentCommand
import pl.velvirix.lib_service.model.CheckoutInstallmentPaymentCommand
import pl.velvirix.lib_service.model.CheckoutInvoiceParamsCommand
import pl.velvirix.lib_service.model.CheckoutPaymentParamsCommand
import pl.velvirix.lib_service.model.CheckoutRecipientDataCommand
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.CheckoutShipmentMethodCommand
import pl.velvirix.lib_service.model.CheckoutShipmentParamsCommand
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_service.model.ShipperCode

/**
 * consents must already hold its list before setAcceptedConsentsCodes runs, because that list is
 * what incoming codes are checked against.
 */
class CheckoutManager(
    private val giftCardStore: f,
    private val checkoutDataManager: y,
    private val tracker: com.microsoft.clarity.i50.b,
    private val logger: com.microsoft.clarity.g50.b,
    private val checkoutRepository: e,
    private val checkoutResponse: com.microsoft.clarity.qv.e<CheckoutResponseV1?>,
    private val checkoutStateFlow: com.microsoft.clarity.qv.b<*>,
    private val checkoutUpdateFlow: com.microsoft.clarity.qv.e<*>,
    private val alertsFlow: com.microsoft.clarity.qv.b<*>,
    private val hintsFlow: com.microsoft.clarity.qv.b<*>,
    private val availableDataFlow: com.microsoft.clarity.qv.b<*>,
    private val consents: com.microsoft.clarity.qv.e<List<Consent>>,
    private val cartStateFlow: com.microsoft.clarity.qv.b<*>,
    private val acceptedConsents: com.microsoft.clarity.qv.e<List<String>>,
    private val selectedShipperCode: com.microsoft.clarity.qv.e<ShipperCode?>,
    private val selectedDepartmentId: com.microsoft.clarity.qv.e<String?>,
    private val selectedInPostPackStationId: com.microsoft.clarity.qv.e<String?>,
    private val selectedDeliveryPointId: com.microsoft.clarity.qv.e<String?>,
    private val shipmentMethodCodes: List<String>,
    private val paymentMethodCodes: List<String>,
    private val pendingPaymentFlow: com.microsoft.clarity.qv.e<*>,
    private val appliedGiftCardCodes: com.microsoft.clarity.qv.e<List<String>>,
    private val isUserLoggedFlow: com.microsoft.clarity.qv.b<*>
) {

    /**
     * selectShipment picks one of the four PreviouslySelected values, or passes null when no
     * stored selection was carried into the command.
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
     * When removePayment is true the command also carries payment params with
     * PaymentMethodType.Unknown and null installment and gift cards; otherwise the payment part is
     * null.
     */
    suspend fun selectShipment(
        shipmentMethodType: ShipmentMethodType,
        removePayment: Boolean
    ): ResponseResult<x> {
        // Previously selected values are reused only when they fit the chosen shipment method
        val shipperCode = selectedShipperCode.value?.takeIf { shipmentMethodType == ShipmentMethodType.Courier }
        // The stored pack station ID is kept only when com.microsoft.clarity.p30.b.b returns true
        // for the chosen method.
        val packStationId = selectedInPostPackStationId.value?.takeIf { com.microsoft.clarity.p30.b.b(shipmentMethodType) }
        // The pack station ID and the stored delivery point share the command's single
        // deliveryPoint slot; both go to ifNull, and the delivery point is offered only when
        // isDeliveryPointShipment accepts the method.
        val deliveryPointId = ifNull(
            packStationId,
            selectedDeliveryPointId.value?.takeIf { isDeliveryPointShipment(shipmentMethodType) }
        )
        val departmentId = selectedDepartmentId.value?.takeIf { shipmentMethodType.isDepartmentShipment() }
        val command = CheckoutCommand(
            c.a(
                CheckoutShipmentParamsCommand(
                    c.a(
                        CheckoutShipmentMethodCommand(
                            c.a(shipmentMethodType),
                            if (shipperCode != null) c.a(shipperCode) else null,
                            deliveryPoint = if (deliveryPointId != null) c.a(CheckoutDeliveryPointCommand(deliveryPointId)) else null,
                            department = if (departmentId != null) c.a(CheckoutDepartmentCommand(departmentId)) else null
                        )
                    )
                )
            ),
            if (removePayment) c.a(CheckoutPaymentParamsCommand(PaymentMethodType.Unknown, null, null)) else null
        )
        // Checks run in a fixed order, so a carried shipper wins. For example, a Courier method
        // with both a stored shipper and a department that the method accepts yields
        // PreviouslySelectedCourierShipper.
        val context = if (shipperCode != null) {
            UpdateContext.PreviouslySelectedCourierShipper
        } else if (deliveryPointId != null) {
            // Uses the same predicate as the pack station filter to tell which kind of stored
            // point filled deliveryPointId.
            if (com.microsoft.clarity.p30.b.b(shipmentMethodType)) {
                UpdateContext.PreviouslySelectedInPostPackStation
            } else {
                UpdateContext.PreviouslySelectedDeliveryPoint
            }
        } else if (departmentId != null) {
            UpdateContext.PreviouslySelectedDepartment
        } else {
            null
        }
        return updateCheckout(command, context).toUnitResult()
    }

    fun observeCartState(): com.microsoft.clarity.qv.b<*> {
        return this.cartStateFlow
    }

    fun observeHints(): com.microsoft.clarity.qv.b<*> {
        return this.hintsFlow
    }

    /**
     * Always sends the Courier method. A null shipperCode is still passed through c.a, whereas
     * selectShipment passes plain null when no shipper is carried.
     */
    suspend fun selectShipper(shipperCode: ShipperCode?): ResponseResult<x> {
        return updateCheckout(
            CheckoutCommand(
                c.a(
                    CheckoutShipmentParamsCommand(
                        c.a(
                            CheckoutShipmentMethodCommand(
                                c.a(ShipmentMethodType.Courier),
                                c.a(shipperCode)
                            )
                        )
                    )
                )
            )
        ).toUnitResult()
    }

    fun observeAvailableData(): com.microsoft.clarity.qv.b<*> {
        return this.availableDataFlow
    }

    /**
     * check throws IllegalStateException on the first code missing from consents.value, and then
     * nothing is stored. Duplicate codes pass, and an empty list replaces the stored codes with an
     * empty list.
     */
    fun setAcceptedConsentsCodes(acceptedConsentsCodes: List<String>) {
        val consentCodes = consents.value.map { it.code }
        for (code in acceptedConsentsCodes) {
            check(consentCodes.contains(code))
        }
        this.acceptedConsents.value = acceptedConsentsCodes
    }

    fun observeAlerts(): com.microsoft.clarity.qv.b<*> {
        return this.alertsFlow
    }

    /**
     * The comment is always passed through c.a, including when it is null.
     */
    suspend fun setComment(comment: String?): ResponseResult<x> {
        return updateCheckout(
            CheckoutCommand(
                comment = c.a(comment)
            )
        ).toUnitResult()
    }

    fun observeUserLogged(): com.microsoft.clarity.qv.b<*> {
        return this.isUserLoggedFlow
    }

    /**
     * For each argument, null leaves that part out of the command. A non-null wrapper whose a()
     * returns null still sends that part, with c.a(null) as its value.
     */
    suspend fun setRecipientsDataInvoiceDataAndUnwantedGiftCards(
        recipientsData: com.microsoft.clarity.d90.c?,
        invoiceData: com.microsoft.clarity.ec.b<com.microsoft.clarity.d90.b?>?,
        unwantedGiftCards: com.microsoft.clarity.ec.b<List<GiftCard>?>?
    ): ResponseResult<x> {
        // With all three arguments null, no request is made.
        if (recipientsData == null && invoiceData == null && unwantedGiftCards == null) {
            return emptySuccess()
        }
        val checkout = checkoutResponse.value
        val storedGiftCards = giftCardStore.e()
        val unwantedCards = unwantedGiftCards?.a()
        // Splits the stored gift cards used in the payment into kept and unwanted ones
        val giftCardsSplit = if (unwantedCards != null) {
            // Each unwanted card gives one code, taken from number and id through ifNull and cast
            // to String.
            val unwantedCodes = unwantedCards.map { ifNull(it.number, it.id) as String }
            // Each gift card in the current payment is matched to a stored card whose j() equals
            // its number; payment cards with no match are dropped, and a missing list gives an
            // empty one.
            val paymentGiftCards = checkout?.params?.paymentParams?.giftCards?.mapNotNull { paymentGiftCard ->
                storedGiftCards.firstOrNull { it.j() == paymentGiftCard.number }
            } ?: emptyList()
            // The first list holds the kept cards, the second the removed ones. For example, with
            // payment cards A (j "111", h "1") and B (j "222", h "2") and unwanted codes ["222"],
            // kept is [A] and removed is [B].
            paymentGiftCards.partition { !unwantedCodes.contains(it.j()) && !unwantedCodes.contains(it.h()) }
        } else {
            null
        }
        // The address field holds createAddressCommand applied to h(), or null when h() returns
        // null.
        val shipmentParams = if (recipientsData != null) {
            c.a(
                CheckoutShipmentParamsCommand(
                    recipientData = c.a(
                        CheckoutRecipientDataCommand(
                            c.a(recipientsData.l()),
                            c.a(recipientsData.k()),
                            c.a(recipientsData.i()),
                            c.a(recipientsData.j()),
                            c.a(recipientsData.h()?.let { createAddressCommand(it) })
                        )
                    )
                )
            )
        } else {
            null
        }
        val invoiceParams = if (invoiceData != null) {
            val invoice = invoiceData.a()
            c.a(
                if (invoice != null) {
                    // The buyer type is Company whenever l() is non-null, otherwise Private.
                    CheckoutInvoiceParamsCommand(
                        c.a(invoice.k()),
                        c.a(invoice.j()),
                        c.a(createAddressCommand(invoice.h())),
                        c.a(invoice.l()),
                        c.a(if (invoice.l() != null) BuyerType.Company else BuyerType.Private)
                    )
                } else {
                    null
                }
            )
        } else {
            null
        }
        val paymentParams = if (unwantedGiftCards != null) {
            c.a(
                if (unwantedGiftCards.a() != null) {
                    // Keeps the payment method from the current response, with
                    // PaymentMethodType.GiftCard passed as the ifNull fallback, and copies any
                    // installment settings.
                    val paymentMethod = ifNull(checkout?.params?.paymentParams?.paymentMethod, PaymentMethodType.GiftCard)
                    val installment = checkout?.params?.paymentParams?.installment?.let {
                        CheckoutInstallmentPaymentCommand(it.isEnabled, it.firstPayType)
                    }
                    // Only the h() values of the kept cards are sent as the gift cards to pay
                    // with.
                    val keptGiftCardIds = (giftCardsSplit?.first ?: emptyList()).map { it.h() }
                    CheckoutPaymentParamsCommand(paymentMethod, installment, CheckoutGiftCardPaymentCommand(keptGiftCardIds))
                } else {
                    null
                }
            )
        } else {
            null
        }
        // Shipment, payment and invoice parts go out together in one request.
        var result = updateCheckout(CheckoutCommand(shipmentParams, paymentParams, invoiceParams))
        // Local gift card state changes only after the server accepted the update, so a failed
        // request leaves the store and applied codes as they were.
        if (result is ResponseResult.Success) {
            try {
                val response = result.value
                if (giftCardsSplit != null) {
                    val (keptCards, removedCards) = giftCardsSplit
                    val keptIds = keptCards.map { it.h() }
                    // Only stored cards whose h() is among the kept payment cards remain, so
                    // stored cards that were not part of the payment are dropped from the store as
                    // well.
                    giftCardStore.g(storedGiftCards.filter { keptIds.contains(it.h()) })
                    val removedIds = removedCards.map { it.h() }
                    val removedNumbers = removedCards.map { it.j() }
                    // Compare-and-set loop dropping the removed gift cards from the applied codes
                    do {
                        val current = appliedGiftCardCodes.value
                        // An applied code is removed when it matches either the h() or the j() of
                        // any removed card.
                        val updated = current.filter { !removedIds.contains(it) && !removedNumbers.contains(it) }
                    } while (!appliedGiftCardCodes.h(current, updated))
                }
            } catch (e: Exception) {
                // A failure while updating local state turns the result into an Error, even though
                // the server already accepted the command.
                result = ResponseResult.Error(e)
            }
        }
        // Both the success and error paths are passed through toUnitResult before returning.
        return result.toUnitResult()
    }
}
