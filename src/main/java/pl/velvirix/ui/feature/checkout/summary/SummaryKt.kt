/*
 * Draws the checkout summary screen: a Scaffold whose footer shows the totals and the proceed
 * action, over a lazy list that turns each item of the view model's state into its section
 * composable. State flows one way, from SummaryViewModel.state into the UI. User actions go back
 * either through the model's handlers or through the navigation callbacks the caller passes in.
 * One-shot events are consumed during composition and then reset: a pending command in the state
 * fires a callback and is cleared, and a result arriving on the fragment-result flow is handed to
 * the model and then acknowledged.
 */
package pl.velvirix.ui.feature.checkout.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.common.collectAsEffect
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.SectionHeader
import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.delegate.DeliveryDateInfo
import pl.velvirix.lib_ui_common.delegate.DeliveryDateInfoItem
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.VerticalArrangements
import pl.velvirix.ui.feature.checkout.composables.BasketConsentsSection
import pl.velvirix.ui.feature.checkout.composables.BasketConsentsSectionItem
import pl.velvirix.ui.feature.checkout.composables.BasketFooter
import pl.velvirix.ui.feature.checkout.composables.CheckoutSteps
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey
import pl.velvirix.lib_ui_common.checkout.common.BasketRefreshCause
import pl.velvirix.ui.feature.checkout.composables.BasketInvoice
import pl.velvirix.ui.feature.checkout.composables.BasketInvoiceItem
import pl.velvirix.ui.feature.checkout.composables.BoxPromotionTimerHelper
import pl.velvirix.ui.feature.checkout.composables.BoxPromotionTimerHelperItem
import pl.velvirix.ui.feature.checkout.composables.CyberInsuranceNotice
import pl.velvirix.ui.feature.checkout.composables.CyberInsuranceNoticeItem
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem
import pl.velvirix.ui.feature.checkout.summary.SummaryViewModel.NavigationEvent
import pl.velvirix.ui.feature.checkout.summary.composables.BasketComment
import pl.velvirix.ui.feature.checkout.summary.composables.BasketCommentItem
import pl.velvirix.ui.feature.checkout.summary.composables.BasketInformation
import pl.velvirix.ui.feature.checkout.summary.composables.BasketInformationItem
import pl.velvirix.ui.feature.checkout.summary.composables.BasketPricesSummary
import pl.velvirix.ui.feature.checkout.summary.composables.BasketPricesSummaryItem
import pl.velvirix.ui.feature.checkout.summary.composables.PaymentSection
import pl.velvirix.ui.feature.checkout.summary.composables.PaymentSectionItem
import pl.velvirix.ui.feature.checkout.summary.composables.ProductsSection
import pl.velvirix.ui.feature.checkout.summary.composables.ProductsSectionItem
import pl.velvirix.ui.feature.checkout.summary.composables.RecipientTypeSection
import pl.velvirix.ui.feature.checkout.summary.composables.RecipientTypeSectionItem
import pl.velvirix.ui.feature.checkout.summary.composables.RecipientsDetailsSection
import pl.velvirix.ui.feature.checkout.summary.composables.RecipientsDetailsSectionItem
import pl.velvirix.ui.feature.checkout.summary.composables.ShipmentSection
import pl.velvirix.ui.feature.checkout.summary.composables.ShipmentSectionItem

/**
 * Screen entry point. When loadingOverride is true, the footer is forced disabled and loading and
 * the LoadingBar is shown, whatever the state says. onFragmentResultHandled is called once per
 * received SummaryCommand, after it has been processed.
 */
@Composable
fun Summary(
    onBackToBasket: (refreshBasket: Boolean, cause: BasketRefreshCause?) -> Unit,
    onBackToShipmentAndPaymentWithScrollItemKey: (scrollItemKey: Any?, shipmentDetailsItemToChange: ShipmentDetailsItem?) -> Unit,
    onPlaceOrder: () -> Unit,
    fragmentResultCommandFlow: Flow<SummaryCommand>,
    onFragmentResultHandled: () -> Unit,
    modifier: Modifier = Modifier,
    model: SummaryViewModel = koinViewModel(),
    loadingOverride: Boolean = false,
    onNavigationCommand: (NavigationCommand) -> Unit = {},
) {
    // The model's navigation (the comment drawer, the information clause) goes out as the basket's does.
    LaunchedEffect(model) {
        // The effect is keyed on model, so a new model instance cancels and restarts this
        // collection, and each command is forwarded unchanged.
        model.commands.collect { onNavigationCommand(it) }
    }
    // onScreenShown is handed to ComposableLifecycle as its onCreate handler, not called directly
    // on every composition.
    ComposableLifecycle(onCreate = { model.onScreenShown() })
    // Every new state recomposes the screen, and the command and message handling at the end of
    // this function depends on that recomposition.
    val uiState by model.state.collectAsState()

    // Holds the latest command from the flow until the block at the end of the function processes
    // it; it is remembered so it survives recompositions until it is reset to null.
    var fragmentResult by remember { mutableStateOf<SummaryCommand?>(null) }
    fragmentResultCommandFlow.collectAsEffect {
        fragmentResult = it
    }
    val scrollCoroutineScope = rememberCoroutineScope()
    val scrollState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // frame; the footer receives the negation, so it gets true while a scroll is in progress.
    val showScrollToTop by remember {
        derivedStateOf { !scrollState.isScrollInProgress }
    }
    // Remembered so a queued snackbar survives recomposition; XDSnackbar and HandleMessage share
    // this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // Needed because the footer's texts are resolved against a Context.
    val context = LocalContext.current

    // Footer flags: the disabled argument is !enabled || loadingOverride, so with enabled = true
    // and loadingOverride = true the footer is still disabled; loading follows the same OR with
    // the override.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        bottomBar = {
            BasketFooter(
                uiState.footerState.totalCost.resolve(context),
                uiState.footerState.savePrice?.resolve(context),
                uiState.footerState.productsAndServicesCost?.resolve(context),
                uiState.footerState.insuranceCost?.resolve(context),
                uiState.footerState.singleTrancheCost?.resolve(context),
                uiState.footerState.numberOfTranches,
                CheckoutSteps.CheckoutStep.SummaryStep,
                !uiState.footerState.enabled || loadingOverride,
                uiState.footerState.loading || loadingOverride,
                !showScrollToTop,
                model::onProceedClick,
            )
        },
        containerColor = XDTheme.colors.background,
    ) { paddingValues ->
        val layoutDirection = LocalLayoutDirection.current
        // The top inset is deliberately not applied to the list
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(layoutDirection),
                    top = 0.dp,
                    end = paddingValues.calculateEndPadding(layoutDirection),
                    bottom = paddingValues.calculateBottomPadding(),
                )
                .consumeWindowInsets(paddingValues),
            state = scrollState,
            contentPadding = PaddingValues(top = 16.dp),
            verticalArrangement = if (uiState.items.lastOrNull() is DeliveryDateInfoItem) {
                // Chosen only when the final item is a DeliveryDateInfoItem; for example, a list
                // ending in PaymentSectionItem falls to Arrangement.Top.
                VerticalArrangements.lastItemAtBottom
            } else {
                Arrangement.Top
            },
        ) {
            // No keys are passed, so the list identifies items by position. Each branch draws its
            // content and then a spacer, and any item type not matched below renders nothing.
            items(uiState.items) { item ->
                when (item) {
                    is BasketInformationItem -> {
                        // Like most sections, this one gets a 16.dp horizontal inset and a 24.dp
                        // gap after it.
                        BasketInformation(item, Modifier.padding(horizontal = 16.dp))
                        VerticalSpacer(24.dp)
                    }

                    is BoxPromotionTimerHelperItem -> {
                        BoxPromotionTimerHelper(item, Modifier.padding(horizontal = 16.dp))
                        VerticalSpacer(24.dp)
                    }

                    is SectionHeaderItem -> {
                        // Header actions are routed to the same model handler that the sections'
                        // own headers use.
                        SectionHeader(
                            item,
                            Modifier.padding(horizontal = 16.dp),
                            model::onSectionHeaderActionClick,
                        )
                        VerticalSpacer(16.dp)
                    }

                    is ShipmentSectionItem -> {
                        // All three callbacks return to shipment and payment scrolled to
                        // Shipments. The first passes no shipment details; the other two forward
                        // the ShipmentDetailsItem they receive, so that screen can open it for
                        // change.
                        ShipmentSection(
                            item,
                            model::onSectionHeaderActionClick,
                            { onBackToShipmentAndPaymentWithScrollItemKey(CheckoutItemKey.Shipments, null) },
                            { onBackToShipmentAndPaymentWithScrollItemKey(CheckoutItemKey.Shipments, it) },
                            { onBackToShipmentAndPaymentWithScrollItemKey(CheckoutItemKey.Shipments, it) },
                            Modifier
                                .testTag("section_delivery")
                                .padding(horizontal = 16.dp),
                        )
                        // The test tags on the sections are the hooks used to find each section in
                        // UI tests.
                        VerticalSpacer(24.dp)
                    }

                    is RecipientTypeSectionItem -> {
                        RecipientTypeSection(
                            item,
                            model::onSectionHeaderActionClick,
                            Modifier
                                .testTag("section_buyer")
                                .padding(horizontal = 16.dp),
                        )
                        VerticalSpacer(24.dp)
                    }

                    is RecipientsDetailsSectionItem -> {
                        // All four callbacks do the same thing: go back scrolled to
                        // RecipientsDetails, with no shipment item attached.
                        RecipientsDetailsSection(
                            item,
                            model::onSectionHeaderActionClick,
                            { onBackToShipmentAndPaymentWithScrollItemKey(CheckoutItemKey.RecipientsDetails, null) },
                            { onBackToShipmentAndPaymentWithScrollItemKey(CheckoutItemKey.RecipientsDetails, null) },
                            { onBackToShipmentAndPaymentWithScrollItemKey(CheckoutItemKey.RecipientsDetails, null) },
                            { onBackToShipmentAndPaymentWithScrollItemKey(CheckoutItemKey.RecipientsDetails, null) },
                            Modifier
                                .testTag("section_address")
                                .padding(horizontal = 16.dp),
                        )
                        VerticalSpacer(24.dp)
                    }

                    is PaymentSectionItem -> {
                        // Only the third callback targets GiftCards; the other three scroll to
                        // Payments.
                        PaymentSection(
                            item,
                            model::onSectionHeaderActionClick,
                            { onBackToShipmentAndPaymentWithScrollItemKey(CheckoutItemKey.Payments, null) },
                            { onBackToShipmentAndPaymentWithScrollItemKey(CheckoutItemKey.Payments, null) },
                            { onBackToShipmentAndPaymentWithScrollItemKey(CheckoutItemKey.GiftCards, null) },
                            { onBackToShipmentAndPaymentWithScrollItemKey(CheckoutItemKey.Payments, null) },
                            Modifier
                                .testTag("section_payment")
                                .padding(horizontal = 16.dp),
                            true,
                        )
                        VerticalSpacer(24.dp)
                    }

                    is BasketInvoiceItem -> {
                        BasketInvoice(item, Modifier.padding(horizontal = 16.dp))
                        VerticalSpacer(24.dp)
                    }

                    is BasketCommentItem -> {
                        BasketComment(item, Modifier.padding(horizontal = 16.dp))
                        VerticalSpacer(24.dp)
                    }

                    is ProductsSectionItem -> {
                        // Unlike the other sections, a product click goes to the model rather than
                        // to a caller's navigation callback.
                        ProductsSection(
                            item,
                            model::onSectionHeaderActionClick,
                            { model.onBasketProductItemClick() },
                            Modifier
                                .testTag("section_basket")
                                .padding(horizontal = 16.dp),
                        )
                        // Products get a larger 32.dp gap than the 24.dp used after the other
                        // sections.
                        VerticalSpacer(32.dp)
                    }

                    is BasketPricesSummaryItem -> {
                        BasketPricesSummary(item, Modifier.padding(horizontal = 16.dp))
                        VerticalSpacer(24.dp)
                    }

                    is BasketConsentsSectionItem -> {
                        // Receives the model itself, plus the information-clause handler, which
                        // may open the clause through the model's commands flow.
                        BasketConsentsSection(
                            item,
                            model,
                            model::onTpayNoticeInformationClauseClick,
                            model::onTpayNoticeInformationClauseClick,
                            Modifier.padding(horizontal = 16.dp),
                        )
                        VerticalSpacer(24.dp)
                    }

                    is DeliveryDateInfoItem -> {
                        // The only item whose spacer comes before its content, and the only one
                        // drawn without a horizontal inset.
                        VerticalSpacer(8.dp)
                        DeliveryDateInfo(item)
                    }

                    is CyberInsuranceNoticeItem -> {
                        // Drawn with the same 16.dp inset and trailing 24.dp gap as most sections.
                        CyberInsuranceNotice(item, Modifier.padding(horizontal = 16.dp))
                        VerticalSpacer(24.dp)
                    }

                    else -> Unit
                }
            }
        }
        // Shown when the state reports loading or when loadingOverride is set.
        LoadingBar(uiState.loading || loadingOverride)
    }

    // Handled during composition. Each branch invokes the matching callback once for the pending
    // command, with the command's own arguments passed straight through.
    uiState.command?.let { command ->
        when (command) {
            is NavigationEvent.OpenBasket -> onBackToBasket(
                command.refreshBasket,
                command.cause
            )

            is NavigationEvent.OpenShipmentAndPayment -> onBackToShipmentAndPaymentWithScrollItemKey(
                command.scrollItemKey,
                command.shipmentDetailsItemToChange
            )

            // PlaceOrder is matched by equality rather than with is, so it is a single instance
            // with no data.
            NavigationEvent.PlaceOrder -> onPlaceOrder()
            is NavigationEvent.ScrollToItemAtIndex -> {
                // animateScrollToItem suspends, so it cannot run in composition. The remembered
                // scope keeps the animation going after the command is cleared, and the animation
                // is cancelled when Summary leaves composition.
                scrollCoroutineScope.launch {
                    scrollState.animateScrollToItem(command.index)
                }
            }
        }
        // Runs after every branch, so a later recomposition with the same state does not fire the
        // navigation or scroll a second time.
        model.clearNavigationState()
    }

    // On dismiss, the error state is cleared first and then the visible snackbar is dismissed, so
    // the same message is not shown again.
    XDSnackbar(
        snackbarHostState = snackbarHostState,
        onDismiss = {
            model.clearErrorState()
            snackbarHostState.currentSnackbarData?.dismiss()
        },
    )

    // The message comes from the state; the callback clears it in the model so it is not repeated.
    HandleMessage(uiState.uiMessage, snackbarHostState) {
        model.clearErrorState()
    }

    // Only CommentChanged triggers tracking; any other SummaryCommand is dropped, but it is still
    // acknowledged.
    fragmentResult?.let { command ->
        if (command is SummaryCommand.CommentChanged) {
            model.trackCommentChange(command.comment)
        }
        // Reset before notifying the caller, so this block does not process the same command again
        // on the next recomposition.
        fragmentResult = null
        onFragmentResultHandled()
    }
}
