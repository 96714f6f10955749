/*
 * Turns an order into Dotpay payment options. createPaymentOptions branches on the basket's
 * selected payment method to choose which channel ids and groups go into the options. Each branch
 * calls createPaymentData, which fills in price, description, customer identity, phone and an
 * optional invoice address. shipmentDescription resolves the phone from the shipment alias that
 * matches the shipment type. createDefaultPaymentOptions is a fixed-price variant built around the
 * installment channel, and createGooglePayConfiguration separately builds a Google Pay request
 * that tokenizes through the dotpay gateway.
 */
package pl.velvirix.lib_ui_common.dotpay

import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_service.model.Account
import pl.velvirix.lib_service.model.AllowedPaymentMethod
import pl.velvirix.lib_service.model.AllowedPaymentMethodsParameters
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.GooglePayConfiguration
import pl.velvirix.lib_service.model.MerchantInfo
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_service.model.TokenizationSpecification
import pl.velvirix.lib_service.model.TokenizationSpecificationParameters
import pl.velvirix.lib_service.model.TransactionInfo
import pl.velvirix.lib_ui_common.extensions.hasFlaggedItem
import pl.velvirix.lib_ui_common.google_pay.GooglePayConstants

object DotpayPaymentProvider {
    /**
     * Channel ids placed into the id lists of DotpayPaymentOptions. A branch either puts one alone
     * in the first list or collects several in the second.
     */
    const val CARD_ID = 52
    const val BLIK_ID = 73
    const val INSTALLMENT_ID = 55
    const val GOOGLE_PAY_ID = 260

    /**
     * Group key that accompanies CARD_ID whenever cards are offered or shown.
     */
    const val CREDIT_CARDS_KEY = "credit_cards"
    const val DEFAULT_ID = 0

    /**
     * Uses the phone value of the shipment alias for the selected shipment type, then the account
     * phone number, then "". Throws if the shipment method, the shipment params or the matching alias is
     * null.
     */
    private fun shipmentDescription(basket: Basket, account: Account): String {
        // The when has no else, so adding a ShipmentMethodType value fails compilation here until
        // it is mapped.
        return when (basket.selectedShipmentMethod!!.id) {
            ShipmentMethodType.Department ->
                basket.shipmentParams!!.departmentShipment!!.phoneNumber
            ShipmentMethodType.InPostWeekend,
            ShipmentMethodType.InPost ->
                basket.shipmentParams!!.inPostShipment!!.phoneNumber
            ShipmentMethodType.Courier,
            ShipmentMethodType.CourierSameDay,
            ShipmentMethodType.InPostLetter ->
                basket.shipmentParams!!.courierShipment!!.phoneNumber
            ShipmentMethodType.Email ->
                basket.shipmentParams!!.emailShipment!!.phoneNumber
            ShipmentMethodType.PolishPostDeliveryPoint ->
                basket.shipmentParams!!.polishPostDeliveryPointShipment!!.phoneNumber
            ShipmentMethodType.NeonetPickupPoint ->
                basket.shipmentParams!!.neonetPickupPointShipment!!.phoneNumber
            // Unknown yields null on purpose, so the elvis chain falls through to the account
            // phone and then to "".
            ShipmentMethodType.Unknown ->
                null
        }
        ?: account.identity.phoneNumber
        ?: ""
    }

    /**
     * Every branch of createPaymentOptions and createDefaultPaymentOptions builds its payment data
     * here, so a change affects all of them.
     */
    private fun createPaymentData(
        order: Order,
        account: Account,
        descriptionProvider: (String) -> String,
        encodedGooglePaymentToken: String?
    ): DotpayPaymentData {

        // order.toPay goes through orDefault, with the gross basket total minus the gift-card
        // transaction amount as the fallback. doubleOrZero turns a missing amount into 0, so gross
        // 200.0 with gift cards 50.0 gives 150.0. The fallback is evaluated eagerly, so a null
        // totalPrice throws even when toPay is set.
        val orderPrice: Double = order.toPay.orDefault(order.basket.totalPrice!!.grossValue - order.giftCardsPayment?.transactionsValue?.amount.doubleOrZero())

        // Only the Google Pay branch passes a non-null token. Address fields start empty and are
        // filled by the let below.
        return DotpayPaymentData(
            orderPrice,
            descriptionProvider(order.number),
            order.number,
            account.identity.firstName,
            account.identity.lastName,
            account.identity.email,
            shipmentDescription(order.basket, account),
            null,
            null,
            null,
            encodedGooglePaymentToken = encodedGooglePaymentToken)
            .let { paymentData ->
                if (account.invoiceProfiles.isNotEmpty()) {
                    // Only the first invoice profile is read, and its first address line becomes
                    // the street. That profile must therefore have at least one line, or indexing
                    // throws.
                    val postCode = account.invoiceProfiles[0].postCode
                    val city = account.invoiceProfiles[0].city
                    paymentData.copy(
                        street = account.invoiceProfiles[0].lines[0],
                        city = city,
                        postCode = postCode
                    )
                } else {
                    // With no invoice profile the address stays unset.
                    paymentData
                }
            }
    }

    /**
     * Builds a Google Pay API 2.0 configuration with a single CARD method, PLN currency and dotpay
     * gateway tokenization keyed by gatewayMerchantId. Environment and merchantId stay null.
     */
    fun createGooglePayConfiguration(gatewayMerchantId: String): GooglePayConfiguration {
        return GooglePayConfiguration(
            apiVersion = 2,
            apiVersionMinor = 0,
            environment = null,
            allowedPaymentMethods = listOf(
                AllowedPaymentMethod(
                    type = "CARD",
                    parameters = AllowedPaymentMethodsParameters(
                        allowedAuthMethods = GooglePayConstants.allowedAuthMethods,
                        allowedCardNetworks = GooglePayConstants.allowedCardNetworks
                    ),
                    tokenizationSpecification = TokenizationSpecification(
                        null,
                        parameters = TokenizationSpecificationParameters(
                            gateway = "dotpay",
                            gatewayMerchantId = gatewayMerchantId
                        )
                    )
                )
            ),
            transactionInfo = TransactionInfo(
                currencyCode = "PLN"
            ),
            merchantInfo = MerchantInfo(
                merchantName = "Example Merchant",
                merchantId = null
            )
        )
    }

    /**
     * Returns true for eight payment method types and false for every other.
     */
    fun isDotpayMethod(paymentMethod: PaymentMethodType): Boolean = when (paymentMethod) {
        PaymentMethodType.DotPay,
        PaymentMethodType.DotPayCard,
        PaymentMethodType.DotPayTransfer,
        PaymentMethodType.DotPayBlik,
        PaymentMethodType.InstallmentAlior,
        PaymentMethodType.FreeInstallmentAlior,
        PaymentMethodType.GooglePay,
        PaymentMethodType.FreeInstallmentCreditAgricole -> true
        else -> false
    }

    /**
     * Requires a non-null selected payment method. Any type without a branch below throws
     * IllegalArgumentException, so callers should filter first.
     */
    fun createPaymentOptions(
        order: Order,
        isRepaymentPossible: Boolean,
        availablePaymentMethods: List<PaymentMethodType>,
        account: Account,
        descriptionProvider: (String) -> String,
        encodedGooglePaymentToken: String? = null
    ): DotpayPaymentOptions = when (order.basket.selectedPaymentMethod!!.id) {
        // IMPORTANT: default handling for main Dotpay payment method
        PaymentMethodType.DotPay -> {
            // DotPay branch: nothing is forced, and channels are offered only when available, in
            // the order BLIK, card, installment. For example, available [DotPayBlik, DotPayCard,
            // InstallmentAlior] gives [73, 52, 55] and groups [credit_cards].
            val paymentMethodList = mutableListOf<Int>()
            val groupList = mutableListOf<String>()
            if (PaymentMethodType.DotPayBlik in availablePaymentMethods) paymentMethodList.add(BLIK_ID)
            if (PaymentMethodType.DotPayCard in availablePaymentMethods) {
                groupList.add(CREDIT_CARDS_KEY)
                paymentMethodList.add(CARD_ID)
            }
            // Either Alior type, or both, adds INSTALLMENT_ID once.
            if (availablePaymentMethods.any { it == PaymentMethodType.InstallmentAlior || it == PaymentMethodType.FreeInstallmentAlior}) {
                paymentMethodList.add(INSTALLMENT_ID)
            }
            // The first list is empty, so no single channel is preselected and the collected lists
            // are passed instead.
            DotpayPaymentOptions(
                emptyList(),
                paymentMethodList,
                emptyList(),
                groupList,
                createPaymentData(order, account, descriptionProvider, null),
                order.id,
                isEsdOrder = order.basket.hasFlaggedItem()
            )
        }
        // IMPORTANT: default handling for main Dotpay card method
        PaymentMethodType.DotPayCard -> {
            // Card branch: the card is shown directly, and Google Pay is offered beside it only
            // when available.
            val paymentMethodsList = mutableListOf<Int>()

            if (PaymentMethodType.GooglePay in availablePaymentMethods) paymentMethodsList.add(GOOGLE_PAY_ID)

            DotpayPaymentOptions(
                listOf(CARD_ID),
                paymentMethodsList,
                listOf(CREDIT_CARDS_KEY),
                emptyList(),
                createPaymentData(order, account, descriptionProvider, null),
                order.id,
                isEsdOrder = order.basket.hasFlaggedItem()
            )
        }
        // IMPORTANT: for order with blik payment method, just show the blik button
        PaymentMethodType.DotPayBlik ->
            DotpayPaymentOptions(
                listOf(BLIK_ID),
                emptyList(),
                emptyList(),
                emptyList(),
                createPaymentData(order, account, descriptionProvider, null),
                order.id,
                isEsdOrder = order.basket.hasFlaggedItem()
            )
        // IMPORTANT: for order with Alior installment method, just show the installment button
        PaymentMethodType.InstallmentAlior,
        PaymentMethodType.FreeInstallmentAlior ->
            DotpayPaymentOptions(
                listOf(INSTALLMENT_ID),
                emptyList(),
                emptyList(),
                emptyList(),
                createPaymentData(order, account, descriptionProvider, null),
                order.id,
                order.dotpay?.customer,
                isEsdOrder = order.basket.hasFlaggedItem()
            )
        // IMPORTANT: for order with Dotpay transfer, just show everything
        PaymentMethodType.DotPayTransfer -> {
            // Unlike the DotPay branch, the transfer branch always includes the card and the
            // credit_cards group, whatever availablePaymentMethods holds. BLIK and installment are
            // still added only when available.
            val paymentMethodList = mutableListOf(CARD_ID)
            val groupList = mutableListOf(CREDIT_CARDS_KEY)
            if (PaymentMethodType.DotPayBlik in availablePaymentMethods) paymentMethodList.add(BLIK_ID)
            if (availablePaymentMethods.any { it == PaymentMethodType.InstallmentAlior || it == PaymentMethodType.FreeInstallmentAlior}) {
                paymentMethodList.add(INSTALLMENT_ID)
            }
            DotpayPaymentOptions(
                emptyList(),
                paymentMethodList,
                emptyList(),
                groupList,
                createPaymentData(order, account, descriptionProvider, null),
                order.id,
                isEsdOrder = order.basket.hasFlaggedItem()
            )
        }
        // IMPORTANT: for order with Google Pay method, just show the Google Pay method
        PaymentMethodType.GooglePay ->
            DotpayPaymentOptions(
                listOf(GOOGLE_PAY_ID),
                emptyList(),
                emptyList(),
                emptyList(),
                createPaymentData(order, account, descriptionProvider, encodedGooglePaymentToken),
                order.id,
                isEsdOrder = order.basket.hasFlaggedItem())
        else -> throw IllegalArgumentException()
    }

    /**
     * Overrides the computed price with order.toPay, which must be non-null. createPaymentData
     * still runs first, so basket.totalPrice must also be non-null.
     */
    fun createDefaultPaymentOptions(order: Order, account: Account, descriptionProvider: (String) -> String): DotpayPaymentOptions {
        val paymentData = createPaymentData(order, account, descriptionProvider, null)
            .copy(price = order.toPay!!)
        // Only the two Alior installment types count as installment here; every other selected
        // type takes the non-installment path.
        val isInstallment = when (order.basket.selectedPaymentMethod!!.id) {
            PaymentMethodType.InstallmentAlior,
            PaymentMethodType.FreeInstallmentAlior -> true
            else -> false
        }
        // Installment orders get INSTALLMENT_ID in the first list and order.dotpay?.customer. Any
        // other order gets INSTALLMENT_ID in the second list and a null customer.
        return DotpayPaymentOptions(
            if (isInstallment) listOf(INSTALLMENT_ID) else emptyList(),
            if (isInstallment) emptyList() else listOf(INSTALLMENT_ID),
            emptyList(),
            emptyList(),
            paymentData,
            order.id,
            if (isInstallment) order.dotpay?.customer else null,
            order.basket.hasFlaggedItem()
        )
    }
}
