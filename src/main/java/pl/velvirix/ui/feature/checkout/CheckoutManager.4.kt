/*
 * Builds partial checkout update commands for department, delivery point, invoice, recipient and
 * shipper changes, and sends each one through updateCheckout. Each change fills in only the part
 * of CheckoutCommand it touches and leaves the other parameters at their defaults. The department
 * and shipper changes can also reset the payment selection to PaymentMethodType.Unknown with empty
 * details when the caller asks for it. The invoice and recipient paths map the updated response
 * into their own result type; a mapping failure is returned as an error, and cancellation is
 * rethrown. Price helpers look up the chosen shipment method, shipper and payment method in the
 * response options and add their prices to a basket total.
 */
package pl.velvirix.ui.feature.checkout

import com.microsoft.clarity.es.x
import com.microsoft.clarity.o30.y
import java.util.concurrent.CancellationException
import pl.velvirix.lib_common.orZero
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CheckoutCommand
import pl.velvirix.lib_service.model.CheckoutDepartmentCommand
import pl.velvirix.lib_service.model.CheckoutInvoiceParamsCommand
import pl.velvirix.lib_service.model.CheckoutPaymentParamsCommand
import pl.velvirix.lib_service.model.CheckoutRecipientDataCommand
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.CheckoutShipmentMethodCommand
import pl.velvirix.lib_service.model.CheckoutShipmentParamsCommand
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentMethodType

/**
 * Every repository, the dispatcher, the analytics object and the flow holders arrive through the
 * constructor, and this class creates none of them. recipientsDataFlow and deliveryPoint are the
 * only public ones.
 */
class CheckoutManager(
    private val checkoutRepository: y,
    private val paymentRepository: com.microsoft.clarity.i50.b,
    private val basketRepository: com.microsoft.clarity.g50.b,
    private val dispatcher: com.microsoft.clarity.w20.e,
    private val checkoutAnalytics: com.microsoft.clarity.o50.a,
    private val mutableCheckoutFlow: com.microsoft.clarity.qv.e,
    private val checkoutFlow: com.microsoft.clarity.qv.b,
    private val checkoutSummaryFlow: com.microsoft.clarity.qv.b,
    private val mutableAlertsFlow: com.microsoft.clarity.qv.e,
    private val alertsFlow: com.microsoft.clarity.qv.b,
    private val hintsFlow: com.microsoft.clarity.qv.b,
    private val mutableRecipientsDataFlow: com.microsoft.clarity.qv.e,
    val recipientsDataFlow: com.microsoft.clarity.qv.b,
    private val mutableDeliveryPointFlow: com.microsoft.clarity.qv.e,
    private val deliveryPointFlow: com.microsoft.clarity.qv.b,
    val deliveryPoint: com.microsoft.clarity.qv.b,
) {

    /**
     * Selects the Department shipment method, optionally with a department id, and sends only
     * shipment params, plus payment params when removePayment is true. The caller gets the outcome
     * of updateCheckout after mapToUnit, not the response body.
     */
    private suspend fun handleDepartmentChange(
        departmentId: String?,
        removePayment: Boolean = false
    ): ResponseResult<x> {
        val departmentShipmentMethod = com.microsoft.clarity.ec.c.a(ShipmentMethodType.Department)
        // A null departmentId gives no CheckoutDepartmentCommand, so the department field is built
        // from null rather than from an id.
        val departmentShipmentParam =
            com.microsoft.clarity.ec.c.a(if (departmentId != null) CheckoutDepartmentCommand(departmentId) else null)
        val shipmentMethod =
            com.microsoft.clarity.ec.c.a(
                CheckoutShipmentMethodCommand(departmentShipmentMethod, department = departmentShipmentParam)
            )
        val shipmentParams = com.microsoft.clarity.ec.c.a(CheckoutShipmentParamsCommand(shipmentMethod))
        // With removePayment false, paymentParams stays null in the command. With it true, the
        // payment type becomes Unknown and both other payment fields are null.
        val paymentParams =
            if (removePayment) {
                com.microsoft.clarity.ec.c.a(
                    CheckoutPaymentParamsCommand(
                        PaymentMethodType.Unknown,
                        null,
                        null
                    )
                )
            } else {
                null
            }
        val command =
            CheckoutCommand(shipmentParams = shipmentParams, paymentParams = paymentParams)

        return updateCheckout(command).mapToUnit()
    }

    /**
     * Adds no logic of its own and forwards to the handleDeliveryPointChange overload that takes
     * an explicit shipment method type, passing the given type unchanged.
     */
    private suspend fun handlePackStationChange(
        packStationId: String?,
        shipmentMethodType: ShipmentMethodType,
        removePayment: Boolean = false
    ): ResponseResult<x> {
        return handleDeliveryPointChange(
            packStationId,
            shipmentMethodType,
            removePayment
        )
    }

    /**
     * A shortcut for the Polish Post case: it calls the three-argument overload with
     * ShipmentMethodType.PolishPostDeliveryPoint fixed as the type.
     */
    private suspend fun handleDeliveryPointChange(
        pointId: String?,
        removePayment: Boolean = false
    ): ResponseResult<x> =
        handleDeliveryPointChange(
            pointId,
            ShipmentMethodType.PolishPostDeliveryPoint,
            removePayment
        )

    /**
     * True for exactly two types, Courier and InPostLetter, and false for every other
     * ShipmentMethodType.
     */
    private fun ShipmentMethodType.isCourierOrInPostLetter() =
        this == ShipmentMethodType.Courier || this == ShipmentMethodType.InPostLetter

    private fun ShipmentMethodType.isDepartment() =
        this == ShipmentMethodType.Department

    private fun ShipmentMethodType.isPolishPostDeliveryPoint() =
        this == ShipmentMethodType.PolishPostDeliveryPoint

    /**
     * Widens the check from p30.b.b by also accepting PolishPostDeliveryPoint. So a Polish Post
     * point counts as a delivery point even when that first check returns false.
     */
    private fun ShipmentMethodType.isDeliveryPointType() =
        com.microsoft.clarity.p30.b.b(this) ||
                this == ShipmentMethodType.PolishPostDeliveryPoint


    /**
     * Sends a command that sets only the invoice resource id; a null resourceId is sent as null.
     * On success, the result holds the response's invoice params converted with toInvoiceParams,
     * or null when the response has no invoice params.
     */
    private suspend fun handleInvoiceParamsResourceIdChange(resourceId: String?): ResponseResult<com.microsoft.clarity.d90.b?> {
        val command = CheckoutCommand(
            invoiceParams = com.microsoft.clarity.ec.c.a(
                CheckoutInvoiceParamsCommand(
                    com.microsoft.clarity.ec.c.a(resourceId)
                )
            )
        )
        // An error from updateCheckout is rewrapped with the same error object, because the
        // success type here differs from the one updateCheckout returns.
        return when (val result = updateCheckout(command)) {
            is ResponseResult.Error -> ResponseResult.Error(result.error)
            is ResponseResult.Success -> {
                // The conversion runs inside try, so an exception it throws becomes an Error
                // result instead of escaping. A CancellationException is caught here too, which is
                // why the check below is needed.
                val mapped: ResponseResult<com.microsoft.clarity.d90.b?> = try {
                    ResponseResult.Success(
                        result.data
                            .params
                            .invoiceParams
                            ?.toInvoiceParams()
                    )
                } catch (e: Exception) {
                    ResponseResult.Error(e)
                }
                // cancellation is passed on instead of being reported as an error result
                if (mapped is ResponseResult.Error && mapped.error is CancellationException) {
                    throw mapped.error
                }
                mapped
            }
        }
    }

    /**
     * Sets only the recipient resource id inside the shipment params and leaves the shipment
     * method untouched. On success, it returns the response's recipient converted with
     * toRecipient.
     */
    private suspend fun handleRecipientsDataResourceIdChange(resourceId: String?): ResponseResult<com.microsoft.clarity.d90.c> {
        val command = CheckoutCommand(
            shipmentParams = com.microsoft.clarity.ec.c.a(
                CheckoutShipmentParamsCommand(
                    recipient = com.microsoft.clarity.ec.c.a(
                        CheckoutRecipientDataCommand(
                            com.microsoft.clarity.ec.c.a(resourceId)
                        )
                    )
                )
            )
        )
        return when (val result = updateCheckout(command)) {
            is ResponseResult.Error -> ResponseResult.Error(result.error)
            is ResponseResult.Success -> {
                // Unlike the invoice path, this chain has no safe calls, so the success value is
                // never null.
                val mapped: ResponseResult<com.microsoft.clarity.d90.c> = try {
                    ResponseResult.Success(
                        result.data
                            .params
                            .shipmentParams
                            .recipient
                            .toRecipient()
                    )
                } catch (e: Exception) {
                    ResponseResult.Error(e)
                }
                // cancellation is passed on instead of being reported as an error result
                if (mapped is ResponseResult.Error && mapped.error is CancellationException) {
                    throw mapped.error
                }
                mapped
            }
        }
    }

    /**
     * The seven values of UpdateContext are declared here but read nowhere in this class.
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
     * Returns null only when no shipment method in the options matches the selected type. If the
     * selected shipper is not found, its price goes through orZero, so the method still returns a
     * number.
     */
    private fun CheckoutResponseV1.findShipperPrice(): Double? {
        val shipmentMethod =
            options
                .shipmentMethods
                .find { it.type == params.shipmentParams.shipmentMethod.type } ?: return null
        val slotPrice = shipmentMethod.price
        val shipperPrice =
            shipmentMethod
                .shippers?.find { it.type == params.shipmentParams.shipmentMethod.shipperType }
                ?.price
        // For example, a slot price of 10.0 and a matching shipper at 5.0 give 15.0. With no
        // matching shipper, the result is orZero applied to null, added to 10.0.
        val sumPrice = slotPrice + shipperPrice.orZero()
        return sumPrice
    }

    /**
     * Returns null when the selected shipment method is missing, when it has no payment methods,
     * or when none of them matches the selected payment type.
     */
    private fun CheckoutResponseV1.findPaymentPrice(): Double? =
        options.shipmentMethods.find { it.type == params.shipmentParams.shipmentMethod.type }
            ?.paymentMethods?.find { it.type == params.paymentParams.type }?.price

    /**
     * A plain sum with no rounding. For example, 100.0 + 15.0 + 2.5 = 117.5.
     */
    private fun calculateTotalPrice(basketTotalPrice: Double, shipmentPrice: Double, paymentPrice: Double): Double =
        basketTotalPrice + shipmentPrice + paymentPrice

    /**
     * Passing null clears the recipient resource id. The recipient data mapped from the response
     * is dropped by mapToUnit.
     */
    suspend fun removeRecipientsDataResourceId(): ResponseResult<x> =
        handleRecipientsDataResourceIdChange(null).mapToUnit()

    /**
     * Switches the shipment method to Courier and passes ec.a.b as the second argument of
     * CheckoutShipmentMethodCommand. No shipper, department or recipient is set in this command.
     */
    suspend fun removeShipper(removePayment: Boolean): ResponseResult<x> {
        val shipmentParams =
            com.microsoft.clarity.ec.c.a(
                CheckoutShipmentParamsCommand(
                    com.microsoft.clarity.ec.c.a(
                        CheckoutShipmentMethodCommand(
                            com.microsoft.clarity.ec.c.a(ShipmentMethodType.Courier),
                            com.microsoft.clarity.ec.a.b
                        )
                    )
                )
            )
        // This follows the same reset rule as the department change: the payment type becomes
        // Unknown and both details are null only when removePayment is true.
        val paymentParams =
            if (removePayment)
                com.microsoft.clarity.ec.c.a(CheckoutPaymentParamsCommand(PaymentMethodType.Unknown, null, null))
            else
                null
        val command =
            CheckoutCommand(shipmentParams = shipmentParams, paymentParams = paymentParams)
        return updateCheckout(command).mapToUnit()
    }

}
