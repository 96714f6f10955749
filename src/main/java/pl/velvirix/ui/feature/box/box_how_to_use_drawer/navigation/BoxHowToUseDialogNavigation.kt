/*
 * Registers a bottom-sheet destination keyed by BoxHowToUseDialogRoute, and adds a NavController
 * extension that navigates to it. Callers wrap a BoxHowToUseRoute in the dialog route. The
 * destination decodes it and picks the composable to show, passing on the close callback.
 */
package pl.velvirix.ui.feature.box.box_how_to_use_drawer.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import navtype.serializableNavType
import pl.velvirix.ui.feature.box.box_how_to_use_drawer.BoxHowToUseDialog
import pl.velvirix.ui.feature.box.box_how_to_use_drawer.BoxHowToUseRoute

fun NavGraphBuilder.addBoxHowToUseDialog(
    close: () -> Unit,
) {
    bottomSheet<BoxHowToUseDialogRoute>(
        // The nested route is passed as a JSON-serialized navigation argument
        typeMap = mapOf(typeOf<BoxHowToUseRoute>() to serializableNavType<BoxHowToUseRoute>()),
    ) { entry ->
        val route by remember { mutableStateOf(entry.toRoute<BoxHowToUseDialogRoute>().route) }
        // The route is decoded from the back-stack entry only once and then remembered, so
        // recompositions reuse it. The single branch shows BoxHowToUseDialog.
        when (route) {
            BoxHowToUseRoute.BoxHowToUseObject -> BoxHowToUseDialog(close)
        }
    }
}

/**
 * Passing null navOptions applies no extra options.
 */
fun NavController.navigateToBoxHowToUseDialog(route: BoxHowToUseRoute, navOptions: NavOptions? = null) =
    navigate(BoxHowToUseDialogRoute(route), navOptions)
