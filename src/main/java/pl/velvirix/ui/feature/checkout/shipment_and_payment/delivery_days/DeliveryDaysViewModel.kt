package pl.velvirix.ui.feature.checkout.shipment_and_payment.delivery_days

import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_service.model.DeliveryType
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.TextsExtractor
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.DeliveryDay
import app.display.PriceFormatter

class DeliveryDaysViewModel(
    private val checkoutManager: CheckoutManager,
    private val postCode: String,
    private val shipmentGroupType: ShipmentGroupType,
    private val priceFormatter: PriceFormatter,
) : NavigationViewModel() {
    // Date range already chosen for the current shipment group, read once on creation
    private val initialSelectedDay = runBlocking {
        // Only the first emission is read, so a later shipment change does not move the starting
        // selection; a null shipment leaves nothing selected.
        val shipmentParameters = checkoutManager.shipment.first()
        when (shipmentGroupType) {
            ShipmentGroupType.Department -> shipmentParameters?.shipmentMethod2
                ?.departmentAlias?.deliveryDateRange
            ShipmentGroupType.PolishPostDeliveryPoint -> shipmentParameters?.shipmentMethod2
                ?.polishPostDeliveryPointAlias?.deliveryDateRange2
            ShipmentGroupType.Courier -> shipmentParameters?.shipmentMethod2
                ?.courierAlias?.readDeliveryDateRange()
            ShipmentGroupType.InPost -> shipmentParameters?.shipmentMethod2
                ?.inPostAlias?.deliveryDateRange
            else -> null
        }
    }

    /**
     * Starts at the range read on creation, so confirmSelection can tell whether the user changed
     * it.
     */
    private val selectedDay = MutableStateFlow<List<Instant>?>(initialSelectedDay)
    private val navigationResult = MutableStateFlow<NavigationResult?>(null)

    val uiState = Flows.combineLatest(
        checkoutManager.giftCards,
        selectedDay,
        navigationResult,
    ) { giftCards, selectedDay , navigationResult ->
        val postCodeDescription = resource(
            id = R.string.basket_shipment_delivery_days_header_post_code,
            stringArg(postCode),
        )
        DeliveryDaysUIState(
            description = postCodeDescription,
            deliveryDays = giftCards.orEmpty().mapIndexed { index, deliveryDay ->
                val texts = checkoutManager.getCheckoutTexts(
                    TextsExtractor.TextKey.CalendarDayKey(index),
                )
                // Delivery types other than these three show no badge.
                val badge = when (deliveryDay.deliveryTypeAlias) {
                    DeliveryType.Standard -> DeliveryDay.Badge.Standard
                    DeliveryType.Quickest -> DeliveryDay.Badge.Quickest
                    DeliveryType.LastCall -> DeliveryDay.Badge.LastCall
                    else -> null
                }
                DeliveryDay(
                    day = texts?.getOrNull(0).orEmpty(),
                    hours = texts?.getOrNull(1).orEmpty(),
                    cost = priceFormatter.formatBigPrice(
                        price = deliveryDay.additionalFeeAlias,
                        shouldBeNegativeNumber = false,
                        prefix = true,
                    ),
                    badge = badge,
                    selected = selectedDay == deliveryDay.deliveryDateRangeAlias,
                    dateRangeValue = deliveryDay.deliveryDateRangeAlias.orEmpty(),
                    shipmentGroupType = shipmentGroupType,
                    labelSelectionAvailable = deliveryDay.isAvailableAlias,
                )
            },
            navigationResult = navigationResult,
        )
    }.stateInScope(uiState = DeliveryDaysUIState.initial())

    /**
     * The result stays in uiState until cleared, so the screen calls this after handling it.
     */
    fun clearNavigationResult() {
        navigationResult.value = null
    }

    fun confirmSelection() {
        // Lists compare by content, so re-picking the same range counts as no change and emits no
        // result.
        if (selectedDay.value != initialSelectedDay) {
            navigationResult.value = NavigationResult.SetResultAndNavigateBack(
                selectedDay = selectedDay.value,
            )
        } else {
            emitNone()
        }
    }

    fun selectDay(day: DeliveryDay) {
        selectedDay.value = day.dateRangeValue
    }

    fun onContinue() {
        checkoutManager.trackCheckoutStarted()
    }

    fun onBackClicked() = emitNone()

    sealed interface NavigationResult {
        data class SetResultAndNavigateBack(
            val selectedDay: List<Instant>?,
        ) : NavigationResult
    }
}
