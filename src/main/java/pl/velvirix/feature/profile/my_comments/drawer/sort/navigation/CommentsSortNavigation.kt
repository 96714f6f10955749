/*
 * Registers the comments-sort sheet in the navigation graph and gives a typed way to open it.
 * navigateToCommentsSort wraps the sort data in a CommentsSortRoute. The sheet reads that route
 * back from its back-stack entry and hands it to a Koin-provided view model. It then draws the
 * dialog from that model's state and passes the model's commands on to onNavigate.
 */
package pl.velvirix.feature.profile.my_comments.drawer.sort.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.profile.my_comments.drawer.sort.CommentsSortDialog
import pl.velvirix.feature.profile.my_comments.drawer.sort.CommentsSortViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.profile.my_comments.CommentsSortData

fun NavGraphBuilder.commentsSortDialog(
    onNavigate: (String) -> Unit,
    setDialogResult: (key: String, value: Any) -> Unit,
    onClose: () -> Unit,
) {
    bottomSheet<CommentsSortRoute> { entry ->
        val route: CommentsSortRoute = entry.toRoute()
        // parametersOf gives the route's sortData to Koin as an injection parameter, so the view
        // model starts from the data passed to navigateToCommentsSort.
        val model: CommentsSortViewModel = koinViewModel { parametersOf(route.sortData) }
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // each new state recomposes the dialog.
        val state by model.uiState().collectAsStateWithLifecycle()

        CommentsSortDialog(
            state = state,
            onSelect = model::selectItem,
            onSetResult = { key, result -> setDialogResult(key, result) },
            onClose = onClose,
            onClear = model::clearSelection,
        )
        HandleNavigationCommand(
            commands = model.commands,
            onNavigate = onNavigate,
        )
    }
}

fun NavController.navigateToCommentsSort(
    sortData: CommentsSortData,
    navOptions: NavOptions? = null,
) = navigate(
    route = CommentsSortRoute(sortData = sortData),
    navOptions = navOptions,
)
