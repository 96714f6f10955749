/*
 * Loads tracking data for one waybill number and turns it into a flat list of display rows for a
 * tracking screen. When the view model is created it fetches the shipment through the repository.
 * On success the shipment is stored in a state flow; on failure the error is reported and a
 * snackbar offers a retry. The stored shipment is mapped into headers and rows, then combined with
 * loading state, a message and a pending effect into one UI state. Clicks set effects or
 * navigation commands, and the screen must clear messages and effects through clearUiMessage and
 * clearCommand after handling them.
 */
package pl.velvirix.ui.feature.order.tracking

import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.delivery.DateFormats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.ShipmentsRepository
import pl.velvirix.lib_service.model.ShipmentStatus
import pl.velvirix.lib_service.model.ShipmentTracking
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.order.tracking.composables.AdditionalInfoItem
import pl.velvirix.ui.feature.order.tracking.composables.ShipperInfoItem
import pl.velvirix.ui.feature.order.tracking.composables.TrackingStatusEntryItem

/**
 * polandCountryCodeString is compared with each activity's country code to choose the Polish
 * location strings instead of the generic ones.
 */
class OrderTrackingViewModel(
    private val shipmentsRepository: ShipmentsRepository,
    private val waybillNumber: String,
    private val errorReporter: ErrorHandler,
    private val polandCountryCodeString: String,
    private val buildVersionProvider: BuildVersionChecker,
    private val currentScreenManager: ScreenTracker
) : NavigationViewModel() {

    /**
     * Holds at most one pending effect until clearCommand resets it. Because a StateFlow skips
     * equal values, setting an identical effect again before it is cleared emits nothing.
     */
    private val command = MutableStateFlow<Effect?>(null)
    private val uiMessage = MutableStateFlow<UIMessage?>(null)

    /**
     * Stays null until a load succeeds, and a null value maps to an empty item list.
     */
    private val items = MutableStateFlow<ShipmentTracking?>(null)

    private val trackingItems = items.map {
        if (it == null) return@map emptyList()

        // Sections are added in a fixed order. The shipper section is always present, while
        // additional info, waybill and status sections are added only when their data is
        // non-empty.
        buildList<Any> {
            val shipper = it.shipper
            add(NavigationHeaderItem(resource(R.string.label_shipper)))
            // The tag keeps the raw phone number and tracking URL so the click handlers can cast
            // it back and read them.
            add(
                ShipperInfoItem(
                    shipper.logoUrl,
                    shipper.name,
                    shipper.phoneNumber != null,
                    it.trackingUrl != null,
                    ShipperDataTag(shipper.phoneNumber, it.trackingUrl)
                )
            )

            val additionalInfo = it.additionalInfo
            if (!additionalInfo.isNullOrEmpty()) {
                add(NavigationHeaderItem(resource(R.string.label_additional_info)))
                add(AdditionalInfoItem(additionalInfo))
            }

            val shipmentWaybillNumber = it.waybillNumber
            if (!shipmentWaybillNumber.isNullOrEmpty()) {
                add(NavigationHeaderItem(resource(R.string.label_waybill_number)))
                // The tag is the waybill string itself, which onCopyWaybillNumber casts back to
                // String.
                add(
                    NavigationItem(
                        text = shipmentWaybillNumber.toDeferrableString(),
                        tag = shipmentWaybillNumber
                    )
                )
            }

            val list = it.activity
            if (!list.isNullOrEmpty()) {
                add(NavigationHeaderItem(resource(R.string.label_shipment_status)))
                list.forEachIndexed { index, activity ->
                    val itemCount = list.size

                    // With 3 entries, index 0 is first, 1 is middle and 2 is last. With 2 entries,
                    // 1 until 1 is empty, so there is no middle. With 1 entry, single, first and
                    // last are all true.
                    val isSingleElement = itemCount == 1
                    val isFirstElement = index == 0
                    val isMiddleElement = index in 1 until list.lastIndex
                    val isLastElement = index == list.lastIndex

                    // Only the newest entry is styled by its status
                    val (icon, iconColor, fontSize) = if (isFirstElement || isSingleElement) {
                        when (activity.status) {
                            ShipmentStatus.DELIVERED -> Triple(
                                XDResources.Icon.SuccessCircleSolid24,
                                XDResources.Color.Success800,
                                XDResources.Typography.FontSizeM
                            )

                            ShipmentStatus.CANCELED -> Triple(
                                XDResources.Icon.DangerCircleSolid24,
                                XDResources.Color.Danger800,
                                XDResources.Typography.FontSizeM
                            )

                            else -> Triple(
                                XDResources.Icon.DotsCircleSolid24,
                                XDResources.Color.Neutral700,
                                XDResources.Typography.FontSizeM
                            )
                        }
                    } else {
                        // Every older entry uses the success icon in the neutral colour with the
                        // smaller font, whatever its status.
                        Triple(
                            XDResources.Icon.SuccessCircleSolid24,
                            XDResources.Color.Neutral700,
                            XDResources.Typography.FontSizeS
                        )
                    }

                    val title = activity.statusDescription.orEmpty()
                    val location = activity.location?.let {
                        val country = it.country.orEmpty()
                        val city = it.city.orEmpty()
                        // With no country, only the city is shown, which may be an empty string. A
                        // country equal to the Polish code uses the Polish strings, with or
                        // without the city. Any other country becomes "city, country", or the
                        // country alone when the city is empty.
                        when {
                            country.isEmpty() -> city.toDeferrableString()

                            country == polandCountryCodeString ->
                                if (city.isNotEmpty()) resource(
                                    R.string.city_and_country_pl,
                                    city.stringArg()
                                ) else resource(R.string.country_pl)


                            city.isNotEmpty() -> resource(
                                R.string.city_and_country,
                                city.stringArg(),
                                country.stringArg()
                            )
                            else -> country.toDeferrableString()
                        }
                    }

                    val date = DateFormats.fullDate.format(activity.date)

                    // Only the ends of the list get 16dp of padding. With 3 entries, index 0 gets
                    // top padding and index 2 gets bottom padding, while a single entry gets both.
                    val paddingTop = if (isFirstElement || isSingleElement) 16.dp else 0.dp
                    val paddingBottom = if (isLastElement || isSingleElement) 16.dp else 0.dp

                    // The connecting line is drawn on every entry except the last, so with 3
                    // entries it shows on indexes 0 and 1. A single entry never shows it.
                    val showLine = !isSingleElement && (isFirstElement || isMiddleElement)

                    add(
                        TrackingStatusEntryItem(
                            statusIcon = icon,
                            statusContentColor = iconColor,
                            statusTextTypography = fontSize,
                            statusDescription = title,
                            location = location,
                            date = date,
                            paddingTopDp = paddingTop,
                            paddingBottomDp = paddingBottom,
                            showVerticalLine = showLine
                        )
                    )
                }
            }
        }
    }

    /**
     * Any change in the shipment, loading state, message or effect produces a new combined state,
     * which starts from OrderTrackingUIState.empty.
     */
    val uiState =
        Flows.combineLatest(trackingItems, isLoading, uiMessage, command) { items, isLoading, message, effect ->
            OrderTrackingUIState(items, isLoading, message, effect)
        }.stateInScope(OrderTrackingUIState.empty)

    /**
     * The fetch starts at construction, so the screen does not need to request the first load.
     */
    init {
        getOrderTracking()
    }

    private fun getOrderTracking() {
        // Runs in viewModelScope, so an unfinished fetch is cancelled when the view model is
        // cleared.
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val response = shipmentsRepository.getShipmentTracking(waybillNumber)) {
                is ResponseResult.Failure -> {
                    // The snackbar action calls getOrderTracking again as a retry. If reporting
                    // the error or building the snackbar throws, that new exception is reported
                    // and shown instead.
                    try {
                        val exception = response.exception
                        errorReporter.handleError(exception)
                        uiMessage.update { exception.snackbarFromThrowable(action = { getOrderTracking() }) }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        uiMessage.update { e.snackbarFromThrowable(action = { getOrderTracking() }) }
                    }
                }

                is ResponseResult.Success -> {
                    try {
                        // Replacing the stored shipment re-runs the mapping above and rebuilds the
                        // whole item list.
                        items.update { response.value }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        uiMessage.update { e.snackbarFromThrowable(action = { getOrderTracking() }) }
                    }
                }
            }.exhaustive
        }
    }

    fun clearUiMessage() {
        uiMessage.update { null }
    }

    fun clearCommand() {
        command.update { null }
    }

    /**
     * Precondition: the item must be the waybill row, because its tag is cast to String and any
     * other tag throws.
     */
    fun onCopyWaybillNumber(item: NavigationItem) {
        command.update {
            val wayBillNumber = item.tag as String
            // The toast flag is true only when the version check reports a version below Tiramisu.
            val shouldShowToast = !buildVersionProvider.isAtLeastTiramisu()
            Effect.CopyWaybillNumber(wayBillNumber, shouldShowToast)
        }
    }

    fun onShowShipmentTracking() {
        currentScreenManager.showShipmentTracking()
    }

    /**
     * Returns null and emits nothing when the shipper has no phone number. A tag that is not a
     * ShipperDataTag makes the cast throw.
     */
    fun onPhoneNumberClick(item: ShipperInfoItem): Unit? {
        val itemTag = item.tag as ShipperDataTag
        return itemTag.phoneNumber?.let { emitCommand(NavigationCommand.DialPhoneNumber(it)) }
    }

    /**
     * Returns null when there is no tracking URL; otherwise the URL is set as the pending effect
     * for the screen to open.
     */
    fun onTrackingUrlClick(item: ShipperInfoItem): Unit? {
        val itemTag = item.tag as ShipperDataTag
        return itemTag.trackingUrl?.let { url -> command.update { Effect.ShowTrackingInWeb(url) } }
    }

    fun onBackClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    data class ShipperDataTag(val phoneNumber: String?, val trackingUrl: String?)

    /**
     * Effects are one-shot actions that the screen performs and then clears with clearCommand.
     */
    sealed class Effect {
        data class CopyWaybillNumber(val waybillNumber: String, val showToast: Boolean) : Effect()
        data class ShowTrackingInWeb(val url: String) : Effect()
    }
}
