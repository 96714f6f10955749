/*
 * Holds the state of one checkout session in mutable state flows, most of them public so other
 * code can read and write them directly. The removal methods build requests from fixed arguments
 * and pass them to update helpers on this class. clear() returns the session flows to their
 * starting values and also clears four of the injected collaborators. Nested types describe
 * delivery dates, gift cards, payment documents and update contexts.
 */
package pl.velvirix.ui.feature.checkout

import com.microsoft.clarity.es.x
import com.microsoft.clarity.g50.b
import com.microsoft.clarity.i50.a
import com.microsoft.clarity.i50.b as b2
import com.microsoft.clarity.o30.y
import com.microsoft.clarity.qv.b as qb
import com.microsoft.clarity.w20.e
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CheckoutCommand
import pl.velvirix.lib_service.model.DeliveryDisplaySettings
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_ui_common.checkout.interactor.RecipientsDetailsFormDataInteractor
import pl.velvirix.ui.feature.checkout.common.BasketRefreshCause

class CheckoutManager(
    val checkoutRepository: y,
    private val businessInvoiceStore: a,
    private val recipientsDetailsFormData: RecipientsDetailsFormDataInteractor,
    private val checkoutRepository2: b2,
    private val paymentRepository: b,
    private val dispatcher: e,
) {
    internal val checkoutResponseFlow = MutableStateFlow(null)
    private val basketState = MutableStateFlow<List<Any>?>(null)
    private val shipmentMethodState = MutableStateFlow<Pair<String, ShipmentMethodType>?>(null)
    private val alertsValueFlow = MutableStateFlow(emptyList<Any>())
    private val deliveryPointFlow3: qb<Any?> = MutableStateFlow(null)
    private val installmentSettingsState = MutableStateFlow<Any?>(null)
    val availableCouriers = MutableStateFlow<List<Any>>(emptyList())
    val acceptedConsents = MutableStateFlow<List<Any>>(emptyList())
    val selectedShipper = MutableStateFlow<ShipperCode?>(null)
    val selectedDepartment = MutableStateFlow<String?>(null)
    val inPostPackStationIdState = MutableStateFlow<String?>(null)
    val deliveryPointIdState = MutableStateFlow<String?>(null)
    val alertState = MutableStateFlow<BasketRefreshCause?>(null)
    /**
     * Unlike the public flows around it, this visibility flag is not reset by clear(), so it keeps
     * its last value across a clear.
     */
    val alertVisibilityFlow: qb<Boolean> = MutableStateFlow(false)
    val basketTotalPriceFlow = MutableStateFlow(0.0)
    private val alerts = MutableStateFlow(emptyList<Any>())

    /**
     * Sends a command that sets only invoiceParamsId, to the constant
     * com.microsoft.clarity.ec.a.b, through updateCheckout and maps the result with l().
     */
    suspend fun removeInvoiceParams(): ResponseResult<x> = updateCheckout(CheckoutCommand(invoiceParamsId = com.microsoft.clarity.ec.a.b)).l()

    /**
     * Assigning value and calling update { } both replace the whole value here, because each
     * lambda ignores the old value.
     */
    fun clear() {
        this.checkoutResponseFlow.value = null
        this.basketState.update { null }
        this.alertsValueFlow.value = emptyList()
        this.installmentSettingsState.value = null
        this.availableCouriers.value = emptyList()
        this.acceptedConsents.value = emptyList()
        // After the local flows are reset, the invoice store, the form data, the second repository
        // and the payment repository are cleared too, while checkoutRepository and dispatcher are
        // left as they are.
        this.businessInvoiceStore.clear()
        this.recipientsDetailsFormData.clear()
        this.checkoutRepository2.clear()
        this.paymentRepository.clear()
        this.selectedShipper.update { null }
        this.selectedDepartment.update { null }
        this.inPostPackStationIdState.update { null }
        this.deliveryPointIdState.update { null }
        this.alertState.update { null }
        this.basketTotalPriceFlow.update { 0.0 }
        this.alerts.update { emptyList() }
    }

    /**
     * Passes a null resource id, then maps the result with l() in the same way as
     * removeInvoiceParams.
     */
    suspend fun removeInvoiceParamsResourceId(): ResponseResult<x> = handleInvoiceParamsResourceIdChange(null).l()

    // Sets the basket refresh cause to a passed cutoff time.
    fun resetBasketRefreshCause() {
        this.alertState.update { BasketRefreshCause.CutoffTimePassed }
    }

    /**
     * Passes a null delivery point and forwards removePayment unchanged, and unlike the other
     * removals it returns the result without applying l().
     */
    suspend fun removePayment2(removePayment: Boolean): ResponseResult<x> = handleDeliveryPointChange(null, removePayment)

    /**
     * tag defaults to null, so callers can build this from the three delivery fields alone.
     */
    data class DeliveryDateData(
        val shipmentMethodType: ShipmentMethodType,
        val deliveryDates: List<Instant>,
        val deliveryDisplaySettings: DeliveryDisplaySettings,
        val tag: Any? = null
    )

    data class GiftCardData(
        val accessToken: String,
        val transactionAmount: Double,
        val balance: Double,
        val balanceAfterTransaction: Double,
        val number: String?,
        val isActive: Boolean
    )

    /**
     * value holds the lowercase string form of each document type.
     */
    enum class PaymentDocumentType(val value: String) {
        Invoice("invoice"),
        DebitNote("debitnote")
    }

    enum class UpdateContext {
        Alerts,
        Hints,
        PreviouslySelectedCourierShipper,
        PreviouslySelectedDepartment,
        PreviouslySelectedInPostPackStation,
        PreviouslySelectedDeliveryPoint,
        AvailableOtherDataToSelect
    }
}
