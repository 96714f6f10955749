/*
 * Builds the delivery-day picker for one shipment group. It reads the already chosen date range
 * once, then combines the manager's calendar days with the local selection and a pending
 * navigation command into a single UI state. Picking a day only changes local state, while
 * confirmSelection either emits a result command or navigates straight back. The screen must call
 * clearNavigationResult after handling the command, because the state flow keeps it until then.
 */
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
        // runBlocking holds the constructing thread until the flow emits its first value. Null
        // parameters or any other group type leave nothing preselected.
        val shipmentParameters = checkoutManager.shipmentParamsFlow.first()
        when (shipmentGroupType) {
            ShipmentGroupType.Department -> shipmentParameters?.shipmentMethod
                ?.department?.deliveryDateRange
            ShipmentGroupType.PolishPostDeliveryPoint -> shipmentParameters?.shipmentMethod
                ?.polishPostDeliveryPoint?.deliveryDateRange
            ShipmentGroupType.Courier -> shipmentParameters?.shipmentMethod
                ?.courier?.deliveryDateRange
            ShipmentGroupType.InPost -> shipmentParameters?.shipmentMethod
                ?.inPost?.deliveryDateRange
            else -> null
        }
    }

    /**
     * Selection is matched against each day's range by list equality, so the same instants in the
     * same order count as equal.
     */
    private val selectedDay = MutableStateFlow<List<Instant>?>(initialSelectedDay)
    private val navigationResult = MutableStateFlow<NavigationResult?>(null)

    val uiState = Flows.combineLatest(
        checkoutManager.deliveryCalendarDays,
        selectedDay,
        navigationResult,
    ) { deliveryCalendarDays, selectedDay , navigationResult ->
        val postCodeDescription = resource(
            R.string.basket_shipment_delivery_days_header_post_code,
            stringArg(postCode),
        )
        DeliveryDaysUIState(
            postCodeText = postCodeDescription,
            days = deliveryCalendarDays.orEmpty().mapIndexed { index, deliveryDay ->
                val texts = checkoutManager.getCheckoutTexts(
                    TextsExtractor.TextKey.CalendarDay(index),
                )
                // Any other delivery type gets no badge.
                val badge = when (deliveryDay.deliveryType) {
                    DeliveryType.Standard -> DeliveryDay.Badge.Standard
                    DeliveryType.Quickest -> DeliveryDay.Badge.Quickest
                    DeliveryType.LastCall -> DeliveryDay.Badge.LastCall
                    else -> null
                }
                DeliveryDay(
                    dateDescription = texts?.getOrNull(0).orEmpty(),
                    date = texts?.getOrNull(1).orEmpty(),
                    cost = priceFormatter.formatPrice(
                        price = deliveryDay.additionalFee,
                    ),
                    badge = badge,
                    isSelected = selectedDay == deliveryDay.deliveryDateRange,
                    dateRange = deliveryDay.deliveryDateRange.orEmpty(),
                    shipmentGroupType = shipmentGroupType,
                    isAvailable = deliveryDay.isAvailable,
                )
            },
            command = navigationResult,
        )
    }.stateInScope(DeliveryDaysUIState.EMPTY)

    /**
     * Clearing stops the same command from reaching the screen again through uiState.
     */
    fun clearNavigationResult() {
        navigationResult.value = null
    }

    fun confirmSelection() {
        // Re-picking the originally chosen range counts as unchanged, so it navigates back without
        // a result.
        if (selectedDay.value != initialSelectedDay) {
            navigationResult.value = NavigationResult.SetResultAndNavigateBack(
                selectedDay = selectedDay.value,
            )
        } else {
            navigateBack()
        }
    }

    fun selectDay(day: DeliveryDay) {
        selectedDay.value = day.dateRange
    }

    fun onContinue() {
        // Only reports checkout start through the manager; no navigation happens here.
        checkoutManager.trackCheckoutStarted()
    }

    fun onBackClicked() = navigateBack()

    sealed interface NavigationResult {
        data class SetResultAndNavigateBack(
            val selectedDay: List<Instant>?,
        ) : NavigationResult
    }
}
