/*
 * Wires the recently drawn promotions screen into navigation. Callers push a route holding a box
 * rarity. The destination decodes that route, builds a view model with the same rarity and renders
 * the dialog from its collected state. Product clicks go to the view model, and its commands are
 * forwarded to onNavigate; back and product-opening callbacks pass straight through from the
 * caller.
 */
package pl.velvirix.ui.feature.box.recently_drawn_promotions.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_composables.NavCommand
import pl.velvirix.lib_service.model.BoxRarityType
import pl.velvirix.lib_service.model.HighlightType
import pl.velvirix.lib_service.model.PromotionId
import pl.velvirix.ui.feature.box.recently_drawn_promotions.RecentlyDrawnPromotionsDialog
import pl.velvirix.ui.feature.box.recently_drawn_promotions.RecentlyDrawnPromotionsViewModel
import z0.bottomSheet

fun NavController.navigateToRecentlyDrawnPromotions(
    boxRarityType: BoxRarityType,
    navOptions: NavOptions? = null,
) {
    // The rarity is serialized into the route, so the destination below must map the enum type to
    // decode it.
    navigate(RecentlyDrawnPromotionsRoute(boxRarityType), navOptions)
}

fun NavGraphBuilder.recentlyDrawnPromotionsDialog(
    onNavigate: (navCommand: NavCommand) -> Unit,
    onBackClick: () -> Unit,
    onOpenProduct: (PromotionId, HighlightType?) -> Unit,
) {
    // The route carries an enum argument, so it needs an explicit nav type.
    bottomSheet<RecentlyDrawnPromotionsRoute>(
        typeMap = mapOf(typeOf<BoxRarityType>() to NavType.EnumType(BoxRarityType::class.java)),
    ) { backStackEntry ->
        val route: RecentlyDrawnPromotionsRoute = backStackEntry.toRoute()

        // The route's rarity is passed to Koin as a constructor parameter, so the view model is
        // built with the rarity the route carried.
        val viewModel: RecentlyDrawnPromotionsViewModel =
            koinViewModel(parameters = { parametersOf(route.boxRarityType) })
        // Collection is lifecycle-aware, so state updates pause while this entry is below the
        // started state.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        RecentlyDrawnPromotionsDialog(
            uiState = uiState,
            boxRarityType = route.boxRarityType,
            onProductClick = viewModel::onDrawnPromotionClick,
            onClearUiMessage = viewModel::clearUIMessage,
            onBackClick = onBackClick,
            onClearCommand = viewModel::clearCommand,
            onOpenProduct = onOpenProduct,
        )

        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
