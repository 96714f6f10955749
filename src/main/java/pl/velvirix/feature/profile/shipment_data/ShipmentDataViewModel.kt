/*
 * Builds the shipment-data profile screen's list of default-data entries from two remote config
 * flags and the isXkom flag, and turns a click on an entry into navigation to the default-data
 * editor for that entry's type. uiState maps the latest values of the two observed flags into a
 * full ShipmentDataUIState each time it recomputes. onItemClick and onToolbarNavigationIconClick
 * send navigation commands through the emitCommand method inherited from NavigationViewModel.
 * Apart from that flow, the class keeps no mutable state.
 */
package pl.velvirix.feature.profile.shipment_data

import featureconfig.FeatureConfig
import kotlinx.coroutines.flow.StateFlow
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource

/**
 * isXkom is fixed for the view model's lifetime and controls whether the salon and Neonet pickup
 * entries can appear.
 */
internal class ShipmentDataViewModel(
    private val isXkom: Boolean,
    remoteConfigManager: FeatureConfig,
) : NavigationViewModel() {

    /**
     * The first section holds, in order: delivery address, salon (only if isXkom), pack station,
     * pickup point (only if the first flag is true), and Neonet pickup (only if isXkom and the
     * second flag are both true). listOfNotNull drops the excluded entries, so later entries move
     * up. For example, with isXkom false and both flags true, the section shows three entries:
     * address, pack station and pickup point. The invoice section always holds one entry.
     * stateInScope gets ShipmentDataUIState.EMPTY as its starting value.
     */
    val uiState: StateFlow<ShipmentDataUIState> = Flows.combineLatest(
        remoteConfigManager.observePoppVisible(),
        remoteConfigManager.observeNeonetVisible(),
    ) { isPickUpPointConfigEnabled, isNeonetPickupPointConfigEnabled ->
        ShipmentDataUIState(
            items = listOf(
                ProfileSectionItem(
                    title = null,
                    items = listOfNotNull(
                        NavigationItem(
                            text = R.string.delivery_address_label.resource(),
                            imageResource = ImageSource.Resource(XDResources.Icon.AddressDetails24.resId),
                            tag = DefaultDataType.RecipientsData(null),
                        ),
                        NavigationItem(
                            text = R.string.collect_in_salon.resource(),
                            tag = DefaultDataType.Department,
                            imageResource = ImageSource.Resource(XDResources.Icon.Salon24.resId),
                        ).takeIf { isXkom },
                        NavigationItem(
                            text = R.string.in_post_pack_station_label.resource(),
                            tag = DefaultDataType.InPostPackStation,
                            imageResource = ImageSource.Resource(XDResources.Icon.ParcelLocker24.resId),
                        ),
                        if (isPickUpPointConfigEnabled) {
                            // The else branch yields null, which listOfNotNull removes, with the
                            // same effect as the takeIf calls on the other optional entries.
                            NavigationItem(
                                text = R.string.pickup_point_label.resource(),
                                tag = DefaultDataType.DeliveryPoint,
                                imageResource = ImageSource.Resource(XDResources.Icon.PickUpPoint24.resId),
                            )
                        } else null,
                        NavigationItem(
                            text = R.string.neonet_pickup_label.resource(),
                            tag = DefaultDataType.NeonetPickupPoint,
                            imageResource = ImageSource.Resource(XDResources.Icon.Salon24.resId),
                        ).takeIf { isXkom && isNeonetPickupPointConfigEnabled },
                    ),
                ),
                ProfileSectionItem(
                    title = null,
                    items = listOf(
                        NavigationItem(
                            text = R.string.invoice_label.resource(),
                            tag = DefaultDataType.Invoice(DefaultDataType.Invoice.Type.Default),
                            imageResource = ImageSource.Resource(XDResources.Icon.InvoicePaper24.resId),
                        ),
                    ),
                ),
            ),
        )
    }.stateInScope(ShipmentDataUIState.EMPTY)

    /**
     * The parameter is Any, so any non-NavigationItem click is silently ignored.
     */
    fun onItemClick(item: Any) {
        when (item) {
            is NavigationItem -> {
                // The cast throws if a tag is not a DefaultDataType; every NavigationItem built in
                // uiState carries one. Account is passed as the requesting fragment.
                val navToDefaultData = NavigationRoute.DefaultData(
                    defaultDataType = item.tag as DefaultDataType,
                    requestingFragment = DefaultDataRequestingFragment.Account,
                )
                // The route is converted to destination arguments before it is emitted, and the
                // destination collects it from commands.
                emitCommand(navToDefaultData.toDestinationArgs())
            }
            else -> {}
        }
    }

    fun onToolbarNavigationIconClick() {
        // The toolbar navigation icon maps to a plain back press, not a route.
        emitCommand(NavigationCommand.BackPressed)
    }
}
