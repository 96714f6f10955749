/*
 * Registers a bottom-sheet destination that decodes its typed route and shows
 * CarryAndUnpackingServiceAddedDialog with the route's service name, plus a NavController
 * extension that navigates there by building that same route.
 */
package pl.velvirix.ui.feature.checkout.additional_services.carry_and_unpacking_service_added.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import pl.velvirix.ui.feature.checkout.additional_services.carry_and_unpacking_service_added.CarryAndUnpackingServiceAddedDialog

internal fun NavGraphBuilder.carryAndUnpackingServiceAddedDialog(onClose: () -> Unit) {
    // The route class itself identifies this destination, so navigation only lands here when a
    // CarryAndUnpackingServiceAddedRoute instance is passed.
    bottomSheet<CarryAndUnpackingServiceAddedRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<CarryAndUnpackingServiceAddedRoute>()

        CarryAndUnpackingServiceAddedDialog(args.correlatedServiceName, onClose)
    }
}

/**
 * navOptions comes first and has a default, so a caller passing only the name must write
 * correlatedServiceName = name.
 */
internal fun NavController.navigateToCarryAndUnpackingServiceAdded(
    navOptions: NavOptions? = null,
    correlatedServiceName: String
) {
    navigate(route = CarryAndUnpackingServiceAddedRoute(correlatedServiceName), navOptions)
}
