/*
 * Registers every stored route with the manager activity's navGraphRegistry, binding each one to
 * the NavController given at invoke time, in list order.
 */
package pl.velvirix.ui.navigation

import androidx.navigation.NavController
import pl.velvirix.lib_navigation.NavigationRoute

private class RegisterGraphsAction(
    private val routes: List<NavigationRoute>,
    private val manager: NavigationTabManager,
) : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        routes.forEach {
            manager.activity.navGraphRegistry.register(it, navController)
        }
    }
}
