/*
 * Renders the potential promotions screen inside a drawer: a titled scaffold with a loading bar,
 * one row per promotion and a go-back button. It holds no state of its own and passes every click
 * to callbacks from the caller. Messages in the UI state go through one snackbar host and are
 * cleared with clearUIMessage. One-shot commands in the state run inside a LaunchedEffect and are
 * then cleared with clearCommand. If the state kept holding a command, a later command equal to it
 * would not change the effect key and would never run.
 */
package pl.velvirix.ui.feature.box.potential_promotions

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.box.potential_promotions.composables.PotentialPromotion
import pl.velvirix.ui.feature.box.potential_promotions.composables.PotentialPromotionItem
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.ui.feature.box.potential_promotions.PotentialPromotionsViewModel.Event

@Composable
fun PotentialPromotionsDialog(
    uiState: PotentialPromotionsUIState,
    onPromotionClick: (PotentialPromotionItem) -> Unit,
    onBackClick: () -> Unit,
    clearUIMessage: () -> Unit,
    openProduct: (productId: String, location: EventLocation) -> Unit,
    clearCommand: () -> Unit,
) {
    // One host is shared by XDSnackbar, which displays snackbars, and HandleMessage, which posts
    // them. remember keeps the same host across recompositions, so a snackbar already showing is
    // not dropped.
    val releasableSource = remember { SnackbarHostState() }

    DrawerContent {
        Scaffold(
            topBar = {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(XDThemeValues.colors.background)
                                .padding(16.dp),
                        text = stringResource(R.string.box_potential_promotions),
                        color = XDThemeValues.colors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.title,
                    )
                    // The loading bar sits in the top bar under the title, outside the scrolling
                    // column, so it stays in view while the list scrolls.
                    LoadingBar(uiState.loading)
                }
            },
            containerColor = XDThemeValues.colors.background,
        ) { padding ->
            Column(
                modifier =
                    Modifier
                        .padding(padding)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
            ) {
                // Rows are built in list order inside a scrolling Column rather than a lazy list,
                // so every promotion is composed at once. An empty list leaves only the back
                // button.
                uiState.promotions.forEach {
                    PotentialPromotion(item = it, onClick = onPromotionClick, modifier = Modifier.fillMaxWidth())
                }

                // The back button is the last child of the scrolling column, so it follows the
                // promotions instead of being pinned to the bottom.
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 4.dp)) {
                    XDButton(
                        text = stringResource(R.string.label_go_back),
                        onClick = onBackClick,
                        modifier = Modifier.fillMaxWidth(),
                        variant = XDButton.Variant.Invisible,
                        palette = XDThemeValues.colorPalette.primary,
                        size = XDButton.Size.L,
                    )
                }
            }

            // Dismissing clears the message in the state and then closes the current snackbar.
            // currentSnackbarData is null when no snackbar is showing, and then nothing is closed.
            XDSnackbar(
                snackbarHostState = releasableSource,
                onDismiss = {
                    clearUIMessage()
                    releasableSource.currentSnackbarData?.dismiss()
                },
            )

            // When HandleMessage reports the message through onMessage, the message is cleared
            // from the state.
            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = releasableSource,
                onMessage = { clearUIMessage() },
            )
        }
    }

    LaunchedEffect(uiState.command) {
        // A null command does nothing; this is also the pass that runs right after clearCommand
        // resets the key.
        uiState.command?.apply {
            // OpenProduct is the only event handled here; its product id and event location go to
            // openProduct.
            when (this) {
                is Event.OpenProduct -> openProduct(this.productId, this.eventLocation)
            }
            clearCommand()
        }
    }
}
