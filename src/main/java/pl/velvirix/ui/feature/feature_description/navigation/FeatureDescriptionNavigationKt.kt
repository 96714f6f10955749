/*
 * Registers the description screen in a navigation graph and navigates to it with a type-safe
 * route.
 */
package pl.velvirix.ui.feature.feature_description.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import pl.velvirix.ui.feature.feature_description.FeatureDescriptionScreen

fun NavGraphBuilder.featureDescriptionScreen(navigateBack: () -> Unit) {
    // The route is rebuilt from the back stack entry, so its name and description fill the toolbar
    // and body.
    composable<FeatureDescriptionRoute> { backStackEntry ->
        val route: FeatureDescriptionRoute = backStackEntry.toRoute()
        FeatureDescriptionScreen(route.name, route.description, navigateBack)
    }
}

fun NavController.featureDescriptionDestination(
    name: String,
    description: String,
    navOptions: NavOptions? = null
) {
    // A null navOptions uses the controller's default navigation behaviour.
    navigate(FeatureDescriptionRoute(name, description), navOptions)
}
