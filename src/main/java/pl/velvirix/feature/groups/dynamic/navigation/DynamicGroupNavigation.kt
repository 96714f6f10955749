/*
 * Adds the dynamic group screen to Compose navigation. The route's DynamicGroupViewType is decoded
 * from the back stack entry and passed to a Koin-created view model. The screen shows that view
 * model's state and sends its user events back to it, while the view model's navigation commands
 * go to the caller's onNavigate.
 */
package pl.velvirix.feature.groups.dynamic.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.navigation.serializableType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.groups.dynamic.DynamicGroupScreen
import pl.velvirix.feature.groups.dynamic.DynamicGroupViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType
import kotlin.reflect.typeOf

fun NavGraphBuilder.dynamicGroupScreen(
  onNavigate: (Any) -> Unit
) {
  // The typeMap entry lets the route encode and decode its custom DynamicGroupViewType argument.
  composable<DynamicGroupRoute>(
    typeMap = mapOf(
      typeOf<DynamicGroupViewType>() to serializableType<DynamicGroupViewType>(),
    ),
  ) { backStackEntry ->
    val navArgs: DynamicGroupRoute = backStackEntry.toRoute()

    // Passing the view type as a Koin parameter builds the view model for this particular group.
    val viewModel: DynamicGroupViewModel = koinViewModel(parameters = { parametersOf(navArgs.dynamicGroupViewType) })
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    DynamicGroupScreen(
      uiState = state,
      onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
      onOpenComparatorClick = viewModel::onOpenComparatorClick,
      onSearchClick = viewModel::onSearchClick,
      onOpenScannerClick = viewModel::onOpenScannerClick,
      onColoredNavigationItemClick = viewModel::onColoredNavigationItemClick,
      clearUIMessage = viewModel::clearUIMessage,
      onCommandHandled = viewModel::onCommandHandled,
      onEmptyDynamicGroupConfirmClick = viewModel::onEmptyDynamicGroupConfirmClick,
      onResume = viewModel::onResume,
    )
    HandleNavigationCommand(
      navigationCommandFlow = viewModel.commands,
      onNavigate = onNavigate,
    )
  }
}

fun NavController.navigateToDynamicGroup(dynamicGroupViewType: DynamicGroupViewType, navOptions: NavOptions? = null) {
  navigate(DynamicGroupRoute(dynamicGroupViewType = dynamicGroupViewType), navOptions)
}
