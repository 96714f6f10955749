/*
 * Registers the default-data screen as a typed navigation destination and offers a helper for
 * navigating to it. The route carries a DefaultDataType and a DefaultDataRequestingFragment. These
 * are decoded from the back stack entry and passed to a Koin-created view model. The screen
 * renders that view model's state and sends user events back to it, while the view model's
 * commands become navigation calls through onNavigate.
 */
package pl.velvirix.ui.feature.default_data.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import app.navigation.serializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.ui.feature.default_data.DefaultDataScreen
import pl.velvirix.ui.feature.default_data.DefaultDataViewModel

/**
 * The typeMap entries let the route's two custom-typed properties be serialized into navigation
 * arguments; without them, building or decoding DefaultDataRoute fails for these types.
 */
fun NavGraphBuilder.defaultDataScreen(
    onNavigate: (Any) -> Unit,
) = composable<DefaultDataRoute>(
    typeMap = mapOf(
        typeOf<DefaultDataType>() to serializableNavType<DefaultDataType>(),
        typeOf<DefaultDataRequestingFragment>() to serializableNavType<DefaultDataRequestingFragment>(),
    ),
) { backStackEntry ->

    val route: DefaultDataRoute = backStackEntry.toRoute()

    // The route values are passed as Koin parameters in this order, so the view model's definition
    // must expect type first, then requesting fragment.
    val viewModel: DefaultDataViewModel = koinViewModel(
        parameters = { parametersOf(route.defaultDataType, route.requestingFragment) }
    )

    // Lifecycle-aware collection stops reading state while this entry is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Callbacks are passed by position, so their order must match DefaultDataScreen's parameter
    // list.
    DefaultDataScreen(
        uiState,
        viewModel::onBack,
        viewModel::onToolbarNavigationIconClick,
        viewModel::onFooterButtonClick,
        viewModel::onDefaultDataAddNewDataButtonClick,
        viewModel::onDefaultDataClick,
        viewModel::onDefaultDataAdditionalInfoActionClick,
        viewModel::onDefaultDataActionClick,
        viewModel::onDefaultDataRemoveClick,
        viewModel::onEmptyDefaultSettingsButtonClick,
        viewModel::onRemoveDataConfirmed,
        { _, _ -> },
        viewModel::onDataSelectedFragmentResultSet,
        viewModel::clearUIMessage,
        viewModel::clearCommand,
    )

    // The view model's commands flow is handed here together with onNavigate, so navigation stays
    // outside the view model.
    HandleNavigationCommand(
        viewModel.commands,
        onNavigate,
    )
}

/**
 * Builds the same route the destination decodes; a null navOptions navigates with default options.
 */
fun NavController.addDefaultDataDestination(
    defaultDataType: DefaultDataType,
    requestingFragment: DefaultDataRequestingFragment,
    navOptions: NavOptions? = null
) = navigate(
    DefaultDataRoute(
        defaultDataType = defaultDataType,
        requestingFragment = requestingFragment,
    ),
    navOptions,
)
