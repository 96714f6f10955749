/*
 * Shows shipment-data options as a vertical list of sections under a titled toolbar with a back
 * icon. ShipmentDataScreen holds no state of its own. It draws whatever sections the given uiState
 * carries and reports clicks only through its two callbacks, so the caller owns both the state and
 * any navigation. A private preview feeds the screen a fixed sample state with callbacks that do
 * nothing.
 */
package pl.velvirix.feature.profile.shipment_data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.feature.profile.core.composables.ProfileSection
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.iconSource

/**
 * onItemClick takes Any and is passed unchanged to every ProfileSection. The screen never looks at
 * the clicked value, so the caller must handle whatever type ProfileSection hands back. The
 * toolbar title always comes from the shipmentDataTitle string and does not depend on uiState.
 */
@Composable
fun ShipmentDataScreen(
    uiState: ShipmentDataUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onItemClick: (Any) -> Unit,
) {
    // The Scaffold's paddingValues is applied before fillMaxSize and the 16 dp horizontal padding,
    // so the list starts below the toolbar and is then inset 16 dp on each side. With top content
    // padding 24 dp and spacedBy 24 dp, the first section sits 24 dp below the toolbar and each
    // pair of sections is 24 dp apart. No bottom padding is set, so nothing is added after the
    // last section.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(ProfileResources.ProfileStringIds.shipmentDataTitle),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick)
            )
        },
        containerColor = XDThemeValues.colors.background
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Sections are keyed by position, with one ProfileSection each. An empty items list
            // leaves only the toolbar over the background colour.
            items(uiState.items) { section ->
                ProfileSection(
                    modifier = Modifier.fillMaxWidth(),
                    sectionItem = section,
                    onItemClick = onItemClick
                )
            }
        }
    }
}

/**
 * The preview is private and passes empty lambdas, so tapping the back icon or an item in it has
 * no effect.
 */
@MethodMarker
@Composable
private fun ShipmentDataScreenPreview() {
    // The sample has two sections: one with four items (address details, salon, parcel locker,
    // pick-up point) and one with a single invoice-data item. Each item pairs a string resource
    // with an icon, and both sections pass null as their first argument.
    ShipmentDataScreen(
        uiState = ShipmentDataUIState(
            listOf(
                ProfileSectionItem(
                    null,
                    listOf(
                        NavigationItem(
                            text = resource(ProfileResources.ProfileStringIds.addressDetailsLabel),
                            imageResource = XDResources.Icon.AddressDetails24.iconSource()
                        ),
                        NavigationItem(
                            text = resource(ProfileResources.ProfileStringIds.salonLabel),
                            imageResource = XDResources.Icon.Salon24.iconSource()
                        ),
                        NavigationItem(
                            text = resource(ProfileResources.ProfileStringIds.parcelLockerLabel),
                            imageResource = XDResources.Icon.ParcelLocker24.iconSource()
                        ),
                        NavigationItem(
                            text = resource(ProfileResources.ProfileStringIds.pickUpPointLabel),
                            imageResource = XDResources.Icon.PickUpPoint24.iconSource()
                        )
                    )
                ),
                ProfileSectionItem(
                    null,
                    listOf(
                        NavigationItem(
                            text = resource(ProfileResources.ProfileStringIds.invoiceDataLabel),
                            imageResource = XDResources.Icon.InvoicePaper24.iconSource()
                        )
                    )
                )
            )
        ),
        onToolbarNavigationIconClick = {},
        onItemClick = {}
    )
}
