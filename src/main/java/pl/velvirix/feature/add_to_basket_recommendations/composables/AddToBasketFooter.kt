/*
 * Draws the bottom bar of the add-to-basket screen: a divider, then a row with a back button and
 * an action button. The action button's label and test tag come from the ButtonsState. Clicking it
 * hands that same state back to the caller, which decides what happens next. Both buttons share
 * one loading flag and one size, and a preview shows the insurance go-to-basket variant.
 */
package pl.velvirix.feature.add_to_basket_recommendations.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.add_to_basket_recommendations.AddToBasketRecommendationsUIState
import pl.velvirix.feature.add_to_basket_recommendations.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.xdButton
import pl.velvirix.ui.common.MethodMarkerSecondary

/**
 * Holds no state of its own. The caller owns buttonsState and isLoading, so passing new values
 * recomposes the label, tag and spinners.
 */
@Composable
internal fun AddToBasketFooter(
    buttonsState: AddToBasketRecommendationsUIState.ButtonsState,
    isLoading: Boolean,
    onBackClick: () -> Unit,
    onActionClick: (AddToBasketRecommendationsUIState.ButtonsState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes only on the outer Column, so it places the whole footer while the
    // inner row keeps its own padding.
    Column(modifier.fillMaxWidth()) {
        XDDivider()
        // The background is set before the padding, so the colour also fills the 16dp side and 8dp
        // vertical padding. The buttons sit 8dp apart.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(XDThemeValues.color.background)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One size for both buttons keeps them the same height.
            val size = XDButton.Size.L
            // Gets the same isLoading as the action button, so both show loading together.
            xdButton(
                text = stringResource(id = R.string.page_s_continue_cart),
                onClick = onBackClick,
                variant = XDButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.primary,
                size = size,
                isLoading = isLoading,
                iconPosition = XDButton.IconPosition.Left,
                icon = XDResources.Icon.ArrowLeft24,
            )

            // With weight(1f), this box takes all the width the back button leaves over, and the
            // inner fillMaxWidth stretches the action button across it.
            Box(modifier = Modifier
                .weight(1f)
            ) {
                xdButton(
                    text = stringResource(id = when (buttonsState) {
                        // The two GoToBasket states share one label and one tag. Only the state
                        // passed back through onActionClick tells them apart. Because this when is
                        // an expression, a new state must get a branch here.
                        AddToBasketRecommendationsUIState.ButtonsState.Continue ->
                            R.string.all_continue
                        AddToBasketRecommendationsUIState.ButtonsState.GoToBasketFromInsurance,
                        AddToBasketRecommendationsUIState.ButtonsState.GoToBasketFromRecommendedProducts ->
                            R.string.go_to_cart
                    }),
                    onClick = { onActionClick(buttonsState) },
                    modifier = Modifier
                        .testTag(
                            when (buttonsState) {
                                // Tests can find the button by these tags, so renaming one breaks
                                // any lookup that uses it.
                                AddToBasketRecommendationsUIState.ButtonsState.Continue -> "btn_continue"
                                AddToBasketRecommendationsUIState.ButtonsState.GoToBasketFromInsurance,
                                AddToBasketRecommendationsUIState.ButtonsState.GoToBasketFromRecommendedProducts -> "btn_go_to_basket"
                            }
                        )
                        .fillMaxWidth(),
                    size = size,
                    isLoading = isLoading,
                    iconPosition = XDButton.IconPosition.Right,
                    icon = XDResources.Icon.ArrowRight24,
                )
            }
        }
    }
}

/**
 * Preview with fixed values and no-op callbacks.
 */
@MethodMarkerSecondary
@Composable
private fun AddToBasketFooterPreview() {
    AddToBasketFooter(
        buttonsState = AddToBasketRecommendationsUIState.ButtonsState.GoToBasketFromInsurance,
        isLoading = false,
        onBackClick = {},
        onActionClick = {},
    )
}
