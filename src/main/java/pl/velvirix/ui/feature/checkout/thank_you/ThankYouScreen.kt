package pl.velvirix.ui.feature.checkout.thank_you

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.checkout.thank_you.composable.DeliverySection
import pl.velvirix.ui.feature.checkout.thank_you.composable.DeliverySectionItem
import pl.velvirix.ui.feature.checkout.thank_you.composable.PaymentSection
import pl.velvirix.ui.feature.checkout.thank_you.composable.PaymentSectionItem
import pl.velvirix.ui.feature.checkout.thank_you.composable.QuestionsAboutPayment
import pl.velvirix.ui.feature.checkout.thank_you.composable.ThankYouInfoHeader
import pl.velvirix.ui.feature.checkout.thank_you.composable.ThankYouInfoHeaderItem
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

/**
 * The thank-you screen: the items of the state in a scrolling column, the payment questions below
 * them and the footer button, inside the list or pinned under it as the state says. Leaving the
 * screen tells the checkout that the order was placed.
 */
@Composable
fun ThankYouScreen(
    uiState: ThankYouUiState,
    onBackPressed: () -> Unit,
    onFooterClick: () -> Unit,
    retryPaymentClick: () -> Unit,
    onPaymentChangeRequested: () -> Unit,
    onRetryPaymentCheck: () -> Unit,
    onOpinionFormClick: () -> Unit,
    onPendingUrlRequested: () -> Unit,
    onCloseClick: () -> Unit,
    onBottomNavigationClick: (TabBarNavHost) -> Unit,
    openBlikPayment: () -> Unit,
    onRetryGooglePayClick: () -> Unit,
    clearErrorState: () -> Unit,
    clearNavigationEvent: () -> Unit,
    sendResult: (String, Any?) -> Unit,
    onOrderPlacedResult: () -> Unit,
    openGooglePaySheet: (String) -> Unit,
    onBackCheckoutSucceded: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    ComposableLifecycle(onResume = onBackCheckoutSucceded)

    BackHandler {
        sendResult(ORDER_PLACED_RESULT, false)
        onOrderPlacedResult()
        onBackPressed()
    }

    // A retry opens the payment of the same kind again.
    val onRetry: (ThankYouInfoHeaderItem) -> Unit = { header ->
        when (header.paymentMethodType) {
            PaymentMethodType.Blik -> openBlikPayment()
            PaymentMethodType.GooglePay -> onRetryGooglePayClick()
            else -> retryPaymentClick()
        }
    }
    val onFooterButtonClick = {
        sendResult(ORDER_PLACED_RESULT, true)
        onOrderPlacedResult()
        onFooterClick()
    }

    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            LoadingBar(uiState.isLoading)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            ) {
                uiState.items.forEach { item ->
                    when (item) {
                        is ThankYouInfoHeaderItem -> ThankYouInfoHeader(
                            item,
                            onRetryPaymentClick = { onRetry(item) },
                            onChangePaymentMethodClick = onPaymentChangeRequested,
                            onCheckStatusClick = onRetryPaymentCheck,
                            onNoMailButtonClick = onOpinionFormClick,
                        )
                        is PaymentSectionItem -> PaymentSection(item)
                        is DeliverySectionItem -> DeliverySection(item)
                        else -> Unit
                    }
                    spacer(24.dp)
                }
                if (uiState.items.isNotEmpty()) {
                    QuestionsAboutPayment(
                        onCallClick = onPendingUrlRequested,
                        onWriteEmailClick = onCloseClick,
                    )
                }
                if (uiState.footerButtonVisibility == ThankYouUiState.FooterButtonVisibility.Scrollable) {
                    spacer(24.dp)
                    FooterButton(onFooterButtonClick)
                }
            }
            if (uiState.footerButtonVisibility == ThankYouUiState.FooterButtonVisibility.Sticky) {
                FooterButton(
                    onFooterButtonClick,
                    Modifier
                        .padding(16.dp),
                )
            }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }

    HandleMessage(uiState.uiMessage, snackbarHostState) {
        clearErrorState()
    }

    LaunchedEffect(uiState.command) {
        when (val command = uiState.command) {
            is ThankYouViewModel.ThankYouAction.OpenGooglePayPaymentAction -> {
                openGooglePaySheet(command.paymentDataRequest)
                clearNavigationEvent()
            }
            null -> Unit
        }
    }
}

@Composable
private fun FooterButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    xdButton(
        text = stringResource(R.string.label_go_to_shopping),
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        variant = XDButton.Variant.Primary,
        palette = XDThemeValues.colorPalette.brand,
    )
}

// The checkout listens for this result to start over once the order is placed.
private const val ORDER_PLACED_RESULT = "orderPlaced"
