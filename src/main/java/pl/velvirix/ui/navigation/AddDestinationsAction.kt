/*
 * Navigates the given NavController through each stored direction in list order, calling navigate
 * once per entry; an empty list does nothing.
 */
package pl.velvirix.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

private class AddDestinationsAction(
    private val destinations: List<NavDirections>,
) : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        destinations.forEach {
            navController.navigate(it)
        }
    }
}
