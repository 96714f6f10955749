/*
 * Renders the checkout screen for choosing a delivery day: a scaffold with a back toolbar, an
 * apply footer button, and a list with a postcode line followed by one row per day. All data
 * arrives in DeliveryDaysUIState and every action leaves through callbacks, so the only state held
 * here is the list's scroll position. A one-shot command in the UI state drives navigation: on
 * SetResultAndNavigateBack the chosen day is handed to setResult under resultKey, the screen
 * navigates back, and then the command is cleared. Separately, the screen reports when the
 * last-call day becomes fully visible in the list.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.delivery_days

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.extensions.isItemFullyVisible
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.DeliveryDay as DeliveryDayItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.DeliveryDay

/**
 * Key passed to setResult together with the selected day, so any code reading the result must use
 * this same string.
 */
const val resultKey = "DeliveryDaysResult"

/**
 * isItemFullyVisible looks the item up by this key, so it must match the value returned by the key
 * lambda below. At most one day may carry the LastCall badge, or two list items would share this
 * key.
 */
private const val lastCallItemKey = "LastCallDeliveryDayItemKey"

@Composable
fun DeliveryDaysScreen(
    uiState: DeliveryDaysUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onApplyClick: () -> Unit,
    onDayClick: (DeliveryDay) -> Unit,
    setResult: (String, Any?) -> Unit,
    navigateBack: () -> Unit,
    clearCommand: () -> Unit,
    onLastCallDaySeen: () -> Unit
) {
    // This one state object is shared by the LazyColumn and the visibility check below, so the
    // check follows the real scroll position.
    val listState = rememberLazyListState()
    // True once the last-call day item is fully shown in the list
    val isLastCallVisible by remember {
        // derivedStateOf makes readers recompose only when the boolean changes, not on every
        // scroll frame.
        derivedStateOf { listState.isItemFullyVisible(lastCallItemKey) }
    }

    Scaffold(
        Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.basket_shipment_delivery_days_header),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick)
            )
        },
        bottomBar = {
            FooterButton(
                label = stringResource(R.string.basket_shipment_delivery_days_choose_apply),
                onClick = onApplyClick,
                rootModifier = Modifier.fillMaxWidth(),
                modifierOfButton = Modifier.padding(horizontal = 4.dp),
                buttonSize = XDButton.Size.L
            )
        },
        containerColor = XDThemeValues.color.background
    ) { contentPadding ->
        val cornerRadius = XDThemeValues.radius.large
        LazyColumn(
            contentPadding = PaddingValues(vertical = 16.dp),
            state = listState,
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(horizontal = 16.dp)
        ) {
            // The header is a separate item, so the index given to itemsIndexed below counts only
            // days, and index 0 is the first day, not the header.
            item {
                Text(
                    text = uiState.postCodeText.resolve(LocalContext.current),
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = XDThemeValues.color.textSecondary,
                    style = XDThemeValues.typography.body
                )
                // This spacer sits inside the header item, which keeps it above the first day row.
                VerticalSpacer(12.dp)
            }
            // Days without the last-call badge are keyed by their date string, so those dates must
            // be unique within the list.
            itemsIndexed(
                uiState.days,
                key = { _, item ->
                    // The last-call day gets a fixed key so its visibility can be tracked
                    if (item.badge == DeliveryDay.Badge.LastCall)
                        lastCallItemKey
                    else {
                        item.date
                    }
                }
            ) { index, day ->
                val isLast = index == uiState.days.lastIndex
                // Each row gets 2dp of padding on the inside edges, so two neighbouring rows are
                // 4dp apart, the same as the outer padding. For seven days, row 0 has rounded top
                // corners, row 6 has rounded bottom corners, and rows 1 to 5 are square.
                // Unavailable days are drawn on surfaceSecondary instead of surface.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            if (day.isAvailable) XDThemeValues.color.surface else XDThemeValues.color.surfaceSecondary,
                            // Only the first and last items get rounded corners
                            RoundedCornerShape(
                                topStart = if (index == 0) cornerRadius else 0.dp,
                                topEnd = if (index == 0) cornerRadius else 0.dp,
                                bottomEnd = if (isLast) cornerRadius else 0.dp,
                                bottomStart = if (isLast) cornerRadius else 0.dp
                            )
                        )
                        .padding(
                            start = 4.dp,
                            top = if (index == 0) 4.dp else 2.dp,
                            end = 4.dp,
                            bottom = if (isLast) 4.dp else 2.dp
                        )

                ) {
                    // onDayClick receives the whole DeliveryDay; this screen keeps no record of
                    // which day is selected.
                    DeliveryDayItem(
                        day,
                        onClick = { onDayClick(day) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }

    // Keyed on the command, so the effect restarts each time a different command object arrives
    // and does nothing while it is null.
    LaunchedEffect(uiState.command) {
        val command = uiState.command
        if (command != null) {
            // Commands of any other type get no handling here and are only cleared.
            if (command is DeliveryDaysViewModel.NavigationResult.SetResultAndNavigateBack) {
                // The result is set before navigateBack, so it is already stored when this screen
                // is left.
                setResult.invoke(resultKey, command.selectedDay)
                navigateBack.invoke()
            }
            // This runs for every non-null command, whatever its type.
            clearCommand.invoke()
        }
    }

    // The effect stays in composition only while the item is visible. onLastCallDaySeen therefore
    // runs each time visibility turns from false to true, and again if the item is scrolled away
    // and back.
    if (isLastCallVisible) {
        LaunchedEffect(Unit) {
            onLastCallDaySeen()
        }
    }
}

/**
 * The preview has seven sample days: the first carries the LastCall badge, the third carries the
 * Standard badge, and the rest have none. Its command is null, so the navigation effect does
 * nothing.
 */
@MethodMarker
@Composable
private fun DeliveryDaysScreenPreview() {
    DeliveryDaysScreen(
        uiState = DeliveryDaysUIState(
            "Na podstawie kodu pocztowego: 12-345.".toDeferrableString(),
            listOf(
                DeliveryDay(
                    "Jutro, piątek",
                    "25.09",
                    "20 zł".toDeferrableString(),
                    DeliveryDay.Badge.LastCall,
                    false,
                    listOf(),
                    ShipmentGroupType.Unknown,
                    true
                ),
                DeliveryDay(
                    "Pojutrze, sobota",
                    "26.09",
                    "20 zł".toDeferrableString(),
                    null,
                    false,
                    listOf(),
                    ShipmentGroupType.Unknown,
                    true
                ),
                DeliveryDay(
                    "Do poniedziałku",
                    "25.09 lub 28.09",
                    "20 zł".toDeferrableString(),
                    DeliveryDay.Badge.Standard,
                    true,
                    listOf(),
                    ShipmentGroupType.Unknown,
                    true
                ),
                DeliveryDay(
                    "Wtorek",
                    "29.09",
                    "20 zł".toDeferrableString(),
                    null,
                    false,
                    listOf(),
                    ShipmentGroupType.Unknown,
                    true
                ),
                DeliveryDay(
                    "Środa",
                    "30.09",
                    "20 zł".toDeferrableString(),
                    null,
                    false,
                    listOf(),
                    ShipmentGroupType.Unknown,
                    false
                ),
                DeliveryDay(
                    "Czwartek",
                    "31.09",
                    "20 zł".toDeferrableString(),
                    null,
                    false,
                    listOf(),
                    ShipmentGroupType.Unknown,
                    false
                ),
                DeliveryDay(
                    "Piątek",
                    "1.10",
                    "20 zł".toDeferrableString(),
                    null,
                    false,
                    listOf(),
                    ShipmentGroupType.Unknown,
                    true
                ),
            ),
            null
        ),
        onToolbarNavigationIconClick = {},
        onApplyClick = {},
        onDayClick = {},
        setResult = { _, _ -> },
        navigateBack = {},
        clearCommand = {},
        onLastCallDaySeen = {}
    )
}
