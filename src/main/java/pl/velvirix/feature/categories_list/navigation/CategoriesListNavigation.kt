/*
 * Registers the categories list destination in a Compose navigation graph and adds a typed way to
 * navigate to it. The route carries a CategoriesScreenContent, which the destination decodes and
 * hands to a Koin-created view model. The view model's state feeds the screen, its methods handle
 * the screen's callbacks, and its commands are forwarded to the caller's onNavigate.
 */
package pl.velvirix.feature.categories_list.navigation

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.navigation.serializableType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.categories_list.CategoriesListScreen
import pl.velvirix.feature.categories_list.viewmodels.CategoriesListViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import kotlin.reflect.typeOf

fun NavGraphBuilder.categoriesListScreen(
  onNavigate: (Any) -> Unit,
) {
  // Custom argument types in a type-safe route need a NavType mapping, so this map tells
  // navigation how to encode and decode CategoriesScreenContent.
  composable<CategoriesListRoute>(
    typeMap = mapOf(typeOf<CategoriesScreenContent>() to serializableType<CategoriesScreenContent>())
  ) { navBackStackEntry ->
    val parameters = navBackStackEntry.toRoute<CategoriesListRoute>()
    // The view model is scoped to this back stack entry, so the parameters take effect only when
    // it is first created.
    val viewModel: CategoriesListViewModel = koinViewModel { parametersOf(parameters.screenContent) }
    CategoriesListScreen(
      uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
      onToolbarNavigationIconClick = viewModel::navigateBack,
      onOpenComparatorClick = viewModel::onOpenComparatorClick,
      onSearchClick = viewModel::onSearchClick,
      onOpenScannerClick = viewModel::onOpenScannerClick,
      onNavigationItemClick = viewModel::onItemClick,
      onResume = viewModel::onResume,
    )
    // Passes navigation commands emitted by the view model to onNavigate.
    HandleNavigationCommand(viewModel.commands, onNavigate)
  }
}

fun NavController.navigateToCategoriesList(
  screenContent: CategoriesScreenContent,
  navOptions: NavOptions? = null,
) = navigate(CategoriesListRoute(screenContent = screenContent), navOptions)
