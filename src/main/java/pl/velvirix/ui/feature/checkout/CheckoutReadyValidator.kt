/*
 * Decides whether a checkout is ready to submit, given an account holder and a pair of checkout
 * response and outdated flag. After working out whether the buyer is a company, it checks the
 * shipment method, shipper, recipient, payment method, invoice and gift card coverage. Recipient
 * and invoice rules go to parent.getBasket(), and totals come from parent. The answer is true only
 * for data that is not outdated and passes all six checks.
 */
package pl.velvirix.ui.feature.checkout

import com.microsoft.clarity.ec.b
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.orTrue
import pl.velvirix.lib_common.orZero
import pl.velvirix.lib_service.model.Account
import pl.velvirix.lib_service.model.BuyerType
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentMethodType

internal class CheckoutReadyValidator(
    private val parent: CheckoutManager,
    private val finalPrice: Double
) : (b, Pair<CheckoutResponseV1, Boolean>) -> Boolean {

    override fun invoke(
        optionalAccount: b,
        output: Pair<CheckoutResponseV1, Boolean>
    ): Boolean {

        val (checkout, isOutdated) = output

        // Outdated checkout data is never treated as ready
        if (isOutdated) {
            return false
        }

        val invoice = checkout.params.invoiceParamsCopy
        // This is null when there are no invoice params; otherwise a Company buyer type or any
        // non-null nip marks a company buyer.
        val isCompanyBuyerType = invoice?.let { invoiceParamsCopy ->
            invoiceParamsCopy.buyerType == BuyerType.Company || invoiceParamsCopy.nip != null
        }

        val account = optionalAccount.a() as Account?

        val isB2bAccount = account?.b2bInfo?.enabled ?: false
        // Without invoice params, the account's B2B flag is the fallback passed to orDefault; that
        // flag is false when there is no account.
        val isCompanyBuyer = isCompanyBuyerType.orDefault(isB2bAccount)

        val shipment = checkout.params.shipmentParamsCopy
        val shipmentMethodResponse = shipment.shipmentMethodResponse
        val shipmentMethodType = shipmentMethodResponse.shipmentMethod

        val isShipmentMethodValid = shipmentMethodType != ShipmentMethodType.Unknown
        // Department and point-based methods need a selected id, Unknown fails, and every other
        // method passes.
        val isShipperValid = when (shipmentMethodType) {
            ShipmentMethodType.Unknown -> false
            ShipmentMethodType.Department -> shipmentMethodResponse.departmentResponse?.id != null
            ShipmentMethodType.Courier -> {
                val courierMethod = checkout.allowedFeatures.allowedShipmentMethods
                    .firstOrNull { it.shipmentMethodValue == ShipmentMethodType.Courier }
                // The check passes when there is no Courier entry among the allowed methods, or
                // when that entry's shippers list is null or empty; otherwise a shipper must be
                // chosen.
                courierMethod?.let {
                    it.shippersList.isNullOrEmpty() || shipmentMethodResponse.shipper != null
                }.orTrue()
            }
            ShipmentMethodType.InPost,
            ShipmentMethodType.InPostWeekend,
            ShipmentMethodType.PolishPostDeliveryPoint -> {
                shipmentMethodResponse.deliveryPointResponse?.id != null
            }
            else -> true
        }

        val recipient = shipment.recipientResponse

        // Null recipient fields become empty strings, and getBasket().c checks them together with
        // the method type and the negated company flag.
        val isRecipientValid = parent.getBasket().c(
            recipient.name.orEmpty(),
            recipient.address?.addressLine1.orEmpty(),
            recipient.address?.addressLine2.orEmpty(),
            recipient.address?.city.orEmpty(),
            recipient.phoneNumber.orEmpty(),
            recipient.email.orEmpty(),
            shipmentMethodType,
            !isCompanyBuyer
        )

        val payment = checkout.params.paymentParamsCopy
        val paymentMethodType = payment.paymentMethod
        val isPaymentMethodValid = paymentMethodType != PaymentMethodType.Unknown

        // For example, a total of 100 covered by gift cards of 60 and 40 leaves 0 and passes,
        // while a single 60 card leaves 40 and fails. Other payment methods skip this check.
        val isGiftCardValid = if (paymentMethodType == PaymentMethodType.GiftCard) {
            val basketTotal = parent.getBasketTotal(checkout)
            val shipmentPrice = parent.getShipmentPrice(checkout)
            val totalPrice = parent.computeTotal(
                finalPrice,
                shipmentPrice.orZero(),
                basketTotal.orZero()
            )
            val giftCardsTotal = payment.giftCardPayments?.fold(0.0) { acc, next ->
                acc + next.amount
            } ?: 0.0
            (totalPrice - giftCardsTotal) <= 0
        } else true

        // The invoice fields go to getBasket().b with the negated company flag; with no invoice
        // params, orTrue yields a valid invoice.
        val isInvoiceValid = invoice?.let { invoiceParamsCopy ->
            parent.getBasket().b(
                invoiceParamsCopy.companyName,
                invoiceParamsCopy.address.addressLine1,
                invoiceParamsCopy.address.addressLine2,
                invoiceParamsCopy.address.city,
                invoiceParamsCopy.nip,
                !isCompanyBuyer
            )
        }.orTrue()

        // Every flag is computed before this point, so each basket check runs even when an earlier
        // one has already failed.
        return listOf(
            isShipmentMethodValid,
            isShipperValid,
            isRecipientValid,
            isPaymentMethodValid,
            isInvoiceValid,
            isGiftCardValid
        ).all { it }
    }
}
