/*
 * Registers the add-to-basket recommendations destination in a Compose navigation graph and adds a
 * NavController helper to open it. Navigation passes a typed route holding the product id and
 * promotion coupon. The destination reads that route back from its back stack entry and hands both
 * values to a view model created through Koin. It then draws the screen from the view model's
 * state, routes every user event to a view model method, and forwards the view model's command
 * flow to the caller's onNavigate.
 */
package pl.velvirix.feature.add_to_basket_recommendations.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.add_to_basket_recommendations.AddToBasketRecommendationsScreen
import pl.velvirix.feature.add_to_basket_recommendations.AddToBasketRecommendationsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.addToBasketRecommendationsScreen(
    onNavigate: (NavigationCommand) -> Unit,
) {
    composable<AddToBasketRecommendationsRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<AddToBasketRecommendationsRoute>()
        // Inside a NavHost destination, koinViewModel ties the view model to this back stack
        // entry. The route parameters therefore reach the view model only when it is first
        // created.
        val model: AddToBasketRecommendationsViewModel = koinViewModel(
            parameters = { parametersOf(route.productId, route.promotionCoupon) },
        )
        // Collection pauses while the entry's lifecycle is below STARTED. The screen recomposes
        // from new state only while it is visible.
        val uiState by model.uiState.collectAsStateWithLifecycle()

        AddToBasketRecommendationsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = model::onToolbarNavigationIconClick,
            onGoBackClick = model::onGoBackClick,
            onActionClick = model::onActionClick,
            onBasicProductInfoClick = model::onBasicProductInfoClick,
            onChooserItemClick = model::onChooserItemClick,
            onProductClick = model::onProductClick,
            onAddToBasketClick = model::onAddToBasketClick,
            onInsuranceVariantClick = model::onInsuranceVariantClick,
            onInsuranceVariantAdditionalInfoClick = model::onInsuranceVariantAdditionalInfoClick,
            onInsuranceVariantExtraCoverageOptionClick = model::onInsuranceVariantExtraCoverageOptionClick,
            onInsuranceDefaultVariantClick = model::onInsuranceDefaultVariantClick,
            onInsuranceVariantsHeaderButtonClick = model::onInsuranceVariantsHeaderButtonClick,
            clearUIMessage = model::clearUIMessage,
            onCommandHandled = model::onCommandHandled,
            onLeaveCurrentPromotionCodeClick = model::onLeaveCurrentPromotionCodeClick,
            onReplacePromotionCodeClick = model::onReplacePromotionCodeClick,
            onVisibleItemsChange = model::onVisibleItemsChange,
            onResume = model::onResume,
            onBack = model::onBack,
            onPopupMenuNavigationItemClick = model::onPopupMenuNavigationItemClick,
        )

        // Commands emitted by the view model are passed to onNavigate, which leaves the actual
        // navigation to the code that builds the graph.
        HandleNavigationCommand(
            navigationCommandFlow = model.commands,
            onNavigate = onNavigate,
        )
    }
}

fun NavController.navigateToAddToBasketRecommendations(
    productId: String,
    promotionCoupon: String,
    navOptions: NavOptions? = null,
) {
    // A null navOptions uses the NavController defaults. The destination above reads both
    // arguments back through toRoute.
    this.navigate(AddToBasketRecommendationsRoute(productId, promotionCoupon), navOptions)
}
