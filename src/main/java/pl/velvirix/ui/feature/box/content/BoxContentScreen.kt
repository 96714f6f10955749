package pl.velvirix.ui.feature.box.content

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.box.common.BoxPromotion

/**
 * One promotion drawn from a box: the promotion card, a link to the product at its regular price
 * and the add-to-basket button. Shows a progress indicator until the promotion is loaded.
 */
@Composable
fun BoxContentScreen(
    state: UIState,
    onBack: () -> Unit,
    onPromotionClick: () -> Unit,
    onAddToBasketClick: () -> Unit,
    onSeeRegularPrice: () -> Unit,
    onToolbarNavigationClick: () -> Unit,
    onUiMessageShown: () -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }

    BackHandler(onBack = onBack)

    HandleMessage(
        message = state.uiMessage,
        snackbarHostState = snackbarHostState,
        onMessage = { onUiMessageShown() },
    )

    Scaffold(
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.un_box),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationClick),
            )
        },
        snackbarHost = { XDSnackbarHost(snackbarHostState = snackbarHostState) },
        containerColor = XDThemeValues.color.background,
    ) { paddingValues ->
        val promotion = state.promotion
        if (promotion == null) {
            Box(
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                if (state.loading) CircularProgressIndicator()
            }
        } else {
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            ) {
                BoxPromotion(
                    boxPromotionVariant = promotion.boxPromotionVariant,
                    imageUrl = promotion.photoUrl,
                    name = promotion.name,
                    boxPromotionGain = promotion.regularPriceData,
                    minPrice = promotion.minPriceData,
                    price = promotion.price,
                    promotionEndDate = promotion.endDate,
                    onClick = onPromotionClick,
                    status = promotion.status,
                    rating = promotion.rating,
                    ratingCount = promotion.ratingCount,
                )
                XDSpacer(16.dp)
                XDButton(
                    text = stringResource(R.string.box_regular_price_suffix),
                    onClick = onSeeRegularPrice,
                    modifier = Modifier.fillMaxWidth(),
                    variant = XDButton.Variant.Secondary,
                )
                if (promotion.status == PromotionData.Status.Buyable) {
                    XDSpacer(8.dp)
                    XDButton(
                        text = stringResource(R.string.add_to_basket),
                        onClick = onAddToBasketClick,
                        modifier = Modifier.fillMaxWidth(),
                        isLoading = state.addingToBasket,
                    )
                }
            }
        }
    }
}
