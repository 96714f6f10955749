/*
 * Adds the product filter flow to the navigation graph as one typed bottom-sheet destination, plus
 * a NavController extension that opens it. Inside the sheet, the FilterRoutes value carried by the
 * entry decides what is shown. Dialogs that need state get a Koin view model built from that
 * route's data, and the view model's methods are passed to the dialog as its callbacks. The
 * caller's navigation and result callbacks go through unchanged, and the EvdaLia case shows
 * nothing and forwards to another destination instead.
 */
package pl.velvirix.ui.feature.products.filter.navigation

import android.os.Bundle
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.ui.feature.products.filter.description.FilterFeatureDescriptionDialog
import pl.velvirix.ui.feature.products.filter.filter_list.FilterListDialog
import pl.velvirix.ui.feature.products.filter.filter_list.FilterListViewModel
import pl.velvirix.ui.feature.products.filter.main_filters.FilterDialog
import pl.velvirix.ui.feature.products.filter.main_filters.FilterViewModel
import pl.velvirix.ui.feature.products.filter.sort.FilterSortDialog
import pl.velvirix.ui.feature.products.filter.sort.FilterSortViewModel

// Registers a single bottom sheet whose content is chosen by the decoded FilterRoutes.
fun NavGraphBuilder.addFilterGraph(
    navigate: (NavigationRoute) -> Unit,
    closeWithResult: (destinationId: Int, result: Bundle) -> Unit,
    setResult: (destinationId: Int, result: Bundle) -> Unit,
    navigateBack: () -> Unit,
    navigateTo: (route: NavigationRoute) -> Unit
) {
    // The destination is matched by the FilterRoute type, and toRoute decodes the entry's
    // arguments back into that type to get the wrapped FilterRoutes.
    bottomSheet<FilterRoute> { navBackStackEntry ->
        val navRoute by remember { mutableStateOf(navBackStackEntry.toRoute<FilterRoute>().route) }

        // The remembered state keeps the route decoded once per composition, and copying it into a
        // local val lets the when branches smart-cast it, which the delegated property alone would
        // not allow.
        when (val route = navRoute) {
            is FilterRoutes.FilterMain -> {
                // Koin passes these values to the FilterViewModel definition by position, so their
                // order must match what that definition expects.
                val vm: FilterViewModel = koinViewModel(parameters = {
                    parametersOf(
                        route.imageUrlItem,
                        route.filterItemsList
                    )
                })

                // The view model's clearCommand is handed over under the name clearPendingEffect,
                // while closeWithResult and navigateTo come straight from the graph's caller.
                FilterDialog(
                    uiState = vm.uiState.collectAsStateWithLifecycle().value,
                    navigateToEvdaLia = vm::openEvdaLia,
                    toggleHeaderChipSelection = vm::onFilterNodeClick,
                    clickRanges = vm::onFilterRangeValueChange,
                    navigateToFeatureDescription = vm::onFilterInfoIconClick,
                    toggleFlag = vm::onFilterToggleClick,
                    closeWithResult = closeWithResult,
                    navigateTo = navigateTo,
                    clearPendingEffect = vm::clearCommand
                )
            }

            is FilterRoutes.EvdaLia -> {
                // Keying the effect on route means the navigation fires once for this route value
                // rather than on every recomposition.
                LaunchedEffect(route) {
                    // The EvdaLia route is built from the initial query and converted to
                    // destination arguments before it is passed to the navigate callback.
                    navigate(NavigationRoute.EvdaLia(route.initQuery).toDestinationArgs())
                }
            }

            is FilterRoutes.Sort -> {
                // The sort screen is seeded only with the currently selected option.
                val vm: FilterSortViewModel = koinViewModel(parameters = {
                    parametersOf(route.currentOption)
                })

                // Unlike the other branches, this state is collected with collectAsState, so
                // collection is not tied to the lifecycle.
                FilterSortDialog(
                    uiState = vm.uiState.collectAsState().value,
                    onRadioOptionClick = vm::onRadioOptionClick,
                    closeWithResult = closeWithResult,
                    setResult = setResult,
                    onBack = navigateBack,
                    clearCommand = vm::clearCommand
                )
            }

            is FilterRoutes.FeatureDescription -> {
                // This dialog has no view model and only gets the item plus the navigate callback.
                FilterFeatureDescriptionDialog(route.item, navigate)
            }

            is FilterRoutes.FilterList -> {
                // Only the category id and name from the route item reach the list view model, in
                // that order.
                val vm: FilterListViewModel = koinViewModel(parameters = {
                    parametersOf(
                        route.item.categoryId,
                        route.item.categoryName
                    )
                })

                FilterListDialog(
                    uiState = vm.uiState.collectAsStateWithLifecycle().value,
                    onItemClick = vm::onFilterClick,
                    onItemExpandClick = vm::onFilterExpandClick,
                    onEditRange = vm::onFilterRangeValueChange,
                    onRangeItemClick = vm::onFilterInfoIconClick,
                    closeWithResult = closeWithResult,
                    setResult = setResult,
                    onBack = navigateBack,
                    clearResultEvent = vm::clearCommand
                )
            }
        }
    }
}

/**
 * Wrapping the route in FilterRoute makes it match the typed bottom sheet registered above, and a
 * null navOptions leaves the NavController defaults in place.
 */
fun NavController.navigateToFilter(route: FilterRoutes, navOptions: NavOptions? = null) =
    navigate(FilterRoute(route), navOptions)
