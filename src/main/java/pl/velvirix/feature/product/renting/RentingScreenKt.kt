/*
 * Draws the renting screen from one RentingUIState snapshot and reports every user action through
 * callbacks, so the screen holds no business state of its own. A Scaffold places a titled toolbar
 * on top, a fixed cancel/continue bar at the bottom, and a scrolling column of product info, basic
 * info, renting period and FAQ in between. Deferred texts in the state are resolved against the
 * current Context at draw time. One remembered SnackbarHostState is shared by the snackbar and the
 * message handler, and both clear the state's message through clearUIMessage.
 */
package pl.velvirix.feature.product.renting

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.renting.composables.BasicInfo
import pl.velvirix.feature.product.renting.composables.Faq
import pl.velvirix.feature.product.renting.composables.RentingPeriod
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.xdButton

/**
 * Stateless: selecting a period, expanding a FAQ or clearing a message only calls the matching
 * callback, and the caller must supply a new uiState for the change to appear. The period and FAQ
 * callbacks receive the tapped item itself, not an index.
 */
@Composable
fun RentingScreen(
    uiState: RentingUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onCancelClick: () -> Unit,
    onContinueClick: () -> Unit,
    onBasicInfoCheckMoreClick: () -> Unit,
    onRentingPeriodMonthsClick: (RentingUIState.RentingPeriodData.PeriodMonths) -> Unit,
    onFaqQuestionTitleClick: (RentingUIState.FaqQuestion) -> Unit,
    onFaqMoreInfoClick: () -> Unit,
    clearUIMessage: () -> Unit,
) {
    // Read once per composition and reused to resolve the toolbar title, the button labels and the
    // rent cost text.
    val context: Context = LocalContext.current
    // remember keeps the same host across recompositions. A new instance on each pass would drop
    // any snackbar already shown, and XDSnackbar and HandleMessage must see one shared host.
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }

    // The Scaffold reports the toolbar and bottom bar heights as paddingValues, which the body
    // applies before scrolling so content is not hidden under either bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = uiState.toolbarTitle.resolve(context),
                navigationIcon = ToolbarNavigationIcon.Back(
                    onClick = onToolbarNavigationIconClick,
                ),
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // The divider sits above the button row and outside its background and padding, so
                // it spans the full width as a separator from the scrolling content.
                XDDivider()
                // spacedBy puts 8dp between the two buttons. The surface background keeps scrolled
                // content from showing through the bar.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(XDThemeValues.colors.surface)
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The cancel button has no weight, so it takes only the width its label needs
                    // and is measured before the weighted box.
                    xdButton(
                        text = uiState.bottomButtonCancelLabel.resolve(context),
                        onClick = onCancelClick,
                        variant = XDButton.Variant.Invisible,
                        palette = XDThemeValues.colorPalette.black,
                        size = XDButton.Size.L,
                    )
                    // weight(1f) gives this box all the row width left after the cancel button and
                    // the 8dp gap, so the continue button, filling the box, stretches across the
                    // rest of the bar.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The external-link icon is placed to the right of the label.
                        xdButton(
                            text = uiState.bottomButtonContinueLabel.resolve(context),
                            onClick = onContinueClick,
                            modifier = Modifier.fillMaxWidth(),
                            palette = XDThemeValues.colorPalette.black,
                            size = XDButton.Size.L,
                            iconPosition = XDButton.IconPosition.Right,
                            icon = XDResources.Icon.ExternalLink24,
                        )
                    }
                }
            }
        },
        containerColor = XDThemeValues.colors.background,
    ) { paddingValues: PaddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // BasicProductInfoItem is given a non-null String, so a missing photo URL becomes an
            // empty string here instead of null.
            val photoUrl = uiState.productData.photoUrl.orEmpty()
            // Name and price are passed through as they are; only the photo URL is adjusted above.
            BasicProductInfo(
                item = BasicProductInfoItem(
                    productPhotoUrl = photoUrl,
                    productName = uiState.productData.name,
                    productPrice = uiState.productData.price,
                ),
                modifier = Modifier.fillMaxWidth(),
            )
            // Takes only the check-more callback; it reads nothing from uiState.
            BasicInfo(
                onClick = onBasicInfoCheckMoreClick,
                modifier = Modifier.fillMaxWidth(),
            )
            // The rent cost shown is whatever the state holds. Choosing another period does not
            // recompute it here, so the caller must update rentCost along with the isSelected
            // flags.
            RentingPeriod(
                periodMonths = uiState.rentingPeriodData.periodMonths,
                onPeriodMonthsClick = onRentingPeriodMonthsClick,
                rentCostText = uiState.rentingPeriodData.rentCost.resolve(context),
                modifier = Modifier.fillMaxWidth(),
            )
            // Each question's expanded or collapsed look comes from its isExpanded flag in the
            // state, and a title tap is passed back through onTitleClick.
            Faq(
                questions = uiState.faqQuestions,
                onTitleClick = onFaqQuestionTitleClick,
                onMoreInfoClick = onFaqMoreInfoClick,
            )
        }

        // Emitted after the scrolling column inside the Scaffold body, so it is layered above the
        // content, and it is driven only by uiState.loading.
        LoadingBar(visible = uiState.loading)

        // On dismiss, the message is cleared in the state first and the visible snackbar is closed
        // second. The safe call skips dismiss when no snackbar is currently showing.
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )
        // Is given the current message and the shared host. Its onMessage also clears the message,
        // so the same message is not handled again on a later recomposition.
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { clearUIMessage() },
        )
    }
}

/**
 * Preview uses fixed sample data: three period options with 12 months selected, five FAQ entries
 * with only the third expanded, no loading bar and no message. Every callback is a no-op, so taps
 * change nothing.
 */
@MethodMarker
@Preview
@Composable
private fun RentingScreenPreview() {
    // Product price and rent cost are wrapped with toDeferrableString, while titles and labels
    // come from string resources. This exercises both kinds of deferred text the screen resolves.
    RentingScreen(
        uiState = RentingUIState(
            toolbarTitle = resource(R.string.renting_toolbar_title),
            productData = RentingUIState.ProductData(
                photoUrl = null,
                name = "Szamszung S69",
                price = "21,37 zł".toDeferrableString(),
            ),
            rentingPeriodData = RentingUIState.RentingPeriodData(
                periodMonths = listOf(
                    RentingUIState.RentingPeriodData.PeriodMonths(
                        months = 12,
                        isSelected = true,
                    ),
                    RentingUIState.RentingPeriodData.PeriodMonths(
                        months = 24,
                        isSelected = false,
                    ),
                    RentingUIState.RentingPeriodData.PeriodMonths(
                        months = 36,
                        isSelected = false,
                    ),
                ),
                rentCost = "69,00 zł".toDeferrableString(),
            ),
            faqQuestions = listOf(
                RentingUIState.FaqQuestion(
                    title = resource(R.string.renting_faq_question_1),
                    description = resource(R.string.renting_faq_answer_1),
                    isExpanded = false,
                ),
                RentingUIState.FaqQuestion(
                    title = resource(R.string.renting_faq_question_2),
                    description = resource(R.string.renting_faq_answer_2),
                    isExpanded = false,
                ),
                RentingUIState.FaqQuestion(
                    title = resource(R.string.renting_faq_question_3),
                    description = resource(R.string.renting_faq_answer_3),
                    isExpanded = true,
                ),
                RentingUIState.FaqQuestion(
                    title = resource(R.string.renting_faq_question_4),
                    description = resource(R.string.renting_faq_answer_4),
                    isExpanded = false,
                ),
                RentingUIState.FaqQuestion(
                    title = resource(R.string.renting_faq_question_5),
                    description = resource(R.string.renting_faq_answer_5),
                    isExpanded = false,
                ),
            ),
            bottomButtonCancelLabel = resource(R.string.renting_cancel),
            bottomButtonContinueLabel = resource(R.string.renting_continue),
            loading = false,
            uiMessage = null,
        ),
        onToolbarNavigationIconClick = {},
        onCancelClick = {},
        onContinueClick = {},
        onBasicInfoCheckMoreClick = {},
        onRentingPeriodMonthsClick = {},
        onFaqQuestionTitleClick = {},
        onFaqMoreInfoClick = {},
        clearUIMessage = {},
    )
}
