/*
 * Defines a navigation-capable view model for a checkout step, together with the immutable
 * snapshot types that describe shipment and payment choices. ShipmentAndPaymentData nests one
 * ShipmentData and one PaymentData beside a total price, so a single value carries both halves of
 * the step's state. Every field is a val, so an altered snapshot is produced with the data class
 * copy function rather than by mutation, and snapshots compare by value.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import app.checkout.data.InvoiceData
import app.checkout.data.RecipientsData
import app.defaultdata.DefaultDataFormTypeResolver
import app.display.PriceFormatter
import flags.FlagsProvider
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.formatter.TaxNumberFormatter
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_repository.RecipientsDataRepository
import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_service.model.DeliveryCalendarDayV3
import pl.velvirix.lib_service.model.DeliveryDayV3
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.PaymentMethodV3
import pl.velvirix.lib_service.model.SelectedDelivery
import pl.velvirix.lib_service.model.ShipmentGroupDetails
import pl.velvirix.lib_service.model.ShipmentParamsV3
import pl.velvirix.lib_service.model.ShipperV3
import pl.velvirix.lib_ui_common.checkout.BlikPaymentView
import state.CheckoutStateSource

/**
 * Collaborators arrive through the constructor and are kept as private read-only properties;
 * featureEnabled is a plain Boolean fixed at construction, so it cannot change during this view
 * model's lifetime.
 */
class ShipmentAndPaymentViewModel(
    private val checkoutRepository: CheckoutRepository,
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    private val recipientsDataRepository: RecipientsDataRepository,
    private val errorHandler: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    private val flagsProvider: FlagsProvider,
    private val blikPaymentView: BlikPaymentView,
    private val dictionariesRepository: DictionariesRepository,
    private val priceFormatter: PriceFormatter,
    private val defaultDataFormTypeResolver: DefaultDataFormTypeResolver,
    private val taxNumberFormatter: TaxNumberFormatter,
    private val featureEnabled: Boolean,
    private val checkoutStateSource: CheckoutStateSource
) : NavigationViewModel() {

    /**
     * totalPrice is a bare Double with no currency or formatting of its own attached.
     */
    data class ShipmentAndPaymentData(
        val shipmentData: ShipmentData,
        val paymentData: PaymentData,
        val totalPrice: Double
    ) {
        /**
         * Every list and selection here is nullable, so null is a separate state from an empty
         * list and consumers must handle both, while changingShipmentDetails and
         * showRecipientsDataError are non-null flags that always hold a value.
         */
        data class ShipmentData(
            val shipmentGroups: List<ShipmentGroupDetails>?,
            val shippers: List<ShipperV3>?,
            val deliveryDays: List<DeliveryDayV3>?,
            val deliveryCalendarDays: List<DeliveryCalendarDayV3>?,
            val selectedDelivery: SelectedDelivery?,
            val selectedShipmentParams: ShipmentParamsV3?,
            val changingShipmentDetails: Boolean,
            val recipientsData: RecipientsData?,
            val showRecipientsDataError: Boolean,
            val deliveryDateData: CheckoutManager.DeliveryDateData?
        )

        /**
         * Unlike the other lists, selectedGiftCards is non-null, so having no gift cards is an
         * empty list; paymentDocumentType is also required, while invoiceData, the selected method
         * type and bank channel may be null.
         */
        data class PaymentData(
            val paymentMethods: List<PaymentMethodV3>?,
            val selectedGiftCards: List<CheckoutManager.GiftCardData>,
            val selectedPaymentMethodType: PaymentMethodType?,
            val selectedBankChannel: BankChannel?,
            val invoiceData: InvoiceData?,
            val showCompanyInvoiceError: Boolean,
            val showPrivateConsumerInvoiceError: Boolean,
            val installmentOptionName: String?,
            val useSplitPayment: Boolean,
            val paymentDocumentType: CheckoutManager.PaymentDocumentType
        )
    }
}
