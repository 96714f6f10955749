/*
 * Shows a drawer that lists recently drawn promotions, built entirely from a
 * RecentlyDrawnPromotionsUiState passed in by the caller. The screen holds no state of its own
 * beyond a remembered snackbar host and scroll positions. Every user action and every state
 * clean-up goes back out through callback lambdas. A message in the state is shown through the
 * shared snackbar and then cleared with clearUIMessage. A pending command is dispatched to
 * onOpenProduct and then cleared with clearCommand, so each one acts only once. A preview feeds
 * the dialog a fixed sample list with no-op callbacks.
 */
package pl.velvirix.ui.feature.box.recently_drawn_promotions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import pl.velvirix.R
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_service.model.BoxRarityType
import pl.velvirix.lib_ui_common.box.model.BoxPromotionGain
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.box.common.composables.DrawnPromotion
import pl.velvirix.ui.feature.box.common.composables.RecentlyDrawnPromotion
import pl.velvirix.ui.xdButton

/**
 * Wraps the whole layout in DrawerContent and returns whatever it returns. The dialog only reads
 * uiState and calls back out, so any change to what is shown must go through the caller's state.
 */
@Composable
fun RecentlyDrawnPromotionsDialog(
    uiState: RecentlyDrawnPromotionsUiState,
    boxRarityType: BoxRarityType,
    onPromotionClick: (DrawnPromotion) -> Unit,
    clearUIMessage: () -> Unit,
    onBackClick: () -> Unit,
    clearCommand: () -> Unit,
    onOpenProduct: (String, EventLocation) -> Unit,
) = DrawerContent {
    // remember keeps one SnackbarHostState across recompositions. XDSnackbar and HandleMessage
    // must share this same instance; a fresh one on each recomposition would drop any snackbar
    // already on screen.
    val snackbarState = remember { SnackbarHostState() }
    // The top bar holds both the title and the loading bar, so they stay fixed above the scrolling
    // list. The content lambda's padding values are applied further down so the list starts below
    // the bar.
    Scaffold(
        topBar = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // The title's background and padding are set on the Text itself, so the bar has a
                // solid strip behind the heading rather than relying on the Column.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(XDThemeValues.color.background)
                        .padding(16.dp),
                    text = stringResource(id = R.string.box_recently_drawn_promotions_drawer_title),
                    color = XDThemeValues.color.text,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.title,
                )
                // This sits directly under the title, so loading progress shows while any
                // promotions already in state stay visible below.
                LoadingBar(visible = uiState.isLoading)
            }
        },
        containerColor = XDThemeValues.color.background,
    ) {
        // padding(it) comes before verticalScroll so the Scaffold insets stay outside the
        // scrolling area. The back button lives inside this same scrolling Column, so it follows
        // the last promotion instead of being pinned to the bottom.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Items appear in the order of promotions. If the list is empty, only the back
            // button is shown.
            uiState.promotions.forEach { promotion ->
                RecentlyDrawnPromotion(
                    promotion = promotion,
                    onPromotionClick = onPromotionClick
                )
            }

            // The Box fills the width, keeps 24dp on each side and 4dp above and below, and
            // centres the full-width button inside that space.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 24.dp,
                        vertical = 4.dp,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // onBackClick is passed through unchanged, so closing the drawer is left entirely
                // to the caller.
                xdButton(
                    text = stringResource(id = R.string.label_go_back),
                    onClick = onBackClick,
                    modifier = Modifier.fillMaxWidth(),
                    variant = XDButton.Variant.Invisible,
                    palette = XDThemeValues.colorPalette.neutral,
                    size = XDButton.Size.L,
                )
            }
        }

        // The onDismiss lambda is remembered with clearUIMessage as its key, so it is rebuilt only
        // when the caller passes a different callback.
        XDSnackbar(
            snackbarHostState = snackbarState,
            onDismiss = remember(clearUIMessage) {
                {
                    // The message is cleared in state first, then the visible snackbar is
                    // dismissed. When no snackbar is showing, currentSnackbarData is null and the
                    // ?. call skips the dismiss.
                    clearUIMessage()
                    // Dismissing through the shared host closes whichever snackbar is currently
                    // displayed, not a particular message.
                    snackbarState.currentSnackbarData?.dismiss()
                }
            },
        )

        // The onMessage callback ignores its argument and only clears the message in state. It is
        // remembered on clearUIMessage, like onDismiss above.
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarState,
            onMessage = remember(clearUIMessage) { { _ -> clearUIMessage() } },
        )

        // One-shot command: handle it, then clear it
        uiState.command?.let { command ->
            when (command) {
                is RecentlyDrawnPromotionsViewModel.RecentlyDrawnPromotionsCommand.OpenProduct ->
                    onOpenProduct(command.productId, command.eventLocation)
                else -> Unit
            }
            // This runs for every non-null command, including any that fall into the else branch,
            // so no command is left in state. Without it, an OpenProduct still in state would be
            // dispatched again on each recomposition that reads it.
            clearCommand.invoke()
        }
    }
}

/**
 * Builds six sample promotions that cover both gain types (Currency and Percentage) and the
 * Standard, Unique and Legendary variants. additionalRolledCount runs from null to 2137. All six
 * share the drawnPromotionId "123". The three trailing positional arguments false, null, null fill
 * the remaining state fields in constructor order. Every callback is a no-op, and the last one is
 * passed positionally as onOpenProduct.
 */
@Composable
private fun RecentlyDrawnPromotionsScreenPreview() = RecentlyDrawnPromotionsDialog(
    uiState = RecentlyDrawnPromotionsUiState(
        listOf(
            DrawnPromotion(
                photoUrl = null,
                name = "Xiaomi Redmi Note 10 Pro 6/64GB",
                drawTime = "1 minutę temu".toDeferrableString(),
                owner = "Paweł",
                boxPromotionGain = BoxPromotionGain(
                    gainValue = "132,0",
                    gainType = BoxPromotionGain.Type.Currency,
                ),
                oldPrice = "255,00 zł".toDeferrableString(),
                oldPriceSuffix = "- najniższa cena".toDeferrableString(),
                boxPrice = 123.0,
                boxPromotionVariant = BoxPromotionVariant.Standard,
                additionalRolledCount = null,
                drawnPromotionId = "123",
            ),
            DrawnPromotion(
                photoUrl = null,
                name = "Xiaomi Redmi Note 10 Pro 6/64GB",
                drawTime = "2 minuty temu".toDeferrableString(),
                owner = "Karol",
                boxPromotionGain = BoxPromotionGain(
                    gainValue = "256,0",
                    gainType = BoxPromotionGain.Type.Currency,
                ),
                oldPrice = "768,00 zł".toDeferrableString(),
                oldPriceSuffix = "- najniższa cena".toDeferrableString(),
                boxPrice = 512.0,
                boxPromotionVariant = BoxPromotionVariant.Standard,
                additionalRolledCount = 1,
                drawnPromotionId = "123",
            ),
            DrawnPromotion(
                photoUrl = null,
                name = "Xiaomi Redmi Note 10 Pro 6/64GB",
                drawTime = "5 minut temu".toDeferrableString(),
                owner = "Jan",
                boxPromotionGain = BoxPromotionGain(
                    gainValue = "1024,0",
                    gainType = BoxPromotionGain.Type.Currency,
                ),
                oldPrice = "2 048,00 zł".toDeferrableString(),
                oldPriceSuffix = "- najniższa cena".toDeferrableString(),
                boxPrice = 1024.0,
                boxPromotionVariant = BoxPromotionVariant.Unique,
                additionalRolledCount = 3,
                drawnPromotionId = "123",
            ),
            DrawnPromotion(
                photoUrl = null,
                name = "Xiaomi Redmi Note 10 Pro 6/64GB",
                drawTime = "1 godzinę temu".toDeferrableString(),
                owner = "Ildefons",
                boxPromotionGain = BoxPromotionGain(
                    gainValue = "1,0",
                    gainType = BoxPromotionGain.Type.Currency,
                ),
                oldPrice = "9 999,99 zł".toDeferrableString(),
                oldPriceSuffix = "- najniższa cena".toDeferrableString(),
                boxPrice = 9998.99,
                boxPromotionVariant = BoxPromotionVariant.Unique,
                additionalRolledCount = 5,
                drawnPromotionId = "123",
            ),
            DrawnPromotion(
                photoUrl = null,
                name = "Xiaomi Redmi Note 10 Pro 6/64GB",
                drawTime = "666 dni temu".toDeferrableString(),
                owner = "Mefistofeles",
                boxPromotionGain = BoxPromotionGain(
                    gainValue = "666,0",
                    gainType = BoxPromotionGain.Type.Currency,
                ),
                oldPrice = "777,00 zł".toDeferrableString(),
                oldPriceSuffix = "- najniższa cena".toDeferrableString(),
                boxPrice = 111.0,
                boxPromotionVariant = BoxPromotionVariant.Legendary,
                additionalRolledCount = 24,
                drawnPromotionId = "123",
            ),
            DrawnPromotion(
                photoUrl = null,
                name = "Xiaomi Redmi Note 10 Pro 6/64GB",
                drawTime = "666 dni temu".toDeferrableString(),
                owner = "Mefistofeles",
                boxPromotionGain = BoxPromotionGain(
                    gainValue = "49",
                    gainType = BoxPromotionGain.Type.Percentage,
                ),
                oldPrice = "777,00 zł".toDeferrableString(),
                oldPriceSuffix = "- najniższa cena".toDeferrableString(),
                boxPrice = 111.0,
                boxPromotionVariant = BoxPromotionVariant.Legendary,
                additionalRolledCount = 2137,
                drawnPromotionId = "123",
            ),
        ),
        false,
        null,
        null,
    ),
    boxRarityType = BoxRarityType.Legendary,
    onPromotionClick = {},
    clearUIMessage = {},
    onBackClick = {},
    clearCommand = {},
    { _, _ -> },
)
