/*
 * Renders an order's delivery tracking as a scrollable list under a back toolbar, and carries out
 * one-shot commands from the UI state. The screen holds no data of its own: it draws whatever
 * uiState holds and passes every click, message dismissal, handled command and resume back through
 * callbacks. Each list entry is drawn by the composable that matches its item type, with a divider
 * between most entries. A command either copies a waybill number to the clipboard or opens a
 * tracking URL in another app, and the caller is then told it was handled.
 */
package pl.velvirix.ui.feature.order.tracking

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.BaseToolbar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.delegate.NavigationHeader
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreviews
import pl.velvirix.ui.feature.order.tracking.composables.AdditionalInfo
import pl.velvirix.ui.feature.order.tracking.composables.AdditionalInfoItem
import pl.velvirix.ui.feature.order.tracking.composables.ShipperInfo
import pl.velvirix.ui.feature.order.tracking.composables.ShipperInfoItem
import pl.velvirix.ui.feature.order.tracking.composables.TrackingStatusEntry
import pl.velvirix.ui.feature.order.tracking.composables.TrackingStatusEntryItem
import pl.velvirix.ui.util.findActivity

/**
 * Stateless apart from the remembered snackbar host, so recompositions depend only on uiState and
 * the passed callbacks.
 */
@Composable
fun OrderTrackingScreen(
    uiState: OrderTrackingUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onShipperCallClick: (ShipperInfoItem) -> Unit,
    onShipperWebClick: (ShipperInfoItem) -> Unit,
    onNavigationItemClick: (NavigationItem) -> Unit,
    clearUIMessage: () -> Unit,
    onCommandHandled: () -> Unit,
    onResume: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered so the same host survives recomposition; XDSnackbar shows from it and
    // HandleMessage posts into it, so both must share this one instance.
    val messageSource = remember { SnackbarHostState() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
                BaseToolbar(
                    title = stringResource(R.string.label_delivery_tracking_title),
                    navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick)
                )
        },
        containerColor = XDThemeValues.colors.background,
        content = { innerPadding ->
            LazyColumn(
                modifier = Modifier.padding(innerPadding),
            ) {
                // Items are dispatched by runtime type; an item matching none of the five branches
                // draws nothing but can still be followed by a divider.
                itemsIndexed(uiState.items) { index, item ->
                    when (item) {
                        is NavigationHeaderItem -> {
                            NavigationHeader(item = item, modifier = Modifier.fillMaxWidth())
                        }

                        is ShipperInfoItem -> {
                            ShipperInfo(
                                item,
                                onShipperCallClick,
                                onShipperWebClick,
                                Modifier.fillMaxWidth()
                            )
                        }

                        is AdditionalInfoItem -> {
                            AdditionalInfo(
                                item = item,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }

                        is NavigationItem -> {
                            Navigation(item, onNavigationItemClick, Modifier.fillMaxWidth())
                        }

                        is TrackingStatusEntryItem -> {
                            TrackingStatusEntry(item, Modifier.fillMaxWidth())
                        }
                    }
                    // A divider follows every item except the last one and any
                    // TrackingStatusEntryItem, so consecutive status entries stay joined. In the
                    // preview list of nine items, dividers follow indexes 0 to 6, and none follows
                    // index 7 (a status entry) or index 8 (the last).
                    if (index < uiState.items.lastIndex && item !is TrackingStatusEntryItem) {
                        XDDivider()
                    }
                }
            }
            LoadingBar(uiState.loading, Modifier.padding(innerPadding))
            XDSnackbar(
                snackbarHostState = messageSource,
                onDismiss = {
                    clearUIMessage()
                    messageSource.currentSnackbarData?.dismiss()
                }
            )
            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = messageSource,
                onMessage = { clearUIMessage() }
            )
        }
    )

    // Keyed on the command, so the block runs again only when the command value changes; an equal
    // command left in place is not replayed.
    LaunchedEffect(uiState.command) {
        // A null command ends the effect early, and onCommandHandled is not called for it.
        val command = uiState.command ?: return@LaunchedEffect
        when (command) {
            is OrderTrackingViewModel.Effect.CopyWaybillNumber -> {
                // The clipboard service is cast directly, and the clip is labelled with a string
                // resource while its text is the waybill number.
                val clipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        context.getString(R.string.label_waybill),
                        command.waybillNumber
                    )
                )

                // The toast is optional per command, so the same copy action can run with or
                // without visible feedback.
                if (command.showToast) {
                    Toast.makeText(context, R.string.label_waybill_copy, Toast.LENGTH_SHORT).show()
                }
            }
            is OrderTrackingViewModel.Effect.ShowTrackingInWeb -> {
                // If no activity is found from this context, nothing is launched, but the command
                // still counts as handled below.
                context.findActivity()?.run {
                    // An ACTION_VIEW intent carrying the parsed URL lets the system choose which
                    // app opens it.
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(command.url)
                    })
                }
            }
        }
        // Runs after either branch so the caller can clear the command; clearing it to null
        // changes the effect key, which lets a later command equal to this one trigger again.
        onCommandHandled()
    }

    // Hands onResume to ComposableLifecycle, which ties it to the host lifecycle rather than to
    // recomposition.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Preview covering all five item types: headers, shipper info, additional info, a navigation row
 * and two status entries with opposite paddings and line settings.
 */
@XDPreviews
@Composable
private fun OrderTrackingScreenPreview() {
    val items = listOf(
        NavigationHeaderItem(
            text = DeferrableStrings.fromResId(R.string.label_shipper)
        ),
        ShipperInfoItem(
            logoUrl = "",
            name = "Shipper",
            isPhoneNumberAvailable = true,
            isTrackingUrlAvailable = true
        ),
        NavigationHeaderItem(
            text = DeferrableStrings.fromResId(R.string.label_additional_info)
        ),
        AdditionalInfoItem(text = "AdditionalInfo"),
        NavigationHeaderItem(
            text = DeferrableStrings.fromResId(R.string.label_waybill_number)
        ),
        NavigationItem(
            text = DeferrableStrings.fromString("123456789")
        ),
        NavigationHeaderItem(
            text = DeferrableStrings.fromResId(R.string.label_shipment_status)
        ),
        TrackingStatusEntryItem(
            statusIcon = XDResources.Icon.SuccessCircleSolid24,
            statusDescription = "Przekazano do umieszczenia w Paczkomacie",
            statusContentColor = XDResources.Color.Success700,
            statusTextTypography = XDResources.Typography.FontSizeM,
            location = DeferrableStrings.fromString("Kraków, Polska"),
            date = "5 lutego 2024 16:10",
            paddingBottomDp = 16.dp,
            paddingTopDp = 0.dp,
            showVerticalLine = true
        ),
        TrackingStatusEntryItem(
            statusIcon = XDResources.Icon.DotsCircleSolid24,
            statusDescription = "Wydano do doręczenia",
            statusContentColor = XDResources.Color.Neutral600,
            statusTextTypography = XDResources.Typography.FontSizeS,
            location = DeferrableStrings.fromString("Kraków, Polska"),
            date = "5 lutego 2024 15:10",
            paddingBottomDp = 0.dp,
            paddingTopDp = 16.dp,
            showVerticalLine = false
        )
    )

    // Not loading, and the last two arguments are null, so the LaunchedEffect above returns at
    // once and no command runs in the preview.
    val uiState = OrderTrackingUIState(items, false, null, null)

    // All eight callbacks are no-op lambdas, so clicks in the preview do nothing.
    OrderTrackingScreen(uiState, {}, {}, {}, {}, {}, {}, {})
}
